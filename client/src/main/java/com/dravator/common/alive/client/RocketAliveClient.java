/*
 * Sends a MessageVo to the push server as a RocketMQ request and passes the replies to the
 * caller's ClientCallback on a later thread. Before sending, the product from the configuration is
 * stamped onto the message and the topic is picked from the user IDs. The int result only tells
 * whether sending started, while the outcome arrives through opComplete.
 */
package com.dravator.common.alive.client;

import com.dravator.common.alive.client.config.AliveProperties;
import com.dravator.common.alive.client.message.MessageVo;
import com.dravator.common.alive.client.message.Response;
import com.dravator.common.alive.client.message.enumeration.MQTopic;
import com.dravator.common.alive.client.message.enumeration.RetCode;
import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import java.util.List;
import java.util.Set;

import org.apache.rocketmq.spring.core.RocketMQLocalRequestCallback;
import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.springframework.util.CollectionUtils;

/**
 * Pushes over RocketMQ request-reply; returns 0 when the request is sent, -1 when it can't be.
 */
@Slf4j
@RequiredArgsConstructor
public class RocketAliveClient implements Client {
    private final RocketMQTemplate template;

    private final AliveProperties properties;

    @Override
    public int pushAsync(MessageVo message, ClientCallback callback) {
        // This mutates the caller's message, so the product sent is always the configured one,
        // whatever the caller set.
        message.setProduct(properties.getProduct());
        // A null or empty userIds set goes to the broadcast topic, and any IDs go to the
        // single-user topic.
        MQTopic topic = CollectionUtils.isEmpty(message.getUserIds()) ? MQTopic.BROAD_CAST : MQTopic.SIMPLE;
        try {
            template.sendAndReceive(topic.getTopic(), message, new RocketMQLocalRequestCallback<Response[]>() {
                @Override
                public void onSuccess(Response[] responses) {
                    // Set.copyOf merges equal responses, and it, like List.of, throws on a null
                    // element.
                    callback.opComplete(Set.copyOf(List.of(responses)));
                }

                @Override
                public void onException(Throwable e) {
                    // A failure is reported as one FAIL response carrying the request ID and the
                    // exception text, so callers handle a single result shape.
                    callback.opComplete(Set.of(Response.builder().requestId(message.getRequestId())
                            .retCode(RetCode.FAIL).extra(e.getMessage()).build()));
                }
            });
            return 0;
        } catch (Exception e) {
            log.error("push {} failed", message, e);
            return -1;
        }
    }
}
