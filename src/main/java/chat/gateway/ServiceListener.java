package chat.gateway;

/**
 * 服务回调监听
 */
public interface ServiceListener {
}
