/*
 * Marker type for host configurations; EnvInterceptor casts every entry to EnvHosts.
 */
package app.cache.interceptor;

public interface EnvHostConfig {
}
