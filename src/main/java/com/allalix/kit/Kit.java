/*
 * Lazily created shared object that hands out OkHttp debugging interceptors, one from Stetho and
 * one from Chuck. It also stores a callback for H5 portal navigation.
 */
package com.allalix.kit;

import android.app.Application;
import android.content.Context;

import com.didichuxing.doraemonkit.kit.IKit;
import com.readystatesoftware.chuck.ChuckInterceptor;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.List;

import okhttp3.Interceptor;

public class Kit {
    public H5DoorCallBack callBack;
    public static Kit mKitInstance;
    public interface H5DoorCallBack{
        public void onH5DoorCallBack(Context context, String url);
    }
    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static Kit getInstance(){
        if(mKitInstance == null){
            mKitInstance = new Kit();
        }
        return  mKitInstance;
    }
    public void initKitTools(Application app){
    }
    public  void initKitTools(Application app,List<IKit> kitList){
    }
    public void installLeakCanary(Application app,boolean overaly){
    }
    public void watch(Object object){
    }
    /**
     * 设置H5protal界面页跳转H5回调
     */
    public void setH5DoorCallBackListner(H5DoorCallBack callBack){
        this.callBack = callBack;
    }
    /**
     * Builds a new StethoInterceptor on each call instead of reusing one.
     */
    public StethoInterceptor getStethoInterceptor(){
        return new StethoInterceptor();
    }
    public Interceptor getChuckInterceptor(final Context context,String activeText){
        context.getApplicationContext();

        // Returns a new ChuckInterceptor on each call, typed as a plain OkHttp Interceptor.
        ChuckInterceptor ret = new ChuckInterceptor(context);
        return ret;
    }

}
