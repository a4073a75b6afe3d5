package com.dravotec.huixue.pad.user.entrance;

import app.cache.api.HxCache;
import com.github.salomonbrys.kodein.TypeReference;

/**
 * Type token used to look up the {@link HxCache} binding.
 */
public final class PadUsersToken extends TypeReference<HxCache> {
}
