/*
 * Kodein TypeReference subclass that captures UserCacheSource for generic dependency lookup.
 */
package app.user.grade;

import app.cache.api.UserCacheSource;

import com.github.salomonbrys.kodein.TypeReference;

final public class GradePresenterProvider extends TypeReference<UserCacheSource> {
}
