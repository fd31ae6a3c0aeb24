/*
 * Builds a RocketMQ template dedicated to push requests from the alive settings, separate from any
 * default RocketMQ setup, and wires it into the RocketAliveClient bean. The client parameter is
 * named aliveRocketMQTemplate to match the first bean, which lets Spring choose it when several
 * templates exist.
 */
package com.dravator.common.alive.client.config;

import com.dravator.common.alive.client.Client;
import com.dravator.common.alive.client.RocketAliveClient;

import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.spring.autoconfigure.RocketMQProperties;
import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.apache.rocketmq.spring.support.RocketMQMessageConverter;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration(proxyBeanMethods = false)
public class AliveConfiguration {
    @Bean
    public RocketMQTemplate aliveRocketMQTemplate(AliveProperties properties) {
        RocketMQProperties.Producer settings = properties.getRocketmq().getProducer();
        // The producer group and the send timeout come from the producer section of the alive
        // properties.
        DefaultMQProducer producer = new DefaultMQProducer(settings.getGroup());
        producer.setNamesrvAddr(properties.getRocketmq().getNameServer());
        producer.setSendMsgTimeout(settings.getSendMessageTimeout());
        // The producer is not started here: RocketMQTemplate starts it when the container
        // initializes the bean.
        RocketMQTemplate template = new RocketMQTemplate();
        template.setProducer(producer);
        // The Jackson-based converter chain serializes MessageVo to JSON and reads replies back as
        // Response arrays.
        template.setMessageConverter(new RocketMQMessageConverter().getMessageConverter());
        return template;
    }

    @Bean(AliveProperties.ROCKET_CLIENT_NAME)
    public Client rocketAliveClient(RocketMQTemplate aliveRocketMQTemplate, AliveProperties properties) {
        return new RocketAliveClient(aliveRocketMQTemplate, properties);
    }
}
