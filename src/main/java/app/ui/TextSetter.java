/*
 * Callback that writes a String, in upper case, into the view's R.id.button TextView; both kind
 * values run the same steps. A null view or a missing TextView makes it do nothing, and it returns
 * N4.l_2.a.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import de.norvevio.mystaffpilot.R;

public final class TextSetter extends b5.i implements a5.l_2 {

    public final int kind;
    public final View view;

    public TextSetter(View view, int i) {
        super(1);
        this.kind = i;
        this.view = view;
    }

    @Override
    public final Object i(Object it) {
        int i = this.kind;
        String text = (String) it;
        switch (i) {
            case 0:
                TextView textView = null;
                View view = this.view;
                if (view != null) {
                    textView = (TextView) view.findViewById(R.id.button);
                }
                if (textView != null) {
                    // Null text skips the conversion and goes to setText unchanged. toUpperCase()
                    // uses the default locale.
                    if (text != null) {
                        text = text.toUpperCase();
                        b5.h_2.e(text, "toUpperCase(...)");
                    }
                    textView.setText(text);
                }
                return N4.l_2.a;
            default:
                TextView textView2 = null;
                View view2 = this.view;
                if (view2 != null) {
                    textView2 = (TextView) view2.findViewById(R.id.button);
                }
                if (textView2 != null) {
                    // Same handling as kind 0: null stays null, and other text is upper-cased in
                    // the default locale.
                    if (text != null) {
                        text = text.toUpperCase();
                        b5.h_2.e(text, "toUpperCase(...)");
                    }
                    textView2.setText(text);
                }
                return N4.l_2.a;
        }
    }
}
