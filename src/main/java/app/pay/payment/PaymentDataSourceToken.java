package app.pay.payment;

import app.service.ConfigService;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Empty subclass kept for its ConfigService type argument; PaymentPresenterImpl passes it to
 * kodein.Instance.
 */
public final class PaymentDataSourceToken extends TypeReference<ConfigService> {
}
