/*
 * Dispatcher listener that records foreground and background changes in the Android log and in
 * SaasCommandLogger under the "saas" tag. Only the foreground path also flushes FudaoRTLog and
 * calls backup(false).
 */
package d.c0.e.a.lifecycle;

import android.util.Log;

import com.allalix.fudaolog.FudaoRTLog;

import app.rtc.SaasCommandLogger;

public final class LogLifecycleListener implements LifecycleDispatcher.Listener {
     private static String TAG = "LifeCycle";


     @Override
     public void onForeground()
     {
          Log.i(TAG, "onIntoForeground");
          final SaasCommandLogger logger = SaasCommandLogger.INSTANCE;
          String tag = "saas";
          // In the Kotlin $default convention, the mask 4 marks the third argument as defaulted,
          // so the null passed in that position is replaced by its default value.
          SaasCommandLogger.writeLog$default(logger, tag, "enter foreground", null, 4);

          // The flush runs before backup, so entries still buffered are written first. The
          // background path does neither.
          FudaoRTLog.INSTANCE.flush();
          FudaoRTLog.INSTANCE.backup(false);
     }

     @Override
     public void onBackground()
     {
          Log.i(TAG, "onIntoBackground");
          SaasCommandLogger logger = SaasCommandLogger.INSTANCE;
          String tag = "saas";
          // The background path only logs and leaves FudaoRTLog untouched.
          SaasCommandLogger.writeLog$default(logger, tag, "enter background", null, 4);
     }

}
