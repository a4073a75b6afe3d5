/*
 * Kodein lookup key for the UserCacheSource binding, carrying only its type.
 */
package app.service.impl;

import app.cache.api.UserCacheSource;
import com.github.salomonbrys.kodein.TypeReference;

public final class UserInfoSpTypeRef extends TypeReference<UserCacheSource> {
}
