// Stand-in for the Agora RTM SDK's channel listener (io.agora.rtm.RtmChannelListener): the service can't be
// had here; the stand-in RtmChannel reports members and messages through it.
package io.agora.rtm;

import java.util.List;

public interface RtmChannelListener {

    void onMemberCountUpdated(int memberCount);

    void onAttributesUpdated(List<RtmChannelAttribute> attributes);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);

    void onMessageReceived(RtmMessage message, RtmChannelMember fromMember);
}
