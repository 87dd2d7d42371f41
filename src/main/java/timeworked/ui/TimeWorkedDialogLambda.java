/*
 * Handles one of several fragment events chosen by kind and always returns Unit: kind 0 shows a
 * text-input dialog from an MsuDialogInfoModel, kind 1 opens a URL in WebViewActivity for a
 * result, kinds 2 and 3 drop pending items after an error, kind 4 shows a toast, and any other
 * kind shows an alert from an AlertModel. Each branch casts its argument to the type it expects,
 * so a mismatched kind and argument throws ClassCastException.
 */
package timeworked.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment;
import de.norvevio.mystaffpilot.models.AlertModel;
import de.norvevio.mystaffpilot.models.MsuDialogInfoModel;
import de.norvevio.mystaffpilot.webView.WebViewActivity;

import app.appointment.ui.DialogClickListener;

import A3.DialogBuilder;

import h.DialogParams;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class TimeWorkedDialogLambda extends Lambda implements Function1 {
    public final int kind;
    public final TimeWorkedFragment fragment;

    public TimeWorkedDialogLambda(TimeWorkedFragment timeWorkedFragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = timeWorkedFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        TimeWorkedFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                MsuDialogInfoModel model = (MsuDialogInfoModel) obj;
                Intrinsics.checkNotNullParameter(model, "it");
                // No context means the fragment is detached; the dialog is then skipped without
                // notice.
                Context context = fragment.getContext();
                if (context != null) {
                    float density = context.getResources().getDisplayMetrics().density;
                    EditText editText = new EditText(context);
                    editText.setSingleLine();
                    editText.setInputType(2);
                    // Caps typed input at the model's maximum character count.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.getMaxChars())});
                    // The wrapper exists so the padding surrounds the text field inside the
                    // dialog.
                    FrameLayout frameLayout = new FrameLayout(context);
                    frameLayout.addView(editText);
                    // Converts 20 and 10 density-independent units to pixels, truncating: at
                    // density 2.0 that is 40 and 20, at 1.5 it is 30 and 15.
                    int horizontalPadding = (int) (20 * density);
                    int verticalPadding = (int) (density * 10);
                    frameLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, 2131951617);
                    builder.setTitle(model.getTitle());
                    builder.setMessage(model.getMessage());
                    builder.setView(frameLayout);
                    // The EditText goes to DialogClickListener so the entered value is still
                    // reachable when the positive button is pressed.
                    builder.setPositiveButton(model.getOkButtonTitle(), new DialogClickListener(fragment, 1, editText));
                    // A null listener leaves the negative button to simply dismiss the dialog.
                    builder.setNegativeButton(model.getCancelButtonTitle(), null);
                    builder.show();
                    break;
                }
                break;
            case 1:
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(url, "it");
                FragmentActivity activity = fragment.getHostActivity();
                // Without a host activity no intent can be built, so nothing is launched.
                if (activity != null) {
                    Intent intent = new Intent(activity, (Class<?>) WebViewActivity.class).putExtra("IntentKeyUrl", url);
                    // The fragment's activityRequestCode tags this launch.
                    fragment.launchForResult(fragment.activityRequestCode, intent);
                    break;
                }
                break;
            case 2:
            case 3:
                Throwable error = (Throwable) obj;
                // The error itself is not used; only the pending items are cleared.
                Intrinsics.checkNotNullParameter(error, "<anonymous parameter 0>");
                fragment.getViewModel().clearPendingItems();
                break;
            case 4:
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(message, "it");
                Toast.makeText(fragment.getContext(), message, 1).show();
                break;
            default:
                AlertModel alertModel = (AlertModel) obj;
                Intrinsics.checkNotNullParameter(alertModel, "it");
                Context dialogContext = fragment.getContext();
                if (dialogContext != null) {
                    DialogBuilder dialogBuilder = new DialogBuilder(dialogContext, 2131951617);
                    String title = alertModel.getTitle();
                    // Title, message and both buttons are written straight into the builder's
                    // DialogParams before show is called.
                    DialogParams params = (DialogParams) dialogBuilder.params;
                    params.title = title;
                    params.message = alertModel.getMessage();
                    String okButtonTitle = alertModel.getOkButtonTitle();
                    // Kind 0 trims pending items after cancelling and kind 1 clears them, so the
                    // two buttons treat pending items differently.
                    TimeWorkedDialogClickListener okListener = new TimeWorkedDialogClickListener(fragment, 0);
                    params.positiveButtonText = okButtonTitle;
                    params.positiveButtonListener = okListener;
                    String cancelButtonTitle = alertModel.getCancelButtonTitle();
                    TimeWorkedDialogClickListener cancelListener = new TimeWorkedDialogClickListener(fragment, 1);
                    params.negativeButtonText = cancelButtonTitle;
                    params.negativeButtonListener = cancelListener;
                    dialogBuilder.show();
                    break;
                }
                break;
        }
        return unit;
    }
}
