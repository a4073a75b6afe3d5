/*
 * Base VideoAllCallBack in which each callback does nothing except reject a null s or a null
 * objects array. Subclasses override only the events they need. Each method checks s first, then
 * objects, and returns without side effects when both are non-null.
 */
package app.player.listener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Not final, so it can be extended; an override that skips super also skips these null checks.
 */
public class PlayerEventListener implements com.shuyu.gsyvideoplayer.listener.VideoAllCallBack {
    /**
     * s is checked before objects, so when both are null the failure names s.
     */
    @Override
    public void onAutoComplete(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        // A call with no extra arguments passes an empty array, which passes this check; only an
        // explicit null array fails.
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    /**
     * The checks here and in every method below match the ones in onAutoComplete.
     */
    @Override
    public void onClickBlank(String s, Object... objects) {
        if (s == null) {
            // The throw null after each check is reached only if the check returns, and it then
            // raises NullPointerException.
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    /**
     * Mirrors onClickBlank; every fullscreen variant below follows the same pattern as its
     * non-fullscreen counterpart.
     */
    @Override
    public void onClickBlankFullscreen(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    /**
     * Keeps no state and returns void, so repeated calls have no effect beyond the checks.
     */
    @Override
    public void onClickResume(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    /**
     * An override that calls super runs these checks first, and throws before its own code runs on
     * null input.
     */
    @Override
    public void onClickResumeFullscreen(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    /**
     * The objects array is never read, so its length and contents do not matter.
     */
    @Override
    public void onClickSeekbar(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    /**
     * For example, onClickSeekbarFullscreen("x", (Object) null) wraps the null in a one-element
     * array and returns normally, while passing (Object[]) null throws.
     */
    @Override
    public void onClickSeekbarFullscreen(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    /**
     * The error event is handled like any other: nothing is logged or reported here, and only the
     * arguments are checked.
     */
    @Override
    public void onClickStartError(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    /**
     * For example, onClickStartIcon(null) binds the null to s and fails on s, even though the
     * varargs array is empty.
     */
    @Override
    public void onClickStartIcon(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    @Override
    public void onClickStartThumb(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    /**
     * Because both checks throw, a caller must pass a non-null s and a non-null array.
     */
    @Override
    public void onClickStop(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    @Override
    public void onClickStopFullscreen(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    @Override
    public void onEnterFullscreen(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    /**
     * An error reported through this callback has no effect unless a subclass overrides it.
     */
    @Override
    public void onPlayError(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    /**
     * Neither this method nor onStartPrepared below touches any player state.
     */
    @Override
    public void onPrepared(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    @Override
    public void onQuitFullscreen(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    @Override
    public void onStartPrepared(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    /**
     * Any values passed in objects are ignored, so the seek-light, seek-position and seek-volume
     * callbacks carry nothing through this base.
     */
    @Override
    public void onTouchScreenSeekLight(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objects) {
        if (s == null) {
            Intrinsics.checkParameterIsNotNull(s, "s");
            throw null;
        }
        if (objects == null) {
            Intrinsics.checkParameterIsNotNull(objects, "objects");
            throw null;
        }
    }
}
