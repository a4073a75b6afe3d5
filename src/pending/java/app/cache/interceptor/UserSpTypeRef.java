package app.cache.interceptor;

import app.cache.api.UserCacheSource;
import d.p.c.a.n_2;

/**
 * The body is empty; it carries only the UserCacheSource type argument.
 */
public final class UserSpTypeRef extends n_2<UserCacheSource> {
}
