package com.google.android.material.datepicker;

/**
 * Stub: the obfuscated name of Material's MaterialCalendar as its month/year selector click uses
 * it; a0 hands on to the package-private toggleVisibleSelector (hence this package).
 */
public final class k_2 {
    public final MaterialCalendar calendar;

    public k_2(MaterialCalendar calendar) {
        this.calendar = calendar;
    }

    public void a0() {
        calendar.toggleVisibleSelector();
    }
}
