package app.cache.interceptor;

/**
 * 缓存配置
 */
public interface CacheConfig {
}
