package com.dravator.common.example;

import com.dravator.common.stubs.ElasticsearchStandIn;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

@SpringBootTest
@AutoConfigureMockMvc
class ElasticsearchTest {
    @Autowired
    MockMvc mvc;

    @DynamicPropertySource
    static void elasticsearch(DynamicPropertyRegistry registry) throws Exception {
        int port = ElasticsearchStandIn.start(0).getAddress().getPort();
        registry.add("spring.data.elasticsearch.addresses", () -> "localhost:" + port);
    }

    @Test
    void ping() throws Exception {
        mvc.perform(get("/elasticsearch")).andExpect(content().string("true"));
    }
}
