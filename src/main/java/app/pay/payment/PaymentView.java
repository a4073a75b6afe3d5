/*
 * View contract for the payment screen: it supplies goods info and payment utilities, and it opens
 * H5 pay pages.
 */
package app.pay.payment;

import app.mvp.PresenterView;
import com.dravotec.huixue.pay.PaymentUtils;

import com.dravotec.huixue.library.data.channel.api.entities.request.GoodsInfo;

public interface PaymentView extends PresenterView<PaymentPresenter> {
    void payByH5(String payUrl);

    GoodsInfo getGoodsInfo();

    PaymentUtils getPaymentUtils();

    /**
     * Read and written around a request, so the pay button stays shielded until it is cleared.
     */
    boolean getPayShield();

    void setPayShield(boolean payShield);

    void success();
}
