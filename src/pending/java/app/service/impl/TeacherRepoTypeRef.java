package app.service.impl;

import d.a.a.a.m.f.api.KsUploadApi;
import d.p.c.a.n_2;

/**
 * The body is empty; it carries only the KsUploadApi type argument.
 */
public final class TeacherRepoTypeRef extends n_2<KsUploadApi> {
}
