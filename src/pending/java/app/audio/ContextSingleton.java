package app.audio;

import android.content.Context;

import app.model.BaseModel;

/**
 * An instance is passed to the Kodein lookup in PreferenceHelper to obtain a Context.
 */
public final class ContextSingleton extends BaseModel<Context> {
}
