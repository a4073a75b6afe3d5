// Stand-in for the Agora RTM SDK's client listener (io.agora.rtm.RtmClientListener): the service can't be
// had here; the stand-in RtmClient reports connection changes through it.
package io.agora.rtm;

public interface RtmClientListener {

    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();
}
