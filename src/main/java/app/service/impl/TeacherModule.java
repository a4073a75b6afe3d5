/*
 * Resolves a TeacherApi at construction. When bit 0 of defaults is set, the argument is replaced
 * by the Kodein TeacherApi binding, and the result must be non-null.
 */
package app.service.impl;

import d.a.a.a.m.f.api.TeacherApi;
import app.kodein.config.KodeinHolder;

import com.github.salomonbrys.kodein.conf.ConfigurableKodein;

import kotlin.jvm.internal.Intrinsics;

public final class TeacherModule {
    public TeacherModule(TeacherApi teacherService, int defaults) {
        if ((defaults & 1) != 0) {
            ConfigurableKodein kodein = KodeinHolder.kodein;
            kodein.getKodein();
            teacherService = (TeacherApi) kodein.Instance(new TeacherServiceTypeRef(), null);
        }

        Intrinsics.checkParameterIsNotNull(teacherService, "teacherService");
    }
}
