package app.subject;

import d.p.c.a.n_2;

import app.service.ShareService;

public final class SubjectFragment extends n_2<ShareService> {
}
