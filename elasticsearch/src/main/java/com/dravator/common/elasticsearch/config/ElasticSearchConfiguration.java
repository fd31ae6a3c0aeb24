/*
 * Supplies the Elasticsearch client settings from ElasticSearchProperties; the inherited
 * configuration builds the client beans from them.
 */
package com.dravator.common.elasticsearch.config;

import lombok.RequiredArgsConstructor;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.elasticsearch.client.ClientConfiguration;
import org.springframework.data.elasticsearch.client.elc.ElasticsearchConfiguration;
import org.springframework.util.StringUtils;

@Configuration(proxyBeanMethods = false)
@RequiredArgsConstructor
public class ElasticSearchConfiguration extends ElasticsearchConfiguration {
    private final ElasticSearchProperties properties;

    @Override
    public ClientConfiguration clientConfiguration() {
        // The addresses are a comma-separated list such as "a:9200, b:9200". Tokenizing trims the
        // spaces and drops empty entries.
        return ClientConfiguration.builder().connectedTo(StringUtils.tokenizeToStringArray(properties.getAddresses(), ","))
                .usingSsl(properties.getSecure()).build();
    }
}
