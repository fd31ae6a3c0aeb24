package com.dravator.common.web.config;

import com.dravator.common.utils.SupportedLocaleUtil;

import java.util.Locale;

import org.springframework.format.FormatterRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Converts a language to its default supported Locale, null if unsupported.
 */
public class ConverterConfiguration implements WebMvcConfigurer {
    @Override
    public void addFormatters(FormatterRegistry registry) {
        // Unsupported languages convert to null, which a required lan header turns into 400, as
        // ExampleTest expects.
        registry.addConverter(String.class, Locale.class, SupportedLocaleUtil::getDefaultLocale);
    }
}
