/*
 * View contract for order details. The presenter hands the loaded OrderDetailsInfo to it through
 * onRefresh.
 */
package app.order.details;

import com.dravotec.huixue.library.data.channel.api.entities.respond.OrderDetailsInfo;

import app.mvp.PresenterView;

public interface OrderDetailsView extends PresenterView<OrderDetailsPresenter> {
    void onRefresh(OrderDetailsInfo detailsInfo);
}
