package app.classroom.datasource;

import app.service.ShareService;

import d.p.c.a.n_2;

/**
 * Empty subclass whose only content is the ShareService type argument in its superclass.
 */
public final class LiveDataSourceToken extends n_2<ShareService> {
}
