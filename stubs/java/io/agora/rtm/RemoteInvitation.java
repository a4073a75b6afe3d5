// Stand-in for the Agora RTM SDK's incoming call invitation (io.agora.rtm.RemoteInvitation): the service can't
// be had here.
package io.agora.rtm;

public class RemoteInvitation {
    private String content;

    public String getContent() {
        return content;
    }
}
