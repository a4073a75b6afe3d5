/*
 * Kodein type token for ConfigService, used to look up its bound instance.
 */
package app.course.detail;

import com.github.salomonbrys.kodein.TypeReference;

import app.service.ConfigService;

public final class CourseDetailPresenterImpl extends TypeReference<ConfigService> {
}
