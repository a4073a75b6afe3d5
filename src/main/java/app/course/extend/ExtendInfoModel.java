/*
 * Kodein TypeReference subclass that fixes its type argument to UploadService, with no members.
 */
package app.course.extend;

import app.service.UploadService;
import com.github.salomonbrys.kodein.TypeReference;

public final class ExtendInfoModel extends TypeReference<UploadService> {

}
