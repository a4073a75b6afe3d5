/*
 * Creates an order from a good type and good number, answered with an HxResult of
 * CreateOrderRespond.
 */
package app.service;

import com.dravotec.huixue.library.data.channel.api.entities.respond.CreateOrderRespond;
import com.dravotec.huixue.library.data.net.core.HxResult;

import io.reactivex.Flowable;

/**
 * 支付服务
 */
public interface PayService {
    Flowable<HxResult<CreateOrderRespond>> createOrder(int goodType, String goodNo);

}
