package app.user.resetpassword;

import app.service.UploadService;

import d.p.c.a.n_2;

final public class ResetPasswordModelProvider extends n_2<UploadService> {
}
