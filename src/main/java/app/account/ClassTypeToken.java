/*
 * Fixes the type argument to UserCacheSource for LogoutHelper's kodein lookup.
 */
package app.account;

import app.cache.api.UserCacheSource;

import com.github.salomonbrys.kodein.TypeReference;

public final class ClassTypeToken extends TypeReference<UserCacheSource> {
}
