/*
 * Builds the application's Redis-backed CacheManager from Spring Boot's spring.cache properties
 * and turns on Spring's caching annotations, so @Cacheable methods read and write Redis through
 * the injected connection factory. A time-to-live or key prefix overrides the Redis defaults only
 * when set, while the two boolean flags are applied every time. The caches listed in the
 * properties are created up front.
 */
package com.dravator.common.cache.config;

import com.dravator.common.cache.cache.CustomCache;
import lombok.RequiredArgsConstructor;

import java.util.HashSet;

import org.springframework.boot.autoconfigure.cache.CacheProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cache.CacheManager;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.cache.RedisCacheConfiguration;
import org.springframework.data.redis.cache.RedisCacheManager;
import org.springframework.data.redis.connection.RedisConnectionFactory;

@Configuration(proxyBeanMethods = false)
@EnableCaching
@EnableConfigurationProperties(CacheProperties.class)
@RequiredArgsConstructor
public class RedisCacheAopConfiguration implements CustomCache {
    private final RedisConnectionFactory connectionFactory;

    @Bean
    @Override
    public CacheManager cacheManager(CacheProperties cacheProperties) {
        CacheProperties.Redis redis = cacheProperties.getRedis();
        RedisCacheConfiguration config = RedisCacheConfiguration.defaultCacheConfig();
        // With no TTL configured, entries never expire; a 10-minute setting gives each entry 600
        // seconds.
        if (redis.getTimeToLive() != null) {
            config = config.entryTtl(redis.getTimeToLive());
        }
        if (redis.getKeyPrefix() != null) {
            config = config.prefixCacheNameWith(redis.getKeyPrefix());
        }
        // This runs after the prefix step, so use-key-prefix=false discards any prefix set above
        // and stores the bare cache key.
        if (!redis.isUseKeyPrefix()) {
            config = config.disableKeyPrefix();
        }
        // When null caching is disabled, storing a null result throws instead of caching it.
        if (!redis.isCacheNullValues()) {
            config = config.disableCachingNullValues();
        }
        // Copying the names into a set drops duplicates, and caches that are not listed are still
        // created on first use with these defaults.
        return RedisCacheManager.builder(connectionFactory).cacheDefaults(config)
                .initialCacheNames(new HashSet<>(cacheProperties.getCacheNames())).build();
    }
}
