/*
 * Text view that sets its typeface from a font asset when it is built from layout attributes. Each
 * instance reads the asset again, and a missing asset makes createFromAsset throw.
 */
package de.norvevio.mystaffpilot.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewMedium extends AppCompatTextView {
    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/MontserratMedium.ttf");
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
