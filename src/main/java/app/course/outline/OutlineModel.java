package app.course.outline;

import app.service.ShareService;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Empty class; OutlinePresenterImpl passes a new instance to kodein.Instance when bit 2 is set.
 */
public final class OutlineModel extends TypeReference<ShareService> {

}
