/*
 * Kodein TypeReference subclass that captures UploadService as a generic type for injection.
 */
package app.user.grade;

import app.service.UploadService;

import com.github.salomonbrys.kodein.TypeReference;

final public  class GradeModelProvider extends TypeReference<UploadService>{
}
