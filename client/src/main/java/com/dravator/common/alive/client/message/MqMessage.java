/*
 * Empty base type that message classes such as Response extend.
 */
package com.dravator.common.alive.client.message;

public class MqMessage {
}
