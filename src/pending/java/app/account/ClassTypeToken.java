package app.account;

import app.cache.api.UserCacheSource;

import d.p.c.a.n_2;

/**
 * Fixes the type argument to UserCacheSource; LogoutHelper casts the resolved value to UserSpImpl.
 */
public final class ClassTypeToken extends n_2<UserCacheSource> {
}
