package com.dravator.common.stubs;

import com.dravator.common.alive.client.message.enumeration.MQTopic;

import java.nio.file.Files;

import org.apache.rocketmq.broker.BrokerController;
import org.apache.rocketmq.common.*;
import org.apache.rocketmq.common.namesrv.NamesrvConfig;
import org.apache.rocketmq.namesrv.NamesrvController;
import org.apache.rocketmq.remoting.netty.*;
import org.apache.rocketmq.remoting.protocol.RemotingCommand;
import org.apache.rocketmq.store.config.MessageStoreConfig;

/**
 * Starts the real RocketMQ name server (9876) and broker (10911) in this JVM, with both MQTopic topics routed.
 */
public class RocketMQServer {
    public static final String NAME_SERVER = "127.0.0.1:9876";

    public static void start() throws Exception {
        System.setProperty(RemotingCommand.REMOTING_VERSION_KEY, Integer.toString(MQVersion.CURRENT_VERSION));
        NettyServerConfig namesrvNetty = new NettyServerConfig();
        namesrvNetty.setListenPort(9876);
        NamesrvController namesrv = new NamesrvController(new NamesrvConfig(), namesrvNetty);
        namesrv.initialize();
        namesrv.start();
        BrokerConfig brokerConfig = new BrokerConfig();
        brokerConfig.setBrokerIP1("127.0.0.1");
        brokerConfig.setNamesrvAddr(NAME_SERVER);
        NettyServerConfig brokerNetty = new NettyServerConfig();
        brokerNetty.setListenPort(10911);
        MessageStoreConfig store = new MessageStoreConfig();
        // Each start uses a new temporary store directory, so no messages survive a restart,
        // unlike a default broker, whose store lives under the user's home directory.
        store.setStorePathRootDir(Files.createTempDirectory("rocketmq").toString());
        BrokerController broker = new BrokerController(brokerConfig, brokerNetty, new NettyClientConfig(), store);
        broker.initialize();
        broker.start();
        for (MQTopic topic : MQTopic.values()) {
            broker.getTopicConfigManager().updateTopicConfig(new TopicConfig(topic.getTopic(), 4, 4));
            while (namesrv.getRouteInfoManager().pickupTopicRouteData(topic.getTopic()) == null) {
                broker.registerBrokerAll(true, false, true);
                Thread.sleep(100);
            }
        }
    }
}
