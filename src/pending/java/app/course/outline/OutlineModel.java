package app.course.outline;

import app.service.ShareService;
import d.p.c.a.n_2;

/**
 * Empty class; OutlinePresenterImpl passes a new instance to kodein.c when bit 2 is set.
 */
public final class OutlineModel extends n_2<ShareService> {

}
