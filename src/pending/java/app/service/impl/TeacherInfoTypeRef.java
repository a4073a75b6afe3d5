package app.service.impl;

import d.a.a.a.m.f.api.LiveCourseApi;
import d.p.c.a.n_2;

/**
 * The body is empty; it carries only the LiveCourseApi type argument.
 */
public final class TeacherInfoTypeRef extends n_2<LiveCourseApi> {
}
