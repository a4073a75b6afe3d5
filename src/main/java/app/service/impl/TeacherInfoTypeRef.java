/*
 * Kodein lookup key for the LiveCourseApi binding, carrying only its type.
 */
package app.service.impl;

import d.a.a.a.m.f.api.LiveCourseApi;
import com.github.salomonbrys.kodein.TypeReference;

public final class TeacherInfoTypeRef extends TypeReference<LiveCourseApi> {
}
