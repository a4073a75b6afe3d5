package app.account;

import android.content.Context;

import com.github.salomonbrys.kodein.TypeReference;

/**
 * Fixes the type argument to Context; LogoutHelper passes it to kodein.Instance to resolve the
 * crash-report context.
 */
public final class ContextTypeToken extends TypeReference<Context> {
}
