package app.lesson.home;

import app.cache.api.UserCacheSource;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Passed to kodein.Instance by HomePresenterImpl for the UserCacheSource binding.
 */
public final class UserSpTypeToken extends TypeReference<UserCacheSource> {
}
