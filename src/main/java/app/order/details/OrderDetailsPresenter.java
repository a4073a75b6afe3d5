/*
 * Presenter contract for order details, reloaded through refresh with a string id.
 */
package app.order.details;

import app.mvp.NetworkPresenter;

public interface OrderDetailsPresenter extends NetworkPresenter<OrderDetailsView> {
    void refresh(String id);
}
