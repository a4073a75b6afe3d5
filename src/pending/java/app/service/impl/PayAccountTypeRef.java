package app.service.impl;

import d.a.a.a.m.f.api.PaymentApi;
import d.p.c.a.n_2;

/**
 * Used by PayServiceImpl; carries only the PaymentApi type argument.
 */
public final class PayAccountTypeRef extends n_2<PaymentApi> {
}
