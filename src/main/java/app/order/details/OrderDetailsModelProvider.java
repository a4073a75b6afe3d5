/*
 * Subclass of a Kodein TypeReference that captures ConfigService as its generic type for
 * dependency lookup.
 */
package app.order.details;

import app.service.ConfigService;

import com.github.salomonbrys.kodein.TypeReference;

public final class OrderDetailsModelProvider extends TypeReference<ConfigService> {
}
