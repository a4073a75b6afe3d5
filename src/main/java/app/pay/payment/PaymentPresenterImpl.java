/*
 * Runs the order-payment flow for a PaymentView. payOrder shows progress, shields the pay button
 * and asks the data source for pay parameters, using the view's payment id and the payThrough
 * value. It hands that stream to uiSubscribeBy along with handler objects that each hold this
 * presenter. onPaymentResult closes the progress and either opens the returned mweb_url page or
 * shows a failure toast.
 */
package app.pay.payment;

import app.kodein.config.KodeinHolder;
import lib.mvp.BasePresenter;
import app.service.ConfigService;
import com.allalix.base.RxExtKt;
import com.dravotec.huixue.library.data.repositories.impl.PayRepository;
import com.dravotec.huixue.pay.ui.pay.PayOrderErrorHandler;
import com.dravotec.huixue.pay.ui.pay.PayOrderFailureHandler;
import com.dravotec.huixue.pay.ui.pay.PayOrderFinallyAction;
import com.dravotec.huixue.pay.ui.pay.PayOrderResultHandler;

import com.dravotec.huixue.library.data.channel.api.entities.respond.PaymentResultRespond;
import com.github.salomonbrys.kodein.conf.ConfigurableKodein;
import com.allalix.network.YxHttpResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public final class PaymentPresenterImpl implements PaymentPresenter {
    public final PaymentView view;
    public final ConfigService payDataSource;

    public PaymentPresenterImpl(PaymentView view) {
        // A mask of 2 sets bit 2, so the data source comes from the Kodein container.
        this(view, null, 2);
    }

    public PaymentPresenterImpl(PaymentView view, ConfigService payDataSource, int defaultsMask) {
        // Bit 2 set: the data source was not given and comes from the Kodein container
        if ((defaultsMask & 2) != 0) {
            ConfigurableKodein kodein = KodeinHolder.kodein;
            kodein.getKodein();
            // The token's ConfigService type argument picks which binding the container returns.
            payDataSource = kodein.Instance(new PaymentDataSourceToken(), null);
        }
        this.view = view;
        // When bit 2 is clear, the given value is stored as passed, even if it is null.
        this.payDataSource = payDataSource;
    }

    /**
     * Asks the server for the order's pay parameters for payThrough and pays with them; the pay
     * button stays shielded meanwhile.
     */
    @Override
    public void payOrder(int payThrough) {
        view.showProgress();
        // The shield goes on before the request starts, so it is already set when any handler
        // runs.
        view.setPayShield(true);
        // The ConfigService is cast to PayRepository, which throws ClassCastException if the
        // object is of any other type. The payThrough value goes both to the request and to the
        // result handler.
        uiSubscribeBy(((PayRepository) payDataSource).getPayParams(view.getGoodsInfo().getPaymentId(), payThrough),
                new PayOrderErrorHandler(this), RxExtKt.getOnCompleteStub(), new PayOrderFinallyAction(this),
                new PayOrderFailureHandler(this), new PayOrderResultHandler(this, payThrough));
    }

    public final void onPaymentResult(PaymentResultRespond respond) {
        // Reading "mweb_url" from the params map gives null when the key is absent.
        String payUrl = (String) respond.getParams().get("mweb_url");
        view.dismissProgress();
        // A missing URL and an empty one are both treated as a failure.
        if (payUrl == null || payUrl.isEmpty()) {
            view.toast("支付失败");
        } else {
            view.payByH5(payUrl);
        }
    }

    @Override
    public PaymentView getView() {
        return view;
    }

    @Override
    public <T, R extends YxHttpResult<T>> Disposable uiSubscribeBy(Flowable<R> source, Function1<? super Throwable, Unit> onError,
            Function0<Unit> onComplete, Function0<Unit> onFinally, Function1<? super R, Unit> onFail,
            Function1<? super T, Unit> onNext) {
        // Delegates to the shared implementation in BasePresenter.DefaultImpls, passing this
        // presenter along with every callback unchanged.
        return BasePresenter.DefaultImpls.uiSubscribeBy(this, source, onError, onComplete, onFinally, onFail, onNext);
    }
}
