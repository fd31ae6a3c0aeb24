/*
 * Declares a push operation that takes a message and a callback which receives responses.
 */
package com.dravator.common.alive.client;

import com.dravator.common.alive.client.message.MessageVo;

public interface Client {
    int pushAsync(MessageVo message, ClientCallback callback);
}
