package app.user.login;

import app.service.UploadService;

import d.p.c.a.n_2;

final public class LoginModelProvider extends n_2<UploadService> {
}
