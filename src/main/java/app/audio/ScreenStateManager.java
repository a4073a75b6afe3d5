/*
 * Turns the classroom client's local video off when the screen goes off, and back on when the
 * screen comes on or the user unlocks. ScreenStateReceiver handles these broadcasts. Being an
 * inner class, it reads the outer listener at each broadcast. That listener must be a
 * LocalVideoController, whose activity supplies the CCAtlasClient. The receiver is created here
 * but acts only once it is registered for these intents.
 */
package app.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bokecc.sskt.base.CCAtlasClient;

import app.classroom.callback.LocalVideoController;

public class ScreenStateManager {
    public ScreenStateManager.ClientProvider listener;
    public ScreenStateManager.ScreenStateReceiver receiver;
    public Context context;

    public ScreenStateManager(Context context) {
        this.context = context;
        this.receiver = new ScreenStateManager.ScreenStateReceiver();
    }

    public class ScreenStateReceiver extends BroadcastReceiver {
        /**
         * Holds the most recent broadcast action; any action other than the three below is
         * recorded but otherwise ignored.
         */
        public String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            this.action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // The cast throws if listener is any other type, and a null listener throws when
                // its activity is read.
                CCAtlasClient client = ((LocalVideoController) listener).activity.getMCCAtlasClient();
                client.enableLocalVideo();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                CCAtlasClient client = ((LocalVideoController) listener).activity.getMCCAtlasClient();
                client.disableLocalVideo();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                CCAtlasClient client = ((LocalVideoController) listener).activity.getMCCAtlasClient();
                client.enableLocalVideo();
            }
        }
    }

    public interface ClientProvider {
        void enableLocalVideo();

        void disableLocalVideo();
    }
}
