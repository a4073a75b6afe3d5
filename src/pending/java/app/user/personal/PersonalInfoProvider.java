package app.user.personal;

import app.cache.api.UserCacheSource;

import d.p.c.a.n_2;

final public class PersonalInfoProvider extends n_2<UserCacheSource> {
}
