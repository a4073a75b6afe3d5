/*
 * Order list view contract that declares no members of its own. It combines presenter binding,
 * refresh control, load-more of OrderListMultiItemEntry items, and state display.
 */
package app.order.list;

import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry;

import app.mvp.PresenterView;
import app.mvp.StateView;

import core.view.LoadMoreDelegate;
import core.view.RefreshDelegateApi;

public interface OrderListView extends PresenterView<OrderListPresenter>,
    RefreshDelegateApi,
    LoadMoreDelegate<OrderListMultiItemEntry>,
    StateView
{

}
