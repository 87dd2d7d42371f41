package colors;

import android.content.Context;

import de.norvevio.mystaffpilot.R;

/** Stub: the shrunk API-23 outline of Context.getColor for the geo check-in circle's fill and stroke colours. */
public final class CircleColors {
    private CircleColors() {
    }

    public static int fillColor(Context context) {
        return context.getColor(R.color.colorPrimaryAlpha10);
    }

    public static int strokeColor(Context context) {
        return context.getColor(R.color.colorPrimary);
    }
}
