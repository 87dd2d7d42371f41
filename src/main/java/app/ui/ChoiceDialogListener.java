/*
 * Stores the picked entry of a choice dialog as the value of one form field in the sale detail
 * view model. The dialog's item index is used directly as a list index, so choices must be in the
 * same order as the items shown.
 */
package app.ui;

import android.content.DialogInterface;

import de.norvevio.mystaffpilot.appointment.sales.detail.SaleDetailActivity;

import java.util.List;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final SaleDetailActivity activity;
    public final List choices;
    public final int fieldId;

    public ChoiceDialogListener(SaleDetailActivity saleDetailActivity, List list, int i) {
        this.activity = saleDetailActivity;
        this.choices = list;
        this.fieldId = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SaleDetailActivity saleDetailActivity = this.activity;
        List list = this.choices;
        // An index outside choices makes List.get throw; nothing here checks the range.
        saleDetailActivity.getViewModel().setFieldValue(this.fieldId, list.get(i));
    }
}
