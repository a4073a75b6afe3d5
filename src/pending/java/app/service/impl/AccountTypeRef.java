package app.service.impl;

import d.a.a.a.m.f.api.UserCenterApi;
import d.p.c.a.n_2;

/**
 * The body is empty; it carries only the UserCenterApi type argument.
 */
public final class AccountTypeRef extends n_2<UserCenterApi> {
}
