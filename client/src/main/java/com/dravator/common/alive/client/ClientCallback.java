/*
 * Callback interface that receives the set of responses once an operation completes.
 */
package com.dravator.common.alive.client;

import com.dravator.common.alive.client.message.Response;

import java.util.Set;

public interface ClientCallback {
    void opComplete(Set<Response> responses);
}
