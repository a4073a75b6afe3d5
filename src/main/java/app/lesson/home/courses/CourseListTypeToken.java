package app.lesson.home.courses;

import app.service.ShareService;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Subclass of TypeReference fixing its type argument to ShareService.
 */
public final class CourseListTypeToken extends TypeReference<ShareService> {
}
