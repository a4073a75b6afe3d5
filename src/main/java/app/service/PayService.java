package app.service;

/**
 * 支付服务
 */
public interface PayService {

}
