package timeworked.ui;

/**
 * Fixed pairs of a colour resource and an optional text resource. A null textRes carries no label
 * text.
 */
public final class StatusIconKind extends IconStateBase {

    public static final StatusIconKind defaultState = new StatusIconKind(2131034148, null);
    public static final StatusIconKind labeledState = new StatusIconKind(2131034141, 2131886400);

    /**
     * Same colour as accentState, but with a label.
     */
    public static final StatusIconKind accentLabeledState = new StatusIconKind(2131034913, 2131886401);

    public static final StatusIconKind secondaryState = new StatusIconKind(2131034149, null);

    public static final StatusIconKind accentState = new StatusIconKind(2131034913, null);

    public StatusIconKind(int colorRes, Integer textRes) {
        super(colorRes, textRes);
    }
}
