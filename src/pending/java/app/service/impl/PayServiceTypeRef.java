package app.service.impl;

import d.a.a.a.m.f.api.PaymentApi;
import d.p.c.a.n_2;

/**
 * The body is empty; it carries only the PaymentApi type argument.
 */
public final class PayServiceTypeRef extends n_2<PaymentApi> {
}
