/*
 * Starts logging for the app. init sets up LogManager, then initializes the log library with app
 * info from LogInfoProvider, and posts FlushTask to the main thread two seconds later. That task
 * calls scheduleLogFlush, which subscribes to LogEnableEmitter on the RxJava io scheduler with
 * DROP backpressure, so the backup runs off the main thread.
 */
package app.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.allalix.fudaolog.FudaoRTLog;

import app.logger.LogManager;
import app.log.template.BaseLogTemplate;
import io.reactivex.BackpressureStrategy;

/**
 * 初始化控制器
 */
public final class RtcInitializer {
    public static final RtcInitializer instance = new RtcInitializer();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final void init(Context context, boolean isTestEnv) {
        LogManager.instance.init(context, isTestEnv, true, null);
        BaseLogTemplate appInfo = new LogInfoProvider(context).appInfo;
        FudaoRTLog.INSTANCE.init(context, isTestEnv, appInfo);
        mainHandler.postDelayed(FlushTask.instance, 2000L);
    }

    public final void scheduleLogFlush() {
        LogEnableEmitter logEnableEmitter = LogEnableEmitter.instance;
        BackpressureStrategy strategy = BackpressureStrategy.DROP;
        io.reactivex.Flowable.create(logEnableEmitter, strategy).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }

}
