/*
 * Accepts a TeacherApi and checks only that it is non-null.
 */
package app.service.impl;

import d.a.a.a.m.f.api.TeacherApi;

import kotlin.jvm.internal.Intrinsics;

public final class TeacherServiceHolder {
    public TeacherServiceHolder(TeacherApi teacherService) {
        Intrinsics.checkParameterIsNotNull(teacherService, "teacherService");
    }
}
