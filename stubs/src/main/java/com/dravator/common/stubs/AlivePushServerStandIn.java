package com.dravator.common.stubs;

import com.dravator.common.alive.client.message.*;
import com.dravator.common.alive.client.message.enumeration.*;
import com.fasterxml.jackson.databind.ObjectMapper;
import lombok.SneakyThrows;

import java.util.List;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.*;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.client.utils.MessageUtil;
import org.apache.rocketmq.common.message.MessageExt;

/**
 * Stand-in for the alive push server: answers each push on both topics with one SUCCESS Response
 * and pushes to no device.
 */
public class AlivePushServerStandIn {
    private static final ObjectMapper JSON = new ObjectMapper();

    private static final DefaultMQProducer PRODUCER = new DefaultMQProducer("alive_push_server");

    private static final DefaultMQPushConsumer CONSUMER = new DefaultMQPushConsumer("alive_push_server");

    public static void start() throws Exception {
        PRODUCER.setNamesrvAddr(RocketMQServer.NAME_SERVER);
        PRODUCER.start();
        CONSUMER.setNamesrvAddr(RocketMQServer.NAME_SERVER);
        for (MQTopic topic : MQTopic.values()) {
            CONSUMER.subscribe(topic.getTopic(), "*");
        }
        CONSUMER.registerMessageListener((MessageListenerConcurrently) (messages, context) -> {
            messages.forEach(AlivePushServerStandIn::reply);
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        CONSUMER.start();
    }

    @SneakyThrows
    private static void reply(MessageExt request) {
        MessageVo message = JSON.readValue(request.getBody(), MessageVo.class);
        Response response = Response.builder().requestId(message.getRequestId()).retCode(RetCode.SUCCESS)
                .sendNum(message.getUserIds() == null ? 0 : message.getUserIds().size())
                .rightHost(CONSUMER.getClientIP()).messageId(request.getQueueOffset()).build();
        PRODUCER.send(MessageUtil.createReplyMessage(request, JSON.writeValueAsBytes(List.of(response))));
    }
}
