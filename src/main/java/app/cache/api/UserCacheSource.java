package app.cache.api;

/**
 * Declares no members; RequestBodyFactory resolves it and casts it to UserSpImpl.
 */
public interface UserCacheSource {
}
