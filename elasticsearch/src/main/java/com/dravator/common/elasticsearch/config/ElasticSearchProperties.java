/*
 * Holds Elasticsearch connection settings bound from spring.data.elasticsearch properties, with
 * accessors generated by Lombok.
 */
package com.dravator.common.elasticsearch.config;

import lombok.Data;
import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = "spring.data.elasticsearch")
public class ElasticSearchProperties {
    private String addresses;
    /**
     * Stays false when the property is unset.
     */
    private Boolean secure = false;
}
