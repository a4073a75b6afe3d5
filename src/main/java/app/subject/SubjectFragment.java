/*
 * Kodein type token for ShareService; SubjectPresenterImpl passes it to look up its data source.
 */
package app.subject;

import com.github.salomonbrys.kodein.TypeReference;

import app.service.ShareService;

public final class SubjectFragment extends TypeReference<ShareService> {
}
