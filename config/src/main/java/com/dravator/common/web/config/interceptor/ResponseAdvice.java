/*
 * Turns RESTFullBaseException and its subclasses into plain-text responses holding the exception
 * message.
 */
package com.dravator.common.web.config.interceptor;

import com.dravator.common.web.config.exception.RESTFull5xxBaseException;
import com.dravator.common.web.config.exception.RESTFullBaseException;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class ResponseAdvice {
    @ExceptionHandler(RESTFullBaseException.class)
    public ResponseEntity<String> handle(RESTFullBaseException e) {
        // RESTFull5xxBaseException maps to 500 and every other subclass to 400; in ExampleTest,
        // "down" gives 500 and "bad" gives 400.
        return ResponseEntity.status(e instanceof RESTFull5xxBaseException ? 500 : 400).body(e.getMessage());
    }
}
