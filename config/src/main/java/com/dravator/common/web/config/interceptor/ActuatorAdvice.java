/*
 * Tags the server request metric with exceptions that controller advice later turns into ordinary
 * responses; ExampleTest checks this for RESTFull5xxBaseException.
 */
package com.dravator.common.web.config.interceptor;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.web.filter.ServerHttpObservationFilter;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;

/**
 * Hands handler exceptions to the request's observation for http.server.requests; resolves none.
 */
@Order(Ordered.HIGHEST_PRECEDENCE)
public class ActuatorAdvice implements HandlerExceptionResolver {
    @Override
    public ModelAndView resolveException(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
        // Without an observation on the request, the context is absent and nothing is recorded.
        ServerHttpObservationFilter.findObservationContext(request).ifPresent(context -> context.setError(ex));
        // Null passes the exception on. Highest precedence places this resolver ahead of the
        // @ExceptionHandler resolver, which would otherwise end the chain first.
        return null;
    }
}
