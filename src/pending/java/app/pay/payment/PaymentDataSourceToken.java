package app.pay.payment;

import app.service.ConfigService;

import d.p.c.a.n_2;

/**
 * Empty subclass kept for its ConfigService type argument; PaymentPresenterImpl passes it to
 * kodein.c.
 */
public final class PaymentDataSourceToken extends n_2<ConfigService> {
}
