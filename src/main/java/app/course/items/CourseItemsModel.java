/*
 * Kodein TypeReference subclass that fixes its type argument to ShareService, with no members.
 */
package app.course.items;

import app.service.ShareService;
import com.github.salomonbrys.kodein.TypeReference;

public final class CourseItemsModel extends TypeReference<ShareService> {

}
