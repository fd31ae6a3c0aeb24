package com.dravator.common.web.config.exception;

/**
 * REST基类异常, answered 400 with its message
 */
public class RESTFullBaseException extends RuntimeException {
    /**
     * ResponseAdvice sends this message verbatim as the response body.
     */
    public RESTFullBaseException(String message) {
        super(message);
    }
}
