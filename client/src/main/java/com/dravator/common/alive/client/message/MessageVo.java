/*
 * Payload of one push request; a null or empty userIds set means broadcast, and RocketAliveClient
 * overwrites product.
 */
package com.dravator.common.alive.client.message;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Set;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MessageVo extends MqMessage {
    private Integer requestId;

    private Set<String> userIds;

    private String content;

    private int product;
}
