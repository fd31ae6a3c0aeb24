/*
 * Integration test that boots the example application against an in-JVM RocketMQ broker,
 * AlivePushServerStandIn, ElasticsearchStandIn on a free port and Redis reached through
 * StringRedisTemplate, then drives the endpoints through MockMvc. It covers the exception advices
 * and their metric tag, locale conversion and the timing log, Redis caching and TTL, the
 * Elasticsearch ping, and push replies. It also checks that a name server nobody listens on makes
 * pushAsync return -1.
 */
package com.dravator.common.example;

import com.dravator.common.alive.client.Client;
import com.dravator.common.alive.client.autoconfig.AliveAutoConfiguration;
import com.dravator.common.alive.client.message.MessageVo;
import com.dravator.common.stubs.*;
import com.dravator.common.web.config.exception.*;
import io.micrometer.core.instrument.MeterRegistry;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.boot.test.system.*;
import org.springframework.context.annotation.Import;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.test.context.*;
import org.springframework.test.web.servlet.*;
import org.springframework.web.bind.annotation.*;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.http.MediaType.APPLICATION_JSON;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

@SpringBootTest
@AutoConfigureMockMvc
@Import(ExampleTest.Thrower.class)
@ExtendWith(OutputCaptureExtension.class)
class ExampleTest {
    @Autowired
    MockMvc mvc;

    @Autowired
    MeterRegistry meters;

    @Autowired
    StringRedisTemplate redis;

    /**
     * JUnit creates a new instance for each test, so every test gets its own user ID and cache
     * keys of different tests and runs never collide.
     */
    String userId = "u" + System.nanoTime();

    /**
     * This pattern matches every cached privileges entry for this user, whatever locale and type
     * are in the key.
     */
    String keys = "privileges::*" + userId + "*";

    /**
     * A test-only controller that throws both exception types so the advices can be checked.
     */
    @RestController
    static class Thrower {
        @PostMapping("/fail")
        void fail(@Valid @RequestBody Body body) {
            throw body.server ? new RESTFull5xxBaseException("down") : new RESTFullBaseException("bad");
        }
    }

    /**
     * name must be non-blank to pass validation; a missing server flag becomes false, which leads
     * to the 400 path.
     */
    record Body(@NotBlank String name, boolean server) {
    }

    @BeforeAll
    static void servers() throws Exception {
        RocketMQServer.start();
        AlivePushServerStandIn.start();
    }

    /**
     * This runs while the context is built: port 0 lets the OS choose a free port, and the client
     * is pointed at it before its beans exist.
     */
    @DynamicPropertySource
    static void elasticsearch(DynamicPropertyRegistry registry) throws Exception {
        int port = ElasticsearchStandIn.start(0).getAddress().getPort();
        registry.add("spring.data.elasticsearch.addresses", () -> "localhost:" + port);
    }

    /**
     * Removes this instance's cache entries so no keys are left behind in Redis.
     */
    @AfterEach
    void clean() {
        redis.delete(redis.keys(keys));
    }

    ResultActions privileges(String lan, int type) throws Exception {
        return mvc.perform(get("/privileges?userId=" + userId + "&type=" + type).header("lan", lan));
    }

    ResultActions send(String path, String body) throws Exception {
        return mvc.perform(post(path).contentType(APPLICATION_JSON).content(body));
    }

    @Test
    void advices() throws Exception {
        // A 5xx exception gives 500 with its message, a plain one gives 400, and a blank name
        // fails validation before the handler runs.
        send("/fail", "{\"name\":\"n\",\"server\":true}").andExpect(status().is(500)).andExpect(content().string("down"));
        send("/fail", "{\"name\":\"n\"}").andExpect(status().is(400)).andExpect(content().string("bad"));
        send("/fail", "{}").andExpect(status().is(400)).andExpect(content().string("name: must not be blank"));
        // Only the 500 call carries this exception tag, because the other calls throw different
        // exception types.
        assertThat(meters.get("http.server.requests").tag("exception", "RESTFull5xxBaseException").timer().count()).isEqualTo(1);
    }

    @Test
    void locale(CapturedOutput output) throws Exception {
        // The Locale serializes as "de", and type 2 yields all privileges.
        privileges("de", 2).andExpect(jsonPath("$.locale").value("de")).andExpect(jsonPath("$.privileges").value("all"));
        // This requires the CommonAop timing line to appear in the captured output.
        assertThat(output).contains("ExampleController.privileges took");
        // "xx" is unsupported, so the header converts to null and the request is answered with
        // 400.
        privileges("xx", 2).andExpect(status().is(400));
    }

    @Test
    void cache() throws Exception {
        String first = privileges("de", 2).andReturn().getResponse().getContentAsString();
        // The second call must return exactly the cached body.
        privileges("de", 2).andExpect(content().string(first));
        // Exactly one key must exist, with 590 to 600 seconds left, so the configured time-to-live
        // must be about ten minutes.
        assertThat(redis.keys(keys)).singleElement().satisfies(key -> assertThat(redis.getExpire(key)).isBetween(590L, 600L));
        // A different type is a different key, which gives two entries.
        privileges("de", 4);
        assertThat(redis.keys(keys)).hasSize(2);
    }

    @Test
    void elasticsearch() throws Exception {
        // ElasticsearchStandIn answers HEAD / with 200, so the ping reports true.
        mvc.perform(get("/elasticsearch")).andExpect(content().string("true"));
    }

    @Test
    void push() throws Exception {
        // The reply echoes requestId 7, and sendNum counts the two user IDs.
        send("/push", "{\"requestId\":7,\"userIds\":[\"a\",\"b\"]}").andExpect(jsonPath("$.length()").value(1))
                .andExpect(jsonPath("$[0].retCode").value("SUCCESS")).andExpect(jsonPath("$[0].requestId").value(7))
                .andExpect(jsonPath("$[0].sendNum").value(2));
        // With no userIds the message goes to the broadcast topic, and sendNum is 0.
        send("/push", "{}").andExpect(jsonPath("$[0].sendNum").value(0));
    }

    @Test
    void unreachable() {
        // Starts only the alive auto-configuration against a port nothing listens on. pushAsync
        // must return -1, and the callback fails the test if it is ever called.
        new ApplicationContextRunner().withUserConfiguration(AliveAutoConfiguration.class)
                .withPropertyValues("alive.push.rocketmq.name-server=localhost:1", "alive.push.rocketmq.producer.group=down")
                .run(context -> assertThat(context.getBean(Client.class).pushAsync(new MessageVo(), responses -> {
                    throw new AssertionError("called");
                })).isEqualTo(-1));
    }
}
