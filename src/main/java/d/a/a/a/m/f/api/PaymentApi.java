/*
 * Declares the Retrofit calls for orders and payments. createOrder makes an order.
 * getThirdPartyPayParams fetches the parameters for an outside payment channel for a payment id,
 * and cancelPayment deletes a payment by id. The remaining calls read order details, paged order
 * lists, study coin records and contracts.
 */
package d.a.a.a.m.f.api;

import app.network.BaseUrl;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.dravotec.huixue.library.data.channel.api.entities.request.CreateOrderParam;
import com.dravotec.huixue.library.data.channel.api.entities.request.PaymentParam;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CreateOrderRespond;
import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderDetailsInfo;
import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderItemInfo;
import com.dravotec.huixue.library.data.channel.api.entities.respond.PaymentResultRespond;
import com.dravotec.huixue.library.data.channel.api.entities.respond.StudyCoinRecord;
import com.dravotec.huixue.library.data.net.core.HxResult;

import app.kefu.model.result.LessonProtocolList;

import java.util.List;

import io.reactivex.Flowable;

@BaseUrl(baseUrl = "https://service.example/v1/payments/")
public interface PaymentApi {
    /**
     * "./" resolves to the base URL itself, so the order is posted to the payments root, trailing
     * slash included.
     */
    @POST("./")
    Flowable<HxResult<CreateOrderRespond>> createOrder(@Body CreateOrderParam params);

    @GET("courses-charge-records/{orderId}")
    Flowable<HxResult<OrderDetailsInfo>> getOrderDetails(@Path("orderId") String orderId);

    /**
     * The payment id fills the path, and PaymentParam is serialised as the body.
     */
    @POST("{paymentId}/third-party-pay-params")
    Flowable<HxResult<PaymentResultRespond>> getThirdPartyPayParams(@Path("paymentId") String paymentId, @Body PaymentParam params);

    /**
     * Sends DELETE to the payment resource itself with no body. The result payload is untyped.
     */
    @DELETE("{paymentId}")
    Flowable<HxResult<Object>> cancelPayment(@Path("paymentId") String paymentId);

    /**
     * All four filters are ints, so each one is always sent. This signature cannot omit sort or
     * status.
     */
    @GET("courses-orders")
    Flowable<HxResult<List<OrderItemInfo>>> listOrders(@Query("sort") int sort, @Query("status") int status, @Query("start") int start, @Query("limit") int limit);

    /**
     * Takes no paging parameters and asks for the whole record list in one call.
     */
    @GET("study-coin-records")
    Flowable<HxResult<List<StudyCoinRecord>>> listStudyCoinRecords();

    /**
     * The response type comes from another package, and paging uses the same start and limit pair
     * as the other lists.
     */
    @GET("contracts")
    Flowable<HxResult<LessonProtocolList>> listContracts(@Query("start") int start, @Query("limit") int limit);
}
