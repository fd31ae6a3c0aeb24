/*
 * Enum mapping numeric user type codes 1 to 5 to constants. A static table built once at class
 * load converts Integer or Byte codes back to their constant.
 */
package com.dravator.common.code;

import java.util.HashMap;
import java.util.Map;

/**
* 描述:用户类型
*/
public enum UserTypeCode {
    GENERAL(1),

    VIP(2),

    VIP_GRACE(3),

    VIP_RETENTION(4),

    PRIVILEGE_PACKAGE(5);


    private Integer type;

    private static Map<Integer, UserTypeCode> mapOfEnum;

    static {
        Map<Integer, UserTypeCode> map = new HashMap<>();
        for (UserTypeCode item : UserTypeCode.values()) {
            map.put(item.getType(), item);
        }
        mapOfEnum = Map.copyOf(map);
    }

    UserTypeCode(Integer type) {

        this.type = type;
    }

    /**
     * Returns null for null or an unknown number such as 0 or 6.
     */
    public static UserTypeCode getByType(Integer type) {
        // The explicit null check is needed because the immutable map from Map.copyOf throws on a
        // null key rather than returning null.
        return type == null ? null : mapOfEnum.get(type);
    }

    /**
     * Returns null for null; 3 maps to VIP_GRACE.
     */
    public static UserTypeCode getByType(Byte type) {
        // Integer.valueOf widens the byte unchanged. A Byte 5 becomes Integer 5 and resolves to
        // PRIVILEGE_PACKAGE.
        return getByType(type == null ? null : Integer.valueOf(type));
    }

    public Integer getType() {
        return type;
    }
}
