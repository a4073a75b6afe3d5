/*
 * Kodein TypeReference subclass that keeps the UserCacheSource generic type available for
 * injection.
 */
package app.user.personal;

import app.cache.api.UserCacheSource;

import com.github.salomonbrys.kodein.TypeReference;

final public class PersonalInfoProvider extends TypeReference<UserCacheSource> {
}
