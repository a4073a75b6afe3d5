/*
 * Subclassing Kodein's TypeReference keeps the ShareService type argument at runtime.
 */
package app.classroom.callback;

import app.service.ShareService;

public final class UserListLoader extends com.github.salomonbrys.kodein.TypeReference<ShareService> {
}
