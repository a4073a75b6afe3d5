/*
 * Kodein lookup key for the TeacherApi binding, used by TeacherModule.
 */
package app.service.impl;

import d.a.a.a.m.f.api.TeacherApi;
import com.github.salomonbrys.kodein.TypeReference;

public final class TeacherServiceTypeRef extends TypeReference<TeacherApi> {
}
