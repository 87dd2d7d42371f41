/*
 * Immutable snapshot of the time-worked screen: job title, check-in icon state, status icon,
 * duration text, visibility flags and pause details. New states come from copy, which takes each
 * field either from an existing state or from a passed value under a bit mask, and equals,
 * hashCode and toString all work over the same twelve fields in declaration order. checkinState is
 * the one field that must be non-null: copy rejects null and hashCode dereferences it.
 */
package timeworked.ui;

import kotlin.jvm.internal.Intrinsics;

public final class TimeWorkedState {

    public final String jobTitle;
    /**
     * Compared with equals, which neither IconStateBase nor StatusIconKind overrides, so two
     * states match here only when they share the same icon-state instance.
     */
    public final IconStateBase checkinState;

    public final Integer statusIcon;

    public final String workingDuration;

    public final boolean showDuration;
    public final boolean showCheckinButton;

    public final boolean hideCheckinBar;
    /**
     * May be null; the item click listener opens it only when set.
     */
    public final String pauseUrl;
    public final Integer secondsPausedTotal;
    public final String pausedSince;
    public final Integer currentPauseTimeInSeconds;
    public final boolean isPauseAvailable;

    /**
     * Stores the values as given, without any checks.
     */
    public TimeWorkedState(String jobTitle, IconStateBase checkinState, Integer statusIcon, String workingDuration, boolean showDuration, boolean showCheckinButton, boolean hideCheckinBar, String pauseUrl, Integer secondsPausedTotal, String pausedSince, Integer currentPauseTimeInSeconds, boolean isPauseAvailable) {
        this.jobTitle = jobTitle;
        this.checkinState = checkinState;
        this.statusIcon = statusIcon;
        this.workingDuration = workingDuration;
        this.showDuration = showDuration;
        this.showCheckinButton = showCheckinButton;
        this.hideCheckinBar = hideCheckinBar;
        this.pauseUrl = pauseUrl;
        this.secondsPausedTotal = secondsPausedTotal;
        this.pausedSince = pausedSince;
        this.currentPauseTimeInSeconds = currentPauseTimeInSeconds;
        this.isPauseAvailable = isPauseAvailable;
    }

    // Each set bit in mask keeps the matching field of the given state instead of the passed value.
    public static TimeWorkedState copy(TimeWorkedState timeWorkedState, String jobTitle, IconStateBase checkinState, Integer statusIcon, String workingDuration, boolean showDuration, boolean showCheckinButton, boolean hideCheckinBar, String pauseUrl, Integer secondsPausedTotal, String pausedSince, Integer currentPauseTimeInSeconds, boolean isPauseAvailable, int mask) {
        // Bits run from 1 for jobTitle up to 2048 for isPauseAvailable, one per field in
        // declaration order. Example: mask 4087, which is all twelve bits 4095 minus 8, keeps
        // every field of the given state except workingDuration, which takes the passed value;
        // mask 0 takes every passed value.
        String newJobTitle = (mask & 1) != 0 ? timeWorkedState.jobTitle : jobTitle;
        IconStateBase newCheckinState;
        if ((mask & 2) != 0) {
            newCheckinState = timeWorkedState.checkinState;
        } else {
            newCheckinState = checkinState;
        }
        Integer newStatusIcon = (mask & 4) != 0 ? timeWorkedState.statusIcon : statusIcon;
        String newWorkingDuration = (mask & 8) != 0 ? timeWorkedState.workingDuration : workingDuration;
        boolean newShowDuration = (mask & 16) != 0 ? timeWorkedState.showDuration : showDuration;
        boolean newShowCheckinButton = (mask & 32) != 0 ? timeWorkedState.showCheckinButton : showCheckinButton;
        boolean newHideCheckinBar = (mask & 64) != 0 ? timeWorkedState.hideCheckinBar : hideCheckinBar;
        String newPauseUrl = (mask & 128) != 0 ? timeWorkedState.pauseUrl : pauseUrl;
        Integer newSecondsPausedTotal = (mask & 256) != 0 ? timeWorkedState.secondsPausedTotal : secondsPausedTotal;
        String newPausedSince = (mask & 512) != 0 ? timeWorkedState.pausedSince : pausedSince;
        Integer newCurrentPauseTimeInSeconds = (mask & 1024) != 0 ? timeWorkedState.currentPauseTimeInSeconds : currentPauseTimeInSeconds;
        boolean newIsPauseAvailable = (mask & 2048) != 0 ? timeWorkedState.isPauseAvailable : isPauseAvailable;
        // Fails on a null source state even when mask is 0 and no field was read from it.
        timeWorkedState.getClass();
        // Only checkinState is checked, after the mask is applied, so a null passed with bit 2 set
        // is fine.
        Intrinsics.checkNotNullParameter(newCheckinState, "checkinState");
        return new TimeWorkedState(newJobTitle, newCheckinState, newStatusIcon, newWorkingDuration, newShowDuration, newShowCheckinButton, newHideCheckinBar, newPauseUrl, newSecondsPausedTotal, newPausedSince, newCurrentPauseTimeInSeconds, newIsPauseAvailable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeWorkedState)) {
            return false;
        }
        TimeWorkedState timeWorkedState = (TimeWorkedState) obj;
        // Every field must match; the nullable ones go through Intrinsics.areEqual, which treats
        // two nulls as equal.
        if (!Intrinsics.areEqual(this.jobTitle, timeWorkedState.jobTitle) || !Intrinsics.areEqual(this.checkinState, timeWorkedState.checkinState) || !Intrinsics.areEqual(this.statusIcon, timeWorkedState.statusIcon) || !Intrinsics.areEqual(this.workingDuration, timeWorkedState.workingDuration) || this.showDuration != timeWorkedState.showDuration || this.showCheckinButton != timeWorkedState.showCheckinButton || this.hideCheckinBar != timeWorkedState.hideCheckinBar || !Intrinsics.areEqual(this.pauseUrl, timeWorkedState.pauseUrl) || !Intrinsics.areEqual(this.secondsPausedTotal, timeWorkedState.secondsPausedTotal) || !Intrinsics.areEqual(this.pausedSince, timeWorkedState.pausedSince) || !Intrinsics.areEqual(this.currentPauseTimeInSeconds, timeWorkedState.currentPauseTimeInSeconds)) {
            return false;
        }
        return this.isPauseAvailable == timeWorkedState.isPauseAvailable;
    }

    @Override
    public final int hashCode() {
        String str = this.jobTitle;
        int i = 0;
        // Standard 31-based hash in field order, with 0 for each null and 1231 or 1237 for true or
        // false, the values Boolean.hashCode uses. Example: a null jobTitle contributes 0, so the
        // running value starts as checkinState.hashCode() times 31.
        int hash = (this.checkinState.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31;
        Integer num = this.statusIcon;
        int hash2 = (hash + (num == null ? 0 : num.hashCode())) * 31;
        String duration = this.workingDuration;
        int hash3 = (((((((hash2 + (duration == null ? 0 : duration.hashCode())) * 31) + (this.showDuration ? 1231 : 1237)) * 31) + (this.showCheckinButton ? 1231 : 1237)) * 31) + (this.hideCheckinBar ? 1231 : 1237)) * 31;
        String str2 = this.pauseUrl;
        int hash4 = (hash3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num2 = this.secondsPausedTotal;
        int hash5 = (hash4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str3 = this.pausedSince;
        int hash6 = (hash5 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num3 = this.currentPauseTimeInSeconds;
        if (num3 != null) {
            i = num3.hashCode();
        }
        // The last field is added without a further multiply, closing the chain.
        return ((hash6 + i) * 31) + (this.isPauseAvailable ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order under the prefix State(.
        StringBuilder sb = new StringBuilder("State(jobTitle=");
        sb.append(this.jobTitle);
        sb.append(", checkinState=");
        sb.append(this.checkinState);
        sb.append(", statusIcon=");
        sb.append(this.statusIcon);
        sb.append(", workingDuration=");
        sb.append(this.workingDuration);
        sb.append(", showDuration=");
        sb.append(this.showDuration);
        sb.append(", showCheckinButton=");
        sb.append(this.showCheckinButton);
        sb.append(", hideCheckinBar=");
        sb.append(this.hideCheckinBar);
        sb.append(", pauseUrl=");
        sb.append(this.pauseUrl);
        sb.append(", secondsPausedTotal=");
        sb.append(this.secondsPausedTotal);
        sb.append(", pausedSince=");
        sb.append(this.pausedSince);
        sb.append(", currentPauseTimeInSeconds=");
        sb.append(this.currentPauseTimeInSeconds);
        sb.append(", isPauseAvailable=");
        sb.append(this.isPauseAvailable);
        sb.append(")");
        return sb.toString();
    }
}
