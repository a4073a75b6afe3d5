package app.lesson.home;

import app.service.ShareService;
import d.p.c.a.n_2;

/**
 * Passed to kodein.c by HomePresenterImpl for the ShareService binding.
 */
public final class LessonDataSourceTypeToken extends n_2<ShareService> {
}
