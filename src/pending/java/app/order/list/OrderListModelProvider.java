package app.order.list;

import app.service.ConfigService;

import d.p.c.a.n_2;

public final class OrderListModelProvider extends n_2<ConfigService> {
}
