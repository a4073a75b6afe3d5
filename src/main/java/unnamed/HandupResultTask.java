package unnamed;

import com.dravotec.saas.ClassSessionListener;

/**
 * Runs on the UI thread when the local user's hand-up ends: kind 0 (accepted) asks for the media
 * permissions and goes up the mic, kind 1 (refused) puts the link-mic button back.
 */
public final class HandupResultTask implements Runnable {
    private final int kind;
    private final ClassSessionListener listener;
    private final String uid;

    public HandupResultTask(int kind, ClassSessionListener listener, String uid) {
        this.kind = kind;
        this.listener = listener;
        this.uid = uid;
    }

    @Override
    public void run() {
        if (kind == 0) {
            listener.activity.requestPermissions(true);
        } else {
            listener.activity.reInitLinkMicText();
        }
        listener.activity.changeItemByUid(uid, false);
    }
}
