/*
 * Forwards its message unchanged to RESTFullBaseException and adds no state or behaviour of its
 * own.
 */
package com.dravator.common.web.config.exception;

/**
 * 5xx基类异常
 */
public class RESTFull5xxBaseException extends RESTFullBaseException {
    public RESTFull5xxBaseException(String message) {
        super(message);
    }
}
