/*
 * Kodein lookup key for the PaymentApi binding, used by PayServiceImpl.
 */
package app.service.impl;

import d.a.a.a.m.f.api.PaymentApi;
import com.github.salomonbrys.kodein.TypeReference;

public final class PayAccountTypeRef extends TypeReference<PaymentApi> {
}
