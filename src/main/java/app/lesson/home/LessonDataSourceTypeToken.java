package app.lesson.home;

import app.service.ShareService;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Passed to kodein.Instance by HomePresenterImpl for the ShareService binding.
 */
public final class LessonDataSourceTypeToken extends TypeReference<ShareService> {
}
