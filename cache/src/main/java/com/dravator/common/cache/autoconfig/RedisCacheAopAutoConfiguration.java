/*
 * Auto-configuration that adds the beans of RedisCacheAopConfiguration only when the
 * caches.enabled property turns it on.
 */
package com.dravator.common.cache.autoconfig;

import com.dravator.common.cache.config.RedisCacheAopConfiguration;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Import;

@AutoConfiguration
@Import(RedisCacheAopConfiguration.class)
@ConditionalOnProperty(prefix = "caches", name = "enabled")
public class RedisCacheAopAutoConfiguration {
}
