package app.classroom.callback;

import app.service.ShareService;
import d.p.c.a.n_2;

/**
 * Adds nothing to n_2; it only fixes the type argument to ShareService.
 */
public final class CourseListResultCallback extends n_2<ShareService> {
}
