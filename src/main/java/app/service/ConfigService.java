/*
 * Order calls, each answered as a Flowable of HxResult: a paged order list, one order's details,
 * and deletion by payment id.
 */
package app.service;

import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderDetailsInfo;
import com.dravotec.huixue.library.data.net.core.HxResult;
import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Orders and payments (bound to PayRepository).
 */
public interface ConfigService {
    Flowable<HxResult<List<OrderListMultiItemEntry>>> getOrderList(int type, int page, int pageSize);

    Flowable<HxResult<OrderDetailsInfo>> getOrderDetails(String orderId);

    /**
     * Deletion reports only the outcome; its data is typed Object.
     */
    Flowable<HxResult<Object>> deleteOrder(String paymentId);
}
