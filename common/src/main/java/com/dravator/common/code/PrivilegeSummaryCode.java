/*
 * Enum of the privilege summary strings, "none" and "all", with a static table that maps each
 * string back to its constant.
 */
package com.dravator.common.code;

import java.util.HashMap;
import java.util.Map;

/**
* 描述:用户权益汇总code
*/
public enum PrivilegeSummaryCode {
    NONE("none"),

    ALL("all");

    private String privilege;

    private static Map<String, PrivilegeSummaryCode> mapOfEnum;
    static {

        Map<String, PrivilegeSummaryCode> map = new HashMap<>();
        for (PrivilegeSummaryCode item : PrivilegeSummaryCode.values()) {
            map.put(item.getPrivilege(), item);
        }
        // Map.copyOf makes the lookup table unmodifiable once the static block has filled it.
        mapOfEnum = Map.copyOf(map);
    }

    PrivilegeSummaryCode(String privilege) {
        this.privilege = privilege;
    }

    /**
     * Matching is exact and case-sensitive: "all" gives ALL, while "ALL" or any other string gives
     * null.
     */
    public static PrivilegeSummaryCode getByPrivilege(String privilege) {
        return mapOfEnum.get(privilege);
    }

    public String getPrivilege() {
        return privilege;
    }
}
