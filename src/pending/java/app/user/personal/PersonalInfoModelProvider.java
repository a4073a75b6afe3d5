package app.user.personal;

import app.service.UploadService;

import d.p.c.a.n_2;

final public class PersonalInfoModelProvider extends n_2<UploadService> {
}
