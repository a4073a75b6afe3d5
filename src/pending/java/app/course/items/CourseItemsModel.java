package app.course.items;

import app.service.ShareService;
import d.p.c.a.n_2;

/**
 * Declares nothing; unlike ExtendInfoModel it is typed on ShareService.
 */
public final class CourseItemsModel extends n_2<ShareService> {

}
