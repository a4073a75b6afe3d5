/*
 * A further Kodein lookup key for the same PaymentApi binding type.
 */
package app.service.impl;

import d.a.a.a.m.f.api.PaymentApi;
import com.github.salomonbrys.kodein.TypeReference;

public final class PayOrderTypeRef extends TypeReference<PaymentApi> {
}
