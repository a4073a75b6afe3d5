/*
 * Kodein TypeReference subclass that captures UploadService for generic dependency lookup.
 */
package app.user.register;

import app.service.UploadService;

import com.github.salomonbrys.kodein.TypeReference;

final public class RegisterModelProvider extends TypeReference<UploadService> {
}
