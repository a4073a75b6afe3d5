package app.classroom.callback;

import app.service.ShareService;

/**
 * Declares no members of its own and is bound to ShareService.
 */
public final class UserListLoader extends d.p.c.a.n_2<ShareService> {
}
