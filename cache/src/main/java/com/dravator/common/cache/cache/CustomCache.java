/*
 * Contract for building a Spring CacheManager from Spring Boot's cache properties.
 */
package com.dravator.common.cache.cache;

import org.springframework.boot.autoconfigure.cache.CacheProperties;
import org.springframework.cache.CacheManager;

public interface CustomCache {
    CacheManager cacheManager(CacheProperties cacheProperties);
}
