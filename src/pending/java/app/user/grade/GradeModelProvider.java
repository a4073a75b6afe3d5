package app.user.grade;

import app.service.UploadService;

import d.p.c.a.n_2;

final public  class GradeModelProvider extends n_2<UploadService>{
}
