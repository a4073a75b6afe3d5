/*
 * Presenter contract for paying an order through a chosen payThrough value.
 */
package app.pay.payment;

import app.mvp.NetworkPresenter;

public interface PaymentPresenter extends NetworkPresenter<PaymentView> {
    void payOrder(int payThrough);
}
