package app.user.register;

import app.cache.api.HxCache;

import d.p.c.a.n_2;

final public  class RegisterPresenterProvider extends n_2<HxCache>{
}
