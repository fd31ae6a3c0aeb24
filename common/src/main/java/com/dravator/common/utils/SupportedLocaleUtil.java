/*
 * Builds lookup tables once, at class load, from the JVM's available locales whose language is in
 * a fixed set of codes. It answers whether a language or an exact locale is supported, and returns
 * a language's locales or its default locale. The static block fills a flat list of locales and a
 * grouping by language. Each LanguageLocales picks the default for its language.
 */
package com.dravator.common.utils;

import jakarta.annotation.Nonnull;
import jakarta.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class SupportedLocaleUtil {

    
    public static final String LANGUAGE_HEADER_KEY = "lan"; //Headers中用户语言的key

    //支持的语种
    private static final Set<String> SUPPORTED_LANGUAGES = Set.of("zh"/* 简体中文 */, "da"/* 丹麦语 */, "nl"/* 荷兰语 */,
            "en", "fi", "fr", "de", "el", "hi", "hu", "id", "it", "ja", "ko", "no", "pt", "ru", "sr", "es", "sv", "th", "tr");
    // a language may mapping to multiple locales
    private static final Map<String, LanguageLocales> LANGUAGE_LOCALES = new HashMap<>(SUPPORTED_LANGUAGES.size());
    /**
     * Holds every available locale whose language is supported; 60 is only the initial capacity.
     */
    private static final List<Locale> SUPPORTED_LOCALES = new ArrayList<>(60);

    static {
        // peek adds each matching locale to SUPPORTED_LOCALES as the stream is collected.
        // groupingBy then gathers, for example, all "fr" locales into one list. A listed language
        // with no available locale gets no LANGUAGE_LOCALES entry.
        Arrays.stream(Locale.getAvailableLocales())
                .filter(locale -> SUPPORTED_LANGUAGES.contains(locale.getLanguage()))
                .peek(SUPPORTED_LOCALES::add)
                .collect(Collectors.groupingBy(Locale::getLanguage, Collectors.toList()))
                .forEach((k, v) -> LANGUAGE_LOCALES.put(k, new LanguageLocales(v)));
    }

    /**
     * 是否支持此语言
     *
     * @param language 语言
     */
    public static boolean support(String language) {
        return SUPPORTED_LANGUAGES.contains(language);
    }
   
    public static boolean support(Locale locale) {
        // Uses Locale.equals, so country and variant must match an available locale exactly, not
        // just the language.
        return SUPPORTED_LOCALES.contains(locale);
    }

    /**
     * 通过language获取默认的locale(不支持语言返回null)
     */
    @Nullable
    public static Locale getDefaultLocale(String language) {
        if (SupportedLocaleUtil.support(language)) {
            return LANGUAGE_LOCALES.get(language).getDefaultLocale();
        } else {
            return null;
        }
    }

    /**
     * 获取每个language对应的默认locale
     * 有多个locale时取country为空的locale
     */
    public static List<Locale> getSupportedLocalesWithoutArea() {
        // Gives one default per grouped language, in HashMap iteration order, so the list order is
        // not fixed. toList returns an unmodifiable list.
        return LANGUAGE_LOCALES.values().stream().map(LanguageLocales::getDefaultLocale).toList();
    }

    @Nonnull
    public static Set<String> getSupportedLanguage() {
        return SUPPORTED_LANGUAGES;
    }

    /**
     * return locales in given language
     *
     * @param language language
     */
    @Nullable
    public static List<Locale> getLocales(String language) {
        if (support(language)) {
            // Returns the list held by LanguageLocales itself.
            return LANGUAGE_LOCALES.get(language).getLocales();
        }
        return null;
    }


    private static class LanguageLocales {
        private final Locale defaultLocale;
        private final List<Locale> locales;

        private LanguageLocales(List<Locale> locales) {
            this.locales = locales;
            // With several locales, the first one whose country is blank becomes the default, for
            // example "fr" rather than "fr_FR". If none is blank, orElseThrow fails class
            // initialization.
            if (locales.size() > 1) {
                // find a locale with blank country
                this.defaultLocale = locales.stream()
                        .filter(l -> StringUtils.isBlank(l.getCountry()))
                        .findFirst()
                        .orElseThrow();
            } else {
                // A lone locale is the default whatever its country.
                this.defaultLocale = locales.get(0);
            }
        }

        public Locale getDefaultLocale() {
            return defaultLocale;
        }

        public List<Locale> getLocales() {
            return locales;
        }
    }

}
