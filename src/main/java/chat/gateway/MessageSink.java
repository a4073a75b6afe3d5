package chat.gateway;

/**
 * 消息处理接口
 */
public interface MessageSink {
}
