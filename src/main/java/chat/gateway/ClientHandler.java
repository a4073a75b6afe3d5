package chat.gateway;

/**
 * 接入端事件监听
 */
public interface ClientHandler {
}
