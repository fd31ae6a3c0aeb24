package com.dravator.common.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * Stand-in for an Elasticsearch server: answers the client's ping (HEAD /) and 404 to anything else.
 */
public class ElasticsearchStandIn {
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            boolean ping = "HEAD".equals(exchange.getRequestMethod()) && "/".equals(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().add("X-Elastic-Product", "Elasticsearch");
            // Everything except HEAD / gets 404 here; real Elasticsearch serves its full REST API.
            exchange.sendResponseHeaders(ping ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
        return server;
    }
}
