/*
 * Fills one labelled row of the sale screen from an observed value: the title text view gets a
 * label from the activity's view model and the value text view gets the received value. The type
 * chosen at construction picks firstTitle with a String (0), secondTitle with a String (1), or
 * thirdTitle with an Integer (any other).
 */
package app.appointment.ui;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Lambda;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.appointment.sales.trackProductSale.TrackSaleActivity;

import kotlin.Unit;

public final class SaleTextBinder extends Lambda implements Function1 {

    public final int type;

    public final View view;

    public final TrackSaleActivity activity;

    public SaleTextBinder(View view, TrackSaleActivity trackSaleActivity, int i10) {
        super(1);
        this.type = i10;
        this.view = view;
        this.activity = trackSaleActivity;
    }

    @Override // app.functions.Function1
    public final Object invoke(final Object obj) {
        switch (this.type) {
            case 0: {
                String text1 = (String) obj;
                View view2 = this.view;
                // A null view leaves both texts unset, and each text view is written only if the
                // layout holds it.
                TextView textView = view2 == null ? null : (TextView) view2.findViewById((int) R.id.textFirstTitle/*2131296826*/);
                if (textView != null) {
                    textView.setText(this.activity.getViewModel().firstTitle);
                }
                TextView textView2 = view2 == null ? null : (TextView) view2.findViewById((int) R.id.textFirstValue/*2131296824*/);
                if (textView2 != null) {
                    textView2.setText(text1);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String text2 = (String) obj;
                View view2 = this.view;
                // Writes to the same two text views as type 0; only the title and the value
                // differ.
                TextView findViewById = view2 == null ? null : (TextView) view2.findViewById((int) R.id.textFirstTitle/*2131296826*/);
                if (findViewById != null) {
                    findViewById.setText(this.activity.getViewModel().secondTitle);
                }
                TextView textView3 = view2 == null ? null : (TextView) view2.findViewById((int) R.id.textFirstValue/*2131296824*/);
                if (textView3 != null) {
                    textView3.setText(text2);
                }
                return Unit.INSTANCE;
            }
            default: {
                Integer integer = (Integer) obj;
                // A null Integer shows as an empty string, and 3 shows as "3".
                String valueOf = integer == null ? "" : String.valueOf(integer);
                View view3 = this.view;
                // Unlike types 0 and 1, the view and the value text view are used without a null
                // check, so both must exist here.
                TextView value_text = (TextView) view3.findViewById((int) R.id.textFirstValue/*2131296824*/);
                TextView title_text = (TextView) view3.findViewById((int) R.id.textFirstTitle/*2131296826*/);
                if (title_text != null) {
                    title_text.setText(this.activity.getViewModel().thirdTitle);
                }
                value_text.setText(valueOf);
                return Unit.INSTANCE;
            }
        }
    }
}
