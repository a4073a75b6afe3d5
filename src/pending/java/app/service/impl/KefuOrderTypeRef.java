package app.service.impl;

import d.a.a.a.m.f.api.UserAccountApi;
import d.p.c.a.n_2;

/**
 * The body is empty; it carries only the UserAccountApi type argument.
 */
public final class KefuOrderTypeRef extends n_2<UserAccountApi> {
}
