// Stand-in for the Agora RTM SDK's channel attribute (io.agora.rtm.RtmChannelAttribute): the service can't be
// had here; the app only names the type in RtmChannelListener.onAttributesUpdated, which the stand-in never calls.
package io.agora.rtm;

public class RtmChannelAttribute {
}
