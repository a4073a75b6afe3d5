package app.order.details;

import app.service.ConfigService;

import d.p.c.a.n_2;

public final class OrderDetailsModelProvider extends n_2<ConfigService> {
}
