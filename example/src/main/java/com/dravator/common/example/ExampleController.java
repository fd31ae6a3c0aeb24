package com.dravator.common.example;

import co.elastic.clients.elasticsearch.ElasticsearchClient;
import com.dravator.common.utils.JudgeUserPrivilegesUtil;
import com.dravator.common.utils.SupportedLocaleUtil;
import lombok.RequiredArgsConstructor;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RestController;

/**
 * The host's handlers over the starters.
 */
@RestController
@RequiredArgsConstructor
public class ExampleController {
    private final ElasticsearchClient elasticsearchClient;

    @Cacheable("privileges")
    @GetMapping("/privileges")
    public Map<String, Object> privileges(@RequestHeader(SupportedLocaleUtil.LANGUAGE_HEADER_KEY) Locale locale, String userId, Integer type) {
        return Map.of("locale", locale, "privileges", JudgeUserPrivilegesUtil.getUserPrivileges(userId, type, null));
    }

    @GetMapping("/elasticsearch")
    public boolean elasticsearch() throws IOException {
        return elasticsearchClient.ping().value();
    }
}
