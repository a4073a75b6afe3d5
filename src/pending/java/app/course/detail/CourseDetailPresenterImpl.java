package app.course.detail;

import d.p.c.a.n_2;

import app.service.ConfigService;

public final class CourseDetailPresenterImpl extends n_2<ConfigService> {
}
