/*
 * Response data for a pushed message, built through the Lombok builder or either constructor.
 */
package com.dravator.common.alive.client.message;

import com.dravator.common.alive.client.message.enumeration.RetCode;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Response extends MqMessage {
    private Integer requestId;

    private RetCode retCode;

    private String rightHost;

    /**
     * Primitive long, so an unset messageId reads as 0 rather than null, unlike the Integer
     * fields.
     */
    private long messageId;

    private Integer sendNum;

    private String extra;
}
