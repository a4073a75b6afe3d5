package app.course.detail;

import d.p.c.a.n_2;

import app.service.ShareService;

public final class CourseDetailFragment extends n_2<ShareService> {
}
