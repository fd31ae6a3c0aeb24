/*
 * Pulls in ElasticSearchConfiguration and registers ElasticSearchProperties as a bound bean, so
 * loading this one class brings in both.
 */
package com.dravator.common.elasticsearch.autoconf;

import com.dravator.common.elasticsearch.config.ElasticSearchConfiguration;
import com.dravator.common.elasticsearch.config.ElasticSearchProperties;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration(proxyBeanMethods = false)
@Import(ElasticSearchConfiguration.class)
@EnableConfigurationProperties(value = {ElasticSearchProperties.class})
public class ElasticSearchAutoConfiguration {}
