// Stand-in for the Agora RTM SDK's call-invitation manager (io.agora.rtm.RtmCallManager): the service can't be
// had here. The app only listens for invitations and sends none, so no invitation ever arrives.
package io.agora.rtm;

public class RtmCallManager {
    private RtmCallEventListener listener;

    RtmCallManager() {
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }
}
