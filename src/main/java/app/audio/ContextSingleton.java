/*
 * Kodein type token for Context, used by PreferenceHelper to look up a Context instance from the
 * container.
 */
package app.audio;

import android.content.Context;

import com.github.salomonbrys.kodein.TypeReference;

public final class ContextSingleton extends TypeReference<Context> {
}
