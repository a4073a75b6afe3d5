package chat.gateway;

import com.allalix.cp.base.entity.MessageItem;

/**
 * Receives each group message the IM service delivers, on the main thread.
 */
public interface MessageSink {
    void onMessage(MessageItem message);
}
