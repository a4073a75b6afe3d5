/*
 * Kodein TypeReference subclass that captures UploadService for generic dependency lookup.
 */
package app.user.login;

import app.service.UploadService;

import com.github.salomonbrys.kodein.TypeReference;

final public class LoginModelProvider extends TypeReference<UploadService> {
}
