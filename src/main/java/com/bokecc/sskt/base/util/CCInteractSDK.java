/*
 * Process-wide holder for the application Context and a log flag. init creates the single instance
 * under a class lock and initializes OKHttpUtil once; later calls only print an
 * InitializeException. getInstance returns null until init has run. The Context is held weakly, so
 * getContext can return null once it has been collected.
 */
package com.bokecc.sskt.base.util;

import android.content.Context;

import com.bokecc.sskt.base.OkhttpNet.OKHttpUtil;
import com.bokecc.sskt.base.exception.InitializeException;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;

public class CCInteractSDK {

    public WeakReference<Context> contextRef;
    public boolean logOut;// 显示log日志
    public static CCInteractSDK instance;




    public CCInteractSDK(Context context, boolean logOut) {
        this.contextRef = new WeakReference<Context>(context);
        this.logOut = logOut;
        OKHttpUtil.init();//OKHTTP进行初始化
    }

    public static CCInteractSDK getInstance() {
        return instance;
    }

    public static void init(Context context, boolean logOut) {
        if (instance == null) {
            synchronized (CCInteractSDK.class) {
                if (instance == null) {
                    instance = new CCInteractSDK(context, logOut);
                } else {
                    // A repeated init keeps the first instance, so the new context and logOut
                    // values are ignored.
                    try {
                        throw new InitializeException("多次调用init()进行初始化操作");
                    } catch (InitializeException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            try {
                throw new InitializeException("多次调用init()进行初始化操作");
            } catch (InitializeException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * @return 获取上下文，在SDK中必须使用出传入的Context进行操作
     */
    public Context getContext() {
        return contextRef == null ? null : contextRef.get();
    }

    /**
     * @return 是否显示log日志
     */
    public boolean isLogOut() {
        return logOut;
    }

    /**
     * 设置Bugly线上错误日志信息上传监听
     * @param appid Bugly后台该应用的APPID
     */
    public void setCrashListen(Context context,String appid){
        // A null appid is replaced by a fixed string; the final true turns on Bugly's debug mode.
        CrashReport.initCrashReport(context, appid == null ? "YOUR_BUGLY_APP_ID" : appid, true);
    }
}
