/*
 * Builds, once at class load, a table from each TabItemIdentifier ordinal to a case number from 1
 * to 6 for appointment, dashboard, invoices, myjobs, calendar and academy. Ordinals not set here
 * keep 0.
 */
package app.main;

import de.norvevio.mystaffpilot.models.TabItemIdentifier;

/**
 * Maps each tab item identifier ordinal to its switch case index.
 */
public abstract class TabItemSwitchMap {
    public static final int[] $SwitchMap$de$norvevio$mystaffpilot$models$TabItemIdentifier;

    static {
        int[] mapping = new int[TabItemIdentifier.values().length];
        // Each store is guarded on its own, so a constant that cannot be resolved at run time
        // leaves its slot at 0 while the others still load.
        try {
            mapping[TabItemIdentifier.appointment.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TabItemIdentifier.dashboard.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TabItemIdentifier.invoices.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TabItemIdentifier.myjobs.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TabItemIdentifier.calendar.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TabItemIdentifier.academy.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$de$norvevio$mystaffpilot$models$TabItemIdentifier = mapping;
    }
}
