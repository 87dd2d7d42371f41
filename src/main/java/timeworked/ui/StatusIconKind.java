package timeworked.ui;

/**
 * Fixed pairs of a colour resource and an optional text resource. A null textRes carries no label
 * text.
 */
public final class StatusIconKind extends IconStateBase {

    public static final StatusIconKind none = new StatusIconKind(2131034148, null);
    public static final StatusIconKind danger = new StatusIconKind(2131034141, 2131886400);

    /**
     * Same colour as success, but with a label.
     */
    public static final StatusIconKind warning = new StatusIconKind(2131034913, 2131886401);

    public static final StatusIconKind neutral = new StatusIconKind(2131034149, null);

    public static final StatusIconKind success = new StatusIconKind(2131034913, null);

    public StatusIconKind(int colorRes, Integer textRes) {
        super(colorRes, textRes);
    }
}
