/*
 * PayService backed by a PaymentApi: createOrder wraps its two arguments in a CreateOrderParam and
 * returns the API's Flowable unchanged.
 */
package app.service.impl;

import d.a.a.a.m.f.api.PaymentApi;
import app.kodein.config.KodeinHolder;
import app.service.PayService;
import com.dravotec.huixue.library.data.channel.api.entities.request.CreateOrderParam;
import com.dravotec.huixue.library.data.channel.api.entities.respond.CreateOrderRespond;
import com.dravotec.huixue.library.data.net.core.HxResult;
import io.reactivex.Flowable;

import com.github.salomonbrys.kodein.conf.ConfigurableKodein;

import kotlin.jvm.internal.Intrinsics;

public final class PayServiceImpl implements PayService {
    public final PaymentApi payService;

    public PayServiceImpl(PaymentApi payService, int defaults) {
        // Bit 0 of defaults chooses the source. defaults = 1 discards the passed payService and
        // uses the Kodein PaymentApi binding; defaults = 0 keeps the argument, which must then be
        // non-null.
        if ((defaults & 1) != 0) {
            ConfigurableKodein kodein = KodeinHolder.kodein;
            kodein.getKodein();
            payService = (PaymentApi) kodein.Instance(new PayAccountTypeRef(), null);
        }

        Intrinsics.checkParameterIsNotNull(payService, "payService");
        this.payService = payService;
    }

    @Override
    public Flowable<HxResult<CreateOrderRespond>> createOrder(int goodType, String goodNo) {
        return payService.createOrder(new CreateOrderParam(goodType, goodNo));
    }
}
