/*
 * Kodein lookup key for the HxCache binding used by SearchHistoryServiceImpl.
 */
package app.service.impl;

import app.cache.api.HxCache;
import com.github.salomonbrys.kodein.TypeReference;

public final class HxSpTypeRef extends TypeReference<HxCache> {
}
