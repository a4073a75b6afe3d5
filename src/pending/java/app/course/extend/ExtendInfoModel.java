package app.course.extend;

import app.service.UploadService;
import d.p.c.a.n_2;

/**
 * The only model here typed on UploadService rather than ShareService.
 */
public final class ExtendInfoModel extends n_2<UploadService> {

}
