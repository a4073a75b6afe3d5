/*
 * Turns activity pause and resume callbacks into app-wide foreground and background notices for
 * the ProtectObserver set, and manages the eye-protect overlay. Pauses push 0 and resumes push 1
 * into stateSubject. On the io scheduler, the static pipeline waits for one quiet second, drops a
 * state equal to currentState and hands the rest to ChangeConsumer, which calls notifyForeground
 * or notifyBackground. activityCount, kept by the started and stopped callbacks, decides when the
 * overlay is removed.
 */
package app.eyes.protect;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;

import com.tencent.bugly.crashreport.CrashReport;

import com.dravotec.huixue.library.utils.helper.EyeProtectMode;
import app.util.permission.OverlayPermissionChecker;

import io.reactivex.subjects.PublishSubject;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@SuppressLint("CheckResult")
public final class EyesProtectManager extends ActivityLifecycleCallback implements ProtectObserver {

    public static final EyesProtectManager INSTANCE = new EyesProtectManager();
    public static final Set<ProtectObserver> observers = new LinkedHashSet<>();
    public static volatile int currentState;
    public static int activityCount;
    /**
     * When one activity replaces another within a second, it emits 0 then 1. Debounce keeps only
     * the 1, and with currentState already 1 the filter drops it, so observers hear nothing.
     */
    public static final PublishSubject<Integer> stateSubject = PublishSubject.create();

    static {
        // Only states that differ from currentState reach ChangeConsumer.
        stateSubject.observeOn(io.reactivex.schedulers.Schedulers.io())
                .debounce(1L, TimeUnit.SECONDS)
                .filter(ChangeFilter.INSTANCE)
                .subscribe(ChangeConsumer.INSTANCE);
    }

    /**
     * EyesProtectManager entries are skipped. An observer that throws is reported to the crash
     * reporter and the loop goes on to the rest.
     */
    public void notifyForeground() {
        synchronized (observers) {
            for (ProtectObserver observer : observers) {
                if (observer instanceof EyesProtectManager)
                    continue;
                try {
                    observer.notifyForeground();
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            }
        }
    }

    public void notifyBackground() {
        synchronized (observers) {
            for (ProtectObserver observer : observers) {
                if (observer instanceof EyesProtectManager)
                    continue;
                try {
                    observer.notifyBackground();
                } catch (Exception e) {
                    CrashReport.postCatchedException(e);
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        stateSubject.onNext(0);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        stateSubject.onNext(1);

        // The overlay is applied only below API 23 or when the overlay permission is granted.
        if (activity != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || OverlayPermissionChecker.INSTANCE.canDrawOverlays(activity)))
            EyeProtectMode.INSTANCE.apply(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++activityCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --activityCount;
        if (activityCount == 0 && EyeProtectMode.showing) {
            EyeProtectMode.mWindow.removeViewImmediate(EyeProtectMode.mEyesProtectView);
            EyeProtectMode.showing = false;
        }
    }
}
