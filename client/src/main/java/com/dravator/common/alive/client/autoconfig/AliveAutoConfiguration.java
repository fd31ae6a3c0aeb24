/*
 * Spring Boot auto-configuration that binds the alive.push properties into AliveProperties and
 * imports AliveConfiguration, so both are registered whenever this class is loaded as an
 * auto-configuration.
 */
package com.dravator.common.alive.client.autoconfig;

import com.dravator.common.alive.client.config.AliveConfiguration;
import com.dravator.common.alive.client.config.AliveProperties;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Import;

@AutoConfiguration
@EnableConfigurationProperties(AliveProperties.class)
@Import(AliveConfiguration.class)
public class AliveAutoConfiguration {
}
