// Stand-in for the Agora RTM SDK's send options (io.agora.rtm.SendMessageOptions): the service can't be had
// here; the stand-in channel keeps no message history.
package io.agora.rtm;

public class SendMessageOptions {
    public boolean enableHistoricalMessaging;
}
