// Stand-in for the Agora RTM SDK's channel (io.agora.rtm.RtmChannel): the service can't be had here. The
// channels of this process with the same id form one channel: joining and leaving are told to the other
// members, and a message sent by one member reaches the others. Answers come on the main looper.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RtmChannel {
    /** The joined channels of this process, by channel id (main looper only). */
    private static final Map<String, List<RtmChannel>> joined = new HashMap<>();

    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;
    /** The user id this channel was joined under, null while not joined (main looper only). */
    private String memberId;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public void join(final ResultCallback<Void> callback) {
        RtmClient.post(new Runnable() {
            @Override
            public void run() {
                if (client.userId == null) {
                    RtmClient.fail(callback, RtmClient.ERR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                if (memberId != null) {
                    RtmClient.fail(callback, RtmClient.ERR_ALREADY_JOINED, "already joined");
                    return;
                }
                memberId = client.userId;
                List<RtmChannel> members = joined.get(channelId);
                if (members == null) {
                    members = new ArrayList<>();
                    joined.put(channelId, members);
                }
                members.add(RtmChannel.this);
                RtmClient.succeed(callback);
                RtmChannelMember member = new RtmChannelMember(memberId);
                for (RtmChannel other : new ArrayList<>(members)) {
                    if (other != RtmChannel.this) {
                        other.listener.onMemberJoined(member);
                    }
                    other.listener.onMemberCountUpdated(members.size());
                }
            }
        });
    }

    public void leave(final ResultCallback<Void> callback) {
        RtmClient.post(new Runnable() {
            @Override
            public void run() {
                if (memberId == null) {
                    RtmClient.fail(callback, RtmClient.ERR_NOT_JOINED, "not joined");
                } else {
                    leaveNow();
                    RtmClient.succeed(callback);
                }
            }
        });
    }

    /** Leaves at once (on the main looper), telling the members who stay. */
    void leaveNow() {
        List<RtmChannel> members = joined.get(channelId);
        if (memberId == null || members == null) {
            return;
        }
        members.remove(this);
        if (members.isEmpty()) {
            joined.remove(channelId);
        }
        RtmChannelMember member = new RtmChannelMember(memberId);
        memberId = null;
        for (RtmChannel other : new ArrayList<>(members)) {
            other.listener.onMemberLeft(member);
            other.listener.onMemberCountUpdated(members.size());
        }
    }

    public void release() {
        client.channels.remove(this);
        RtmClient.post(new Runnable() {
            @Override
            public void run() {
                leaveNow();
            }
        });
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        sendMessage(message, null, callback);
    }

    /** The options ask the service to keep the message for later readers; this stand-in keeps no history. */
    public void sendMessage(RtmMessage message, SendMessageOptions options, final ResultCallback<Void> callback) {
        final String text = message.getText();
        RtmClient.post(new Runnable() {
            @Override
            public void run() {
                List<RtmChannel> members = joined.get(channelId);
                if (memberId == null || members == null) {
                    RtmClient.fail(callback, RtmClient.ERR_NOT_JOINED, "not joined");
                    return;
                }
                RtmClient.succeed(callback);
                RtmChannelMember sender = new RtmChannelMember(memberId);
                for (RtmChannel other : new ArrayList<>(members)) {
                    if (other != RtmChannel.this) {
                        RtmMessage received = new RtmMessage();
                        received.setText(text);
                        other.listener.onMessageReceived(received, sender);
                    }
                }
            }
        });
    }
}
