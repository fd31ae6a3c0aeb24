/*
 * Reduces a user id and numeric user type to the privilege summary string "all" or "none", using
 * UserTypeCode to interpret the type.
 */
package com.dravator.common.utils;

import com.dravator.common.code.PrivilegeSummaryCode;
import com.dravator.common.code.UserTypeCode;

import java.util.Arrays;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class JudgeUserPrivilegesUtil {

    public static String getUserPrivileges(String userId, Integer type, String privileges) {
        // A null or empty user id yields "none" before the type is examined.
        if (StringUtils.isEmpty(userId)) {
            return PrivilegeSummaryCode.NONE.getPrivilege();
        }

        // Type 2 or 3 yields "all". A null or unknown type resolves to null, which the list does
        // not contain.
        if (Arrays.asList(UserTypeCode.VIP, UserTypeCode.VIP_GRACE).contains(UserTypeCode.getByType(type))) {
            return PrivilegeSummaryCode.ALL.getPrivilege();
        }

        if (Objects.equals(UserTypeCode.PRIVILEGE_PACKAGE, UserTypeCode.getByType(type))) {
            return PrivilegeSummaryCode.ALL.getPrivilege();
        }

        // Types 1 and 4, null and unknown codes all end here with "none".
        return PrivilegeSummaryCode.NONE.getPrivilege();
    }
}
