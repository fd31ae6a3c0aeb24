/*
 * Bundles one converter configuration and four advice or aspect classes into a single Spring Boot
 * auto-configuration, so any application that loads it gets all five registered together.
 */
package com.dravator.common.web.config.autoconf;

import com.dravator.common.web.config.ConverterConfiguration;
import com.dravator.common.web.config.interceptor.ActuatorAdvice;
import com.dravator.common.web.config.interceptor.CommonAop;
import com.dravator.common.web.config.interceptor.ResponseAdvice;
import com.dravator.common.web.config.interceptor.ValidatorAdvice;

import org.springframework.boot.autoconfigure.AutoConfiguration;
import org.springframework.context.annotation.Import;

@AutoConfiguration
@Import(value = {
        ConverterConfiguration.class,
        ActuatorAdvice.class,
        CommonAop.class,
        ResponseAdvice.class,
        ValidatorAdvice.class
})
public class WebConfigAutoConfiguration {

}
