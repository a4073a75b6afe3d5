/*
 * Subclassing TypeReference records UserCacheSource as a generic type, so Kodein can resolve that
 * binding.
 */
package app.request.info;

import app.cache.api.UserCacheSource;

import com.github.salomonbrys.kodein.TypeReference;

public final class UserSpTypeToken extends TypeReference<UserCacheSource> {
}
