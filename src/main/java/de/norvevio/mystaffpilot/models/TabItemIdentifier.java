/*
 * Six tab identifiers in a fixed declaration order, which getEntries returns as a cached list;
 * name() and valueOf use the lowercase constant names.
 */
package de.norvevio.mystaffpilot.models;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum TabItemIdentifier {
    dashboard,
    appointment,
    invoices,
    myjobs,
    calendar,
    academy;
    
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
