package app.user.register;

import app.service.UploadService;

import d.p.c.a.n_2;

final public class RegisterModelProvider extends n_2<UploadService> {
}
