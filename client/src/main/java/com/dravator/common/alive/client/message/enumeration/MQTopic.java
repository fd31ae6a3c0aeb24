/*
 * Maps each MQ topic kind, broadcast or single send, to its topic string, which a Lombok getter
 * exposes.
 */
package com.dravator.common.alive.client.message.enumeration;

import lombok.Getter;

/**
 * MQ的 TOPIC
 */
public enum MQTopic {
    /**
     * 群发
     */
    BROAD_CAST("dravator_common_alive_broadcast"),

    /**
     * 单发
     */
    SIMPLE("dravator_common_alive_simple");

    @Getter
    private String topic;

    MQTopic(String topic) {
        this.topic = topic;
    }
}
