/*
 * Fills a row made of a subtitle view and an edit view each time it receives a string. The
 * subtitle gets one of three texts from the sale detail view model, picked by kind: subtitleText
 * for kind 0, hintText for kind 1 and titleText for any other kind. The edit view gets the
 * received string. Each child view is looked up on every call, and a null row or a missing child
 * is skipped instead of failing.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.appointment.sales.detail.SaleDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaleLabelBinder extends Lambda implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    public final SaleDetailActivity activity;
    public final View view;

    /**
     * Argument order is row view, activity, then kind.
     */
    public SaleLabelBinder(View view, SaleDetailActivity saleDetailActivity, int i) {
        super(1);
        this.kind = i;
        this.activity = saleDetailActivity;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        SaleDetailActivity saleDetailActivity = this.activity;
        String str = (String) obj;
        switch (i) {
            case 0: {
                View view = this.view;
                // A null row view or a row without this child leaves the subtitle unchanged.
                TextView subtitleView = view != null ? (TextView) view.findViewById(R.id.subtitle_text_view) : null;
                if (subtitleView != null) {
                    // The view model text is read on each call, so it reflects the value current
                    // at that moment.
                    subtitleView.setText(saleDetailActivity.getViewModel().subtitleText);
                }
                TextView editView = view != null ? (TextView) view.findViewById(R.id.edit_text_view) : null;
                if (editView != null) {
                    // The received string is shown as it is, whatever kind was chosen.
                    editView.setText(str);
                    break;
                }
                break;
            }
            case 1: {
                View view = this.view;
                TextView subtitleView = view != null ? (TextView) view.findViewById(R.id.subtitle_text_view) : null;
                if (subtitleView != null) {
                    subtitleView.setText(saleDetailActivity.getViewModel().hintText);
                }
                TextView editView = view != null ? (TextView) view.findViewById(R.id.edit_text_view) : null;
                if (editView != null) {
                    editView.setText(str);
                    break;
                }
                break;
            }
            default: {
                View view = this.view;
                TextView subtitleView = view != null ? (TextView) view.findViewById(R.id.subtitle_text_view) : null;
                if (subtitleView != null) {
                    subtitleView.setText(saleDetailActivity.getViewModel().titleText);
                }
                TextView editView = view != null ? (TextView) view.findViewById(R.id.edit_text_view) : null;
                if (editView != null) {
                    editView.setText(str);
                    break;
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
