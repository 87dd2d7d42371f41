/*
 * Holds an icon state's colour resource id and an optional, nullable text resource id.
 */
package timeworked.ui;

public abstract class IconStateBase {

    public final Integer textRes;

    public final int colorRes;

    public IconStateBase(int colorRes, Integer textRes) {
        this.textRes = textRes;
        this.colorRes = colorRes;
    }
}
