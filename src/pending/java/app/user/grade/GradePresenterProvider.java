package app.user.grade;

import app.cache.api.UserCacheSource;

import d.p.c.a.n_2;

final public class GradePresenterProvider extends n_2<UserCacheSource> {
}
