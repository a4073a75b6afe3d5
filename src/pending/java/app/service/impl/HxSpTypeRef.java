package app.service.impl;

import app.cache.api.HxCache;
import d.p.c.a.n_2;

/**
 * Used by SearchHistoryServiceImpl, which casts the result to HxCache.
 */
public final class HxSpTypeRef extends n_2<HxCache> {
}
