/*
 * Creates an order from type, number and a KefuOrder, emitting KeFuResult values.
 */
package app.service;

import app.kefu.model.result.KeFuResult;

import com.dravotec.huixue.library.data.channel.api.entities.request.KefuOrder;

import io.reactivex.Flowable;

public interface KefuOrderService {
    Flowable<KeFuResult> createKefuOrder(String type, String number, KefuOrder orderInfo);
}
