package app.classroom.callback;

import app.service.ShareService;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Adds nothing to TypeReference; it only fixes the type argument to ShareService.
 */
public final class CourseListResultCallback extends TypeReference<ShareService> {
}
