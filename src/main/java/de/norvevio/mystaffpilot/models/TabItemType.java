package de.norvevio.mystaffpilot.models;

import U4.a_2;

import common.AppUtils;

/**
 * values() lists the constants in declaration order, and $ENTRIES is built from that order.
 */
public enum TabItemType {
    Native,
    Web;

    private static final a_2 $ENTRIES = AppUtils.toEnumEntries(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
