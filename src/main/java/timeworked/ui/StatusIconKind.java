/*
 * Predefined icon states, each a colour resource with an optional label resource.
 */
package timeworked.ui;

import de.norvevio.mystaffpilot.R;

public final class StatusIconKind extends IconStateBase {

    /**
     * none, neutral and success pass a null text resource; only danger and warning carry a label.
     */
    public static final StatusIconKind none = new StatusIconKind(R.color.tracking_state_none, null);
    public static final StatusIconKind danger = new StatusIconKind(R.color.tracking_state_not_checked_in, R.string.tracking_state_not_checked_in);

    /**
     * Same colour as success, but with a label.
     */
    public static final StatusIconKind warning = new StatusIconKind(R.color.tracking_state_checked_out, R.string.tracking_state_checked_out);

    public static final StatusIconKind neutral = new StatusIconKind(R.color.tracking_state_working, null);

    public static final StatusIconKind success = new StatusIconKind(R.color.tracking_state_checked_out, null);

    /**
     * Public, so states beyond these constants can be built; they compare by identity, as neither
     * this class nor its base overrides equals.
     */
    public StatusIconKind(int colorRes, Integer textRes) {
        super(colorRes, textRes);
    }
}
