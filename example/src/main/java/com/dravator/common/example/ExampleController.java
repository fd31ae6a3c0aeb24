/*
 * Exposes three endpoints that exercise the shared modules: a cached privilege lookup that takes a
 * locale header, an Elasticsearch ping, and a push that blocks until the push server replies.
 */
package com.dravator.common.example;

import co.elastic.clients.elasticsearch.ElasticsearchClient;
import com.dravator.common.alive.client.Client;
import com.dravator.common.alive.client.message.*;
import com.dravator.common.alive.client.message.enumeration.RetCode;
import com.dravator.common.utils.*;
import com.dravator.common.web.config.exception.RESTFull5xxBaseException;
import lombok.RequiredArgsConstructor;

import java.util.*;
import java.util.concurrent.*;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.web.bind.annotation.*;

@RestController
@RequiredArgsConstructor
public class ExampleController {
    private final ElasticsearchClient elasticsearchClient;

    private final Client rocketAliveClient;

    /**
     * The default key is built from all three arguments, so each combination of locale, userId and
     * type is stored as its own entry in the privileges cache.
     */
    @Cacheable("privileges")
    @GetMapping("/privileges")
    public Map<String, Object> privileges(@RequestHeader(SupportedLocaleUtil.LANGUAGE_HEADER_KEY) Locale locale, String userId, Integer type) {
        return Map.of("locale", locale, "privileges", JudgeUserPrivilegesUtil.getUserPrivileges(userId, type, null));
    }

    @GetMapping("/elasticsearch")
    public boolean elasticsearch() throws Exception {
        // This is true when the server answers the ping with success.
        return elasticsearchClient.ping().value();
    }

    @PostMapping("/push")
    public Set<Response> push(@RequestBody MessageVo message) throws Exception {
        CompletableFuture<Set<Response>> future = new CompletableFuture<>();
        // A negative result skips the wait. Otherwise the callback completes the future, and
        // waiting longer than 10 seconds throws TimeoutException.
        Set<Response> responses = rocketAliveClient.pushAsync(message, future::complete) < 0 ? null : future.get(10, TimeUnit.SECONDS);
        // A null set or any FAIL response becomes a 500 through ResponseAdvice.
        if (responses == null || responses.stream().anyMatch(response -> response.getRetCode() == RetCode.FAIL)) {
            throw new RESTFull5xxBaseException("push failed: " + responses);
        }
        return responses;
    }
}
