package app.subject.list;

import d.p.c.a.n_2;

import app.service.ShareService;

public final class LessonListFragment extends n_2<ShareService> {
}
