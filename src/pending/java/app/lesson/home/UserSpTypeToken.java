package app.lesson.home;

import app.cache.api.UserCacheSource;
import d.p.c.a.n_2;

/**
 * Passed to kodein.c by HomePresenterImpl for the UserCacheSource binding.
 */
public final class UserSpTypeToken extends n_2<UserCacheSource> {
}
