/*
 * Gives implementers access to the RealOrderListAdapter that backs an order list.
 */
package app.order.list.base;

import com.dravotec.huixue.pad.user.order.list.adapter.RealOrderListAdapter;

public interface OrderListBase {
    RealOrderListAdapter getAdapter();
}
