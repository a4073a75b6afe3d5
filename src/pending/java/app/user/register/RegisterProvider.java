package app.user.register;

import app.cache.api.UserCacheSource;

import d.p.c.a.n_2;

final public class RegisterProvider extends n_2<UserCacheSource> {
}
