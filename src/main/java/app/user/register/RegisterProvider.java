/*
 * Kodein TypeReference subclass that captures UserCacheSource for generic dependency lookup.
 */
package app.user.register;

import app.cache.api.UserCacheSource;

import com.github.salomonbrys.kodein.TypeReference;

final public class RegisterProvider extends TypeReference<UserCacheSource> {
}
