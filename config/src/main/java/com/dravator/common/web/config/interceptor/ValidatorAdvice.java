/*
 * Answers request bodies that fail @Valid with 400 and a plain-text list of field errors.
 */
package com.dravator.common.web.config.interceptor;

import java.util.stream.Collectors;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@RestControllerAdvice
public class ValidatorAdvice {
    @ExceptionHandler(MethodArgumentNotValidException.class)
    public ResponseEntity<String> handle(MethodArgumentNotValidException e) {
        // Each error becomes "field: message", joined by a comma and a space, for example "name:
        // must not be blank".
        return ResponseEntity.badRequest().body(e.getFieldErrors().stream().map(f -> f.getField() + ": " + f.getDefaultMessage()).collect(Collectors.joining(", ")));
    }
}
