/*
 * Kodein TypeReference subclass that keeps the UploadService generic type available for injection.
 */
package app.user.resetpassword;

import app.service.UploadService;

import com.github.salomonbrys.kodein.TypeReference;

final public class ResetPasswordModelProvider extends TypeReference<UploadService> {
}
