package app.order.list;

import com.dravotec.huixue.library.data.repositories.entities.OrderListMultiItemEntry;

import app.mvp.PresenterView;
import app.mvp.StateView;

import d.c0.a.d_2;
import d.c0.a.e;

public interface OrderListView extends PresenterView<OrderListPresenter>,
    e,
    d_2<OrderListMultiItemEntry>,
    StateView
{

}
