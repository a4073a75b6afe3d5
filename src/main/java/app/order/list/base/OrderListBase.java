package app.order.list.base;

public interface OrderListBase {
}
