/*
 * Kodein TypeReference subclass that keeps the generic ConfigService type available for injection.
 */
package app.order.list;

import app.service.ConfigService;

import com.github.salomonbrys.kodein.TypeReference;

public final class OrderListModelProvider extends TypeReference<ConfigService> {
}
