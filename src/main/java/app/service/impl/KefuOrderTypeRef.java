/*
 * Kodein lookup key for the UserAccountApi binding, carrying only its type.
 */
package app.service.impl;

import d.a.a.a.m.f.api.UserAccountApi;
import com.github.salomonbrys.kodein.TypeReference;

public final class KefuOrderTypeRef extends TypeReference<UserAccountApi> {
}
