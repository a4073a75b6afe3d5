/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package app.cache.api;

public interface UserCache {
}
