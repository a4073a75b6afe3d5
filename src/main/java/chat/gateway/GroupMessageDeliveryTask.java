/*
 * Converts one protobuf group message into a MessageItem and hands it to the IM service's
 * messageListener, doing nothing when no listener is set. Content-type and message-type numbers
 * are looked up with forNumber, and any number outside either enum ends up as that target's
 * UNKNOWN. Sender id and name come from the item's group field, receiver id and name from its
 * extra field, and its token becomes the MessageItem's extra.
 */
package chat.gateway;

import com.allalix.cp.base.entity.MessageContentType;
import com.allalix.cp.base.entity.MessageItem;
import com.allalix.cp.base.entity.MessageType;
import com.allalix.cp.dataadapter.message.IMService;
import im.Groupchat;
import app.messages.UserInfo2;

/**
 * 群消息投递
 */
public final class GroupMessageDeliveryTask implements Runnable {

    public final IMService service;
    public final Groupchat.GroupMsgItem item;

    public GroupMessageDeliveryTask(IMService service, Groupchat.GroupMsgItem item) {
        this.service = service;
        this.item = item;
    }

    public final void run() {
        // Read once into a local, so the null check and the final onMessage call use the same
        // listener even if the field changes in between.
        MessageSink messageSink = this.service.messageListener;
        if (messageSink != null) {
            Groupchat.GroupMsgItem msgItem = this.item;
            String serverMsgID = msgItem.getServerMsgID();
            Groupchat.GroupMsgItem.ContentType contentType = Groupchat.GroupMsgItem.ContentType.forNumber(msgItem.contentType);
            // forNumber returns null for a number the enum does not define, and a switch on a null
            // enum throws, so UNRECOGNIZED is put in its place to reach the default branch.
            if (contentType == null) {
                contentType = Groupchat.GroupMsgItem.ContentType.UNRECOGNIZED;
            }

            MessageContentType type;
            switch (contentType) {
                case TEXT:
                    type = MessageContentType.TYPE_TEXT;
                    break;
                case IMAGE:
                    type = MessageContentType.TYPE_IMAGE;
                    break;
                default:
                    type = MessageContentType.UNKNOWN;
            }

            MessageType chatType;
            String content = msgItem.text;
            long time = msgItem.getTime();
            UserInfo2 sender = msgItem.getGroup();
            String senderId = sender.id;
            sender = msgItem.getGroup();
            String senderName = sender.name;
            UserInfo2 receiver = msgItem.getExtra();
            String receiveId = receiver.id;
            receiver = msgItem.getExtra();
            String receiveName = receiver.name;
            Groupchat.GroupMsgItem.MsgType msgType = Groupchat.GroupMsgItem.MsgType.forNumber(msgItem.msgType);
            if (msgType == null) {
                msgType = Groupchat.GroupMsgItem.MsgType.UNRECOGNIZED;
            }

            // Single maps to TYPE_SINGLE and All to TYPE_GROUP, so an item from a group feed can
            // still be delivered as a single chat.
            switch (msgType) {
                case Single:
                    chatType = MessageType.TYPE_SINGLE;
                    break;
                case All:
                    chatType = MessageType.TYPE_GROUP;
                    break;
                default:
                    chatType = MessageType.UNKNOWN;
            }

            String extra = msgItem.token;
            // Both type arguments are the getCode values of the mapped enums, not the enum
            // constants themselves.
            MessageItem messageItem = new MessageItem(serverMsgID, type.getCode(), content, time, senderId, senderName, receiveId, receiveName, chatType.getCode(), extra);
            messageSink.onMessage(messageItem);
        }
    }
}
