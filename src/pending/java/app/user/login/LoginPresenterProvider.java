package app.user.login;

import app.cache.api.HxCache;

import d.p.c.a.n_2;

final public  class LoginPresenterProvider extends n_2<HxCache>{
}
