package com.dravator.common.example;

import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.test.web.servlet.MockMvc;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

@SpringBootTest
@AutoConfigureMockMvc
class CacheTest {
    @Autowired
    MockMvc mvc;

    @Autowired
    StringRedisTemplate redis;

    String userId = "cache-" + System.nanoTime();

    String privileges(int type) throws Exception {
        return mvc.perform(get("/privileges?userId=" + userId + "&type=" + type).header("lan", "de")).andReturn().getResponse().getContentAsString();
    }

    @Test
    void cachesPrivileges() throws Exception {
        assertThat(privileges(2)).isEqualTo(privileges(2));
        Set<String> keys = redis.keys("privileges::*" + userId + "*");
        assertThat(keys).hasSize(1);
        assertThat(redis.getExpire(keys.iterator().next())).isBetween(590L, 600L);
        privileges(4);
        assertThat(redis.delete(redis.keys("privileges::*" + userId + "*"))).isEqualTo(2);
    }
}
