/*
 * Holds settings bound from the alive.push prefix, namely a product number and a nested RocketMQ
 * properties block; Lombok generates the accessors, equals and toString.
 */
package com.dravator.common.alive.client.config;

import lombok.Data;
import lombok.ToString;
import org.apache.rocketmq.spring.autoconfigure.RocketMQProperties;
import org.springframework.boot.context.properties.ConfigurationProperties;

@ToString
@Data
@ConfigurationProperties(prefix = "alive.push")
public class AliveProperties {
    public static final String ROCKET_CLIENT_NAME = "rocketAliveClient";

    private int product;

    private RocketMQProperties rocketmq;
}
