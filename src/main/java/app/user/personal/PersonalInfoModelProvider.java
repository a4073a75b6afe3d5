/*
 * Kodein TypeReference subclass that keeps the UploadService generic type available for injection.
 */
package app.user.personal;

import app.service.UploadService;

import com.github.salomonbrys.kodein.TypeReference;

final public class PersonalInfoModelProvider extends TypeReference<UploadService> {
}
