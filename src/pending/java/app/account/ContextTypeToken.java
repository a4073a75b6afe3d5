package app.account;

import android.content.Context;

import d.p.c.a.n_2;

/**
 * Fixes the type argument to Context; LogoutHelper passes it to kodein.c to resolve the
 * crash-report context.
 */
public final class ContextTypeToken extends n_2<Context> {
}
