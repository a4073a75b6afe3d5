package app.lesson.home.courses;

import app.service.ShareService;
import d.p.c.a.n_2;

/**
 * Subclass of n_2 fixing its type argument to ShareService.
 */
public final class CourseListTypeToken extends n_2<ShareService> {
}
