package de.norvevio.mystaffpilot.models;

import U4.a_2;

import common.AppUtils;

/**
 * Each constant carries a fixed int returned by getValue: Mobile is 4 and MobileViaWifi is 5.
 * These values are independent of the ordinal.
 */
public enum ConnectionType {
    Mobile(4),
    MobileViaWifi(5);

    private static final a_2 $ENTRIES = AppUtils.toEnumEntries(values());
    private final int value;

    public static a_2 getEntries() {
        return $ENTRIES;
    }

    ConnectionType(int value) {

        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }


}
