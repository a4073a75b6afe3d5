/*
 * Kodein lookup key for the UserCenterApi binding, carrying only its type.
 */
package app.service.impl;

import d.a.a.a.m.f.api.UserCenterApi;
import com.github.salomonbrys.kodein.TypeReference;

public final class AccountTypeRef extends TypeReference<UserCenterApi> {
}
