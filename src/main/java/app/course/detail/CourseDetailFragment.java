/*
 * Kodein type token for ShareService, used to request that service's bound instance.
 */
package app.course.detail;

import com.github.salomonbrys.kodein.TypeReference;

import app.service.ShareService;

public final class CourseDetailFragment extends TypeReference<ShareService> {
}
