/*
 * Kodein type token for ShareService, for looking up its bound instance.
 */
package app.subject.list;

import com.github.salomonbrys.kodein.TypeReference;

import app.service.ShareService;

public final class LessonListFragment extends TypeReference<ShareService> {
}
