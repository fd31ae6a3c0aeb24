/*
 * Enum of function package codes, each holding a string key, with a static table for finding the
 * constant by that key.
 */
package com.dravator.common.code;

import java.util.HashMap;
import java.util.Map;

/**
* 描述:函数定制套餐
*/
public enum FunctionPackageCode {
    TIPS("tips");

    private String func;

    private static Map<String, FunctionPackageCode> mapOfEnum;

    static {
        Map<String, FunctionPackageCode> map = new HashMap<>();
        for (FunctionPackageCode item : FunctionPackageCode.values()) {
            map.put(item.getFunc(), item);
        }
        // If two constants shared a key, the later one would overwrite the earlier in the HashMap.
        // Map.copyOf then freezes the table and rejects null keys.
        mapOfEnum = Map.copyOf(map);
    }

    /**
     * An unknown key returns null. A null key throws NullPointerException, because the map built
     * by Map.copyOf rejects null lookups.
     */
    public static FunctionPackageCode getByFunc(String func) {
        return mapOfEnum.get(func);
    }

    FunctionPackageCode(String func) {

        this.func = func;
    }


    public String getFunc() {
        return func;
    }
}
