/*
 * Logs the duration of every call on a @RestController bean as "Class.method took N ms".
 */
package com.dravator.common.web.config.interceptor;

import lombok.extern.slf4j.Slf4j;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;

@Slf4j
@Aspect
public class CommonAop {
    @Around("@within(org.springframework.web.bind.annotation.RestController)")
    public Object around(ProceedingJoinPoint point) throws Throwable {
        long start = System.currentTimeMillis();
        try {
            return point.proceed();
        } finally {
            Signature signature = point.getSignature();
            log.info("{}.{} took {} ms", signature.getDeclaringType().getSimpleName(), signature.getName(), System.currentTimeMillis() - start);
        }
    }
}
