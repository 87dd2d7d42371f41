/*
 * One-argument callback for WebViewActivity; the kind fixed at construction selects the action.
 * The actions are opening a mail client or dialer, building an opt-out dialog model, loading or
 * opening URLs, preparing number-input or alert data for A3.f_2, showing a toast, or resetting to
 * the empty state after an error. Each branch acts on the stored activity or its WebViewModel, and
 * every branch returns N4.l_2.a.
 */
package app.webview;

import android.app.Application;
import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.lambdas.ActionLambda;

import app.appointment.ui.DialogClickListener;

import app.helpers.Helpers;

import app.utils.IntentUtilsKt;

import de.norvevio.mystaffpilot.models.AlertModel;
import de.norvevio.mystaffpilot.models.MsuDialogInfoModel;
import de.norvevio.mystaffpilot.models.OptOutAlertModel;
import de.norvevio.mystaffpilot.models.OptOutInfoModel;
import de.norvevio.mystaffpilot.webView.WebViewActivity;

public final class WebViewCallbackHandler extends b5.i implements a5.l_2 {
    public final int kind;
    public final WebViewActivity activity;

    public WebViewCallbackHandler(WebViewActivity activity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object i(Object obj) {
        Object unit = N4.l_2.a;
        WebViewActivity activity = this.activity;
        switch (kind) {
            case 0: {
                String it = (String) obj;
                b5.h_2.f(it, "recipient");
                // Kind 0 passes the recipient to the email helper.
                IntentUtilsKt.openEmailClient(activity, it);
            }
            break;
            case 1: {
                String it2 = (String) obj;
                b5.h_2.f(it2, "phoneNumber");
                // Kind 1 passes the phone number to the dialer helper.
                IntentUtilsKt.openDialer(activity, it2);
            }
            break;
            // Kind 2 turns opt-out info into an OptOutAlertModel and passes it to onShowDialog
            // when that callback is set. When shouldShowIntro is true, it picks the deactivate
            // message and resource 2131886194. Otherwise it picks the activate message and
            // resource 2131886193.
            case 2: {
                OptOutInfoModel it3 = (OptOutInfoModel) obj;
                b5.h_2.f(it3, "info");
                WebViewModel viewModel = activity.getViewModel();
                viewModel.getClass();
                String message_deactivate = viewModel.shouldShowIntro()
                        ? it3.getMessage_deactivate()
                        : it3.getMessage_activate();
                Application application = viewModel.application;
                String string = viewModel.shouldShowIntro()
                        ? application.getApplicationContext().getString(2131886194)
                        : application.getApplicationContext().getString(2131886193);
                b5.h_2.c(string);
                String str_overtimeSpanDescription = it3.getTitle();
                // A null title falls back to resource string 2131886195.
                if (str_overtimeSpanDescription == null) {
                    str_overtimeSpanDescription = Helpers.getCheckedString(application, 2131886195, "getString(...)");
                }
                // The message from the info is used when present, and the resource string only
                // when it is null. The action is an ActionLambda that refers to
                // WebViewModel.updateOptOutValue.
                OptOutAlertModel model = new OptOutAlertModel(
                        str_overtimeSpanDescription,
                        message_deactivate != null ? message_deactivate : string,
                        Helpers.getCheckedString(application, 2131886191, "getString(...)"),
                        Helpers.getCheckedString(application, 2131886192, "getString(...)"),
                        (kotlin.jvm.functions.Function0) new ActionLambda(0, viewModel, WebViewModel.class, "updateOptOutValue", "updateOptOutValue()V", 0, 20)
                        );

                kotlin.jvm.functions.Function1 function = viewModel.getOnShowDialog();
                if (function != null) {
                    function.invoke(model);
                }
            }
            break;
            // Kind 3 loads a non-null URL with headers. A null URL is ignored.
            case 3: {
                String it4 = (String) obj;
                if (it4 != null) {
                    WebViewActivity.loadUrlWithHeaders(activity, it4);
                }
            }
            break;
            // Kind 4 builds a single-line input field limited to getMaxChars characters and wraps
            // it in a padded FrameLayout.
            case 4: {
                MsuDialogInfoModel it5 = (MsuDialogInfoModel) obj;
                b5.h_2.f(it5, "it");
                int i = WebViewActivity.defaultCode;
                float density = activity.getResources().getDisplayMetrics().density;
                TextView input = new EditText(activity);
                input.setSingleLine();
                // Input type 2 is InputType.TYPE_CLASS_NUMBER, so the field is set up for numeric
                // entry.
                input.setInputType(2);
                input.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(it5.getMaxChars())});
                FrameLayout layout = new FrameLayout(activity);
                layout.addView(input);
                // Padding of 20dp horizontally and 10dp vertically around the input field
                int paddingHorizontal = (int) (20 * density);
                // The int cast cuts off fractions. At density 2.625, the horizontal padding is 52
                // px and the vertical padding is 26 px.
                int paddingVertical = (int) (10 * density);
                layout.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                A3.f_2 builder = new A3.f_2(activity, 2131951617);
                String title = it5.getTitle();
                h.d_2 dVar = (h.d_2) builder.p;
                dVar.d = title;
                dVar.f = it5.getMessage();
                dVar.p = layout;
                String okButtonTitle = it5.getOkButtonTitle();
                // The OK title is paired with DialogClickListener kind 2, which receives the input
                // field. The cancel title gets no listener.
                DialogClickListener listener = new DialogClickListener(activity, 2, input);
                dVar.g = okButtonTitle;
                dVar.h = listener;
                dVar.i = it5.getCancelButtonTitle();
                dVar.j = null;
                builder.h();
            }
            break;
            // Kind 5 opens another WebViewActivity for the URL under the extra key IntentKeyUrl.
            // It uses the activity's requestCode, so the result comes back to this activity.
            case 5: {
                String it6 = (String) obj;
                b5.h_2.f(it6, "it");
                int i2 = WebViewActivity.defaultCode;
                activity.startActivityForResult(new Intent(activity, WebViewActivity.class).putExtra("IntentKeyUrl", it6), activity.requestCode);
            }
            break;
            // Kinds 6 and 7 ignore the error itself and reset the view model through
            // emitEmptyState.
            case 6: {
                b5.h_2.f((Throwable) obj, "<anonymous parameter 0>");
                activity.getViewModel().emitEmptyState();
            }
            break;
            case 7: {
                b5.h_2.f((Throwable) obj, "<anonymous parameter 0>");
                activity.getViewModel().emitEmptyState();
            }
            break;
            // Kind 8 shows the text as a toast. Duration 1 is Toast.LENGTH_LONG.
            case 8: {
                String it7 = (String) obj;
                b5.h_2.f(it7, "it");
                int i3 = WebViewActivity.defaultCode;
                Toast.makeText(activity, it7, 1).show();
            }
            break;
            // Any other kind puts an AlertModel into A3.f_2. The OK title gets listener kind 1,
            // which cancels and calls trimDisposables. The cancel title gets kind 2, which calls
            // emitEmptyState and then cancels.
            default: {
                AlertModel it8 = (AlertModel) obj;
                b5.h_2.f(it8, "it");
                int i4 = WebViewActivity.defaultCode;
                A3.f_2 builder = new A3.f_2(activity, 2131951617);
                h.d_2 dVar = (h.d_2) builder.p;
                dVar.d = it8.getTitle();
                dVar.f = it8.getMessage();
                dVar.g = it8.getOkButtonTitle();
                dVar.h = new WebViewDialogClickListener(activity, 1);
                dVar.i = it8.getCancelButtonTitle();
                dVar.j = new WebViewDialogClickListener(activity, 2);
                builder.h();
            }
            break;
        }
        return unit;
    }
}
