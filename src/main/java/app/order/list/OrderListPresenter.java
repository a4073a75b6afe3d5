/*
 * Presenter contract for the order list, which refresh reloads for an integer type.
 */
package app.order.list;

import app.mvp.NetworkPresenter;

public interface OrderListPresenter extends NetworkPresenter<OrderListView> {
    void refresh(int type);
}
