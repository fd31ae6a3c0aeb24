/*
 * Outcome of a push; RocketAliveClient reports send exceptions as FAIL.
 */
package com.dravator.common.alive.client.message.enumeration;

/**
 * 推送结果
 */
public enum RetCode {
    SUCCESS,

    FAIL
}
