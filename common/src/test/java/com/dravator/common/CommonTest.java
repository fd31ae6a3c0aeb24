/*
 * Unit tests for the shared utilities: privilege lookup by user type, reverse lookups on the code
 * enums, and the supported-locale tables.
 */
package com.dravator.common;

import com.dravator.common.code.*;
import com.dravator.common.utils.*;
import org.junit.jupiter.api.Test;

import java.util.Locale;

import static org.junit.jupiter.api.Assertions.*;

class CommonTest {
    @Test
    void privileges() {
        // For a non-empty user ID, types 1 and 4 give none and types 2, 3 and 5 give all. An empty
        // ID gives none for every type.
        for (int type = 1; type <= 5; type++) {
            assertEquals(type == 1 || type == 4 ? "none" : "all", JudgeUserPrivilegesUtil.getUserPrivileges("u", type, null));
            assertEquals("none", JudgeUserPrivilegesUtil.getUserPrivileges("", type, null));
        }
        // A null type must give none rather than throw.
        assertEquals("none", JudgeUserPrivilegesUtil.getUserPrivileges("u", null, null));
    }

    @Test
    void codes() {
        assertEquals(UserTypeCode.VIP_GRACE, UserTypeCode.getByType(3));
        // The byte overload must agree with the int overload.
        assertEquals(UserTypeCode.VIP_GRACE, UserTypeCode.getByType((byte) 3));
        // Unknown keys give null instead of throwing.
        assertNull(UserTypeCode.getByType(6));
        assertEquals(PrivilegeSummaryCode.ALL, PrivilegeSummaryCode.getByPrivilege("all"));
        assertNull(PrivilegeSummaryCode.getByPrivilege("some"));
        assertEquals(FunctionPackageCode.TIPS, FunctionPackageCode.getByFunc("tips"));
        assertNull(FunctionPackageCode.getByFunc("x"));
    }

    @Test
    void locales() {
        assertTrue(SupportedLocaleUtil.support("de"));
        assertFalse(SupportedLocaleUtil.support("xx"));
        assertEquals(Locale.GERMAN, SupportedLocaleUtil.getDefaultLocale("de"));
        assertNull(SupportedLocaleUtil.getDefaultLocale("xx"));
        assertTrue(SupportedLocaleUtil.getLocales("de").contains(Locale.GERMAN));
        // The count of language-only locales is fixed at 22, so adding or dropping a supported
        // language fails this test.
        assertEquals(22, SupportedLocaleUtil.getSupportedLocalesWithoutArea().size());
    }
}
