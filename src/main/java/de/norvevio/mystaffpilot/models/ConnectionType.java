/*
 * Two connection kinds, each carrying a fixed int code returned by getValue (Mobile 4,
 * MobileViaWifi 5); getEntries returns the cached constant list.
 */
package de.norvevio.mystaffpilot.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ConnectionType {
    Mobile(4),
    MobileViaWifi(5);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    ConnectionType(int value) {

        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }


}
