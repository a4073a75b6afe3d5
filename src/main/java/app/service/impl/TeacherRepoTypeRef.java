/*
 * Kodein lookup key for the KsUploadApi binding, carrying only its type.
 */
package app.service.impl;

import d.a.a.a.m.f.api.KsUploadApi;
import com.github.salomonbrys.kodein.TypeReference;

public final class TeacherRepoTypeRef extends TypeReference<KsUploadApi> {
}
