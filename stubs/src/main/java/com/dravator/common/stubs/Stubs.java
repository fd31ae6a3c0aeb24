package com.dravator.common.stubs;

/**
 * Starts the stand-ins and RocketMQ for the example.
 */
public class Stubs {
    public static void main(String[] args) throws Exception {
        ElasticsearchStandIn.start(9200);
        RocketMQServer.start();
        AlivePushServerStandIn.start();
    }
}
