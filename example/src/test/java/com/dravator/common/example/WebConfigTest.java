package com.dravator.common.example;

import com.dravator.common.web.config.exception.*;
import io.micrometer.core.instrument.MeterRegistry;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotBlank;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.*;
import org.springframework.context.annotation.Import;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.bind.annotation.*;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

@SpringBootTest(properties = "caches.enabled=false")
@AutoConfigureMockMvc
@Import(WebConfigTest.Thrower.class)
@ExtendWith(OutputCaptureExtension.class)
class WebConfigTest {
    @Autowired
    MockMvc mvc;

    @Autowired
    MeterRegistry registry;

    @RestController
    static class Thrower {
        @GetMapping("/fail")
        void fail(@RequestParam boolean server) {
            throw server ? new RESTFull5xxBaseException("down") : new RESTFullBaseException("bad");
        }

        @PostMapping("/valid")
        void valid(@Valid @RequestBody Body body) {
        }
    }

    record Body(@NotBlank String name) {
    }

    @Test
    void advices() throws Exception {
        mvc.perform(get("/fail?server=true")).andExpect(status().is(500)).andExpect(content().string("down"));
        mvc.perform(get("/fail?server=false")).andExpect(status().is(400)).andExpect(content().string("bad"));
        mvc.perform(post("/valid").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(status().is(400)).andExpect(content().string("name: must not be blank"));
        assertThat(registry.get("http.server.requests").tag("exception", "RESTFull5xxBaseException").timer().count()).isEqualTo(1);
    }

    @Test
    void locale(CapturedOutput output) throws Exception {
        mvc.perform(get("/privileges?userId=u&type=2").header("lan", "de"))
                .andExpect(jsonPath("$.locale").value("de")).andExpect(jsonPath("$.privileges").value("all"));
        assertThat(output).contains("ExampleController.privileges took");
        mvc.perform(get("/privileges?userId=u&type=2").header("lan", "xx")).andExpect(status().is(400));
    }
}
