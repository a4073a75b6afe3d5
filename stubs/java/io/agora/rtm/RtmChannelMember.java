// Stand-in for the Agora RTM SDK's channel member (io.agora.rtm.RtmChannelMember): the service can't be had
// here.
package io.agora.rtm;

public class RtmChannelMember {
    private final String userId;

    RtmChannelMember(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
