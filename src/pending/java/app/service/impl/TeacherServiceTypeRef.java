package app.service.impl;

import d.a.a.a.m.f.api.TeacherApi;
import d.p.c.a.n_2;

/**
 * Used by TeacherModule; carries only the TeacherApi type argument.
 */
public final class TeacherServiceTypeRef extends n_2<TeacherApi> {
}
