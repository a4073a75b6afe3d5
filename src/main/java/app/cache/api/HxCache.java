package app.cache.api;

/**
 * Declares no members; NetworkInitializer casts the bound instance to HxSpImpl.
 */
public interface HxCache {
}
