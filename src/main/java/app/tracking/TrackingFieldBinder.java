/*
 * Observer of a screen's tracking-field list that owns the rows it generates and their LiveData
 * observers. Each call first tears down everything the previous call added, then builds one row
 * per field. Input goes back to the view model through a per-screen handler, and an observer on
 * the view model's values keeps the row's display current. Kind selects the binding type, the view
 * model type and the kind numbers passed to the shared helper classes, so a kind that does not
 * match the activity fails with ClassCastException.
 */
package app.tracking;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.appointment.ui.ChoiceSelectHandler;
import app.appointment.ui.DialogClickListener;
import app.base.BaseActivity;
import app.databinding.ActivitySaleDetailBinding;
import app.databinding.ActivityTrackSaleBinding;
import app.layout.SortComparator;
import app.tabs.ObserverWrapper;
import app.ui.ChoiceDialogListener;
import app.ui.ChoiceTitleBinder;
import app.ui.DialogShowListener;
import app.ui.ProductClickListener;
import app.ui.SalesItemUpdater;
import app.ui.TextFieldBinder;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.appointment.sales.detail.SaleDetailActivity;
import de.norvevio.mystaffpilot.appointment.sales.trackProductSale.TrackSaleActivity;
import de.norvevio.mystaffpilot.models.api.ChoiceModel;
import de.norvevio.mystaffpilot.models.api.TrackingFieldModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one row per tracking field in the screen's content layout, before its last child, and
 * replaces them when the field list changes. Kind 2 is the sale detail screen, any other kind the
 * track-sale screen: a choice field opens a dialog of its choices, a text field writes every change,
 * a scannable field gets a scan button. The rows show the values the view model holds.
 */
public final class TrackingFieldBinder extends Lambda implements Function1 {
    public final BaseActivity activity;
    public final int kind;
    public final Object binding;
    /**
     * These lists hold the rows and observers added by the last call. Keeping them lets the next
     * call remove exactly those and leave the layout's other children alone.
     */
    private final List<View> rows = new ArrayList<>();
    private final List<Observer> observers = new ArrayList<>();

    public TrackingFieldBinder(BaseActivity activity, int kind, Object binding) {
        super(1);
        this.activity = activity;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object obj) {
        boolean detail = kind == 2;
        LinearLayout content = detail ? ((ActivitySaleDetailBinding) binding).contentLayout : ((ActivityTrackSaleBinding) binding).contentLayout;
        LiveData values = detail ? ((SaleDetailActivity) activity).getViewModel().values : ((TrackSaleActivity) activity).getViewModel().fieldValues;
        // Teardown runs before the null check, so a null field list clears the form.
        for (View row : rows) {
            content.removeView(row);
        }
        rows.clear();
        // If the old observers were not removed, they would keep updating rows no longer in the
        // layout and would pile up with every list change.
        for (Observer observer : observers) {
            values.removeObserver(observer);
        }
        observers.clear();
        List<TrackingFieldModel> fields = (List<TrackingFieldModel>) obj;
        if (fields == null) {
            return Unit.INSTANCE;
        }
        for (TrackingFieldModel field : fields) {
            int id = field.getId();
            View row;
            Observer observer;
            if (field.getChoices() != null) {
                row = activity.getLayoutInflater().inflate(R.layout.view_sale_form_row, content, false);
                ((TextView) row.findViewById(R.id.textFirstTitle)).setText(field.getTitle());
                // The choices are sorted once with a comparator chosen per screen. The dialog
                // titles and its listener share this sorted list, so a tapped index maps to the
                // choice shown at that position.
                List<ChoiceModel> choices = CollectionsKt.sortedWith(field.getChoices(), new SortComparator(detail ? 6 : 8));
                String[] titles = new String[choices.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = choices.get(i).getTitle();
                }
                // The dialog is created once per row and reused for every tap.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme).setTitle(field.getTitle());
                if (detail) {
                    builder.setItems(titles, new ChoiceDialogListener((SaleDetailActivity) activity, choices, id));
                } else {
                    builder.setItems(titles, new DialogClickListener(new ChoiceSelectHandler((TrackSaleActivity) activity, id, 0), 0, choices));
                }
                row.setOnClickListener(new DialogShowListener(builder.create(), detail ? 0 : 1));
                observer = new ObserverWrapper(6, new ChoiceTitleBinder((TextView) row.findViewById(R.id.textFirstValue), id, detail ? 0 : 1));
            } else {
                row = activity.getLayoutInflater().inflate(R.layout.view_tracking_field_text, content, false);
                ((TextView) row.findViewById(R.id.textFirstTitle)).setText(field.getTitle());
                EditText input = row.findViewById(R.id.fieldInput);
                // Every text change passes the full current text to the handler. On the track-sale
                // screen this is the same ChoiceSelectHandler class that choice rows use, with
                // kind 1.
                Function1 onChange = detail ? new SalesItemUpdater(activity, id, 0) : new ChoiceSelectHandler((TrackSaleActivity) activity, id, 1);
                input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Only the final text matters, so the other two watcher methods stay
                        // empty.
                        onChange.invoke(s.toString());
                    }
                });
                if (field.isScannable()) {
                    View scan = row.findViewById(R.id.scanButton);
                    scan.setVisibility(View.VISIBLE);
                    scan.setOnClickListener(new ProductClickListener(activity, id, detail ? 0 : 2));
                }
                observer = new ObserverWrapper(6, new TextFieldBinder(id, input, detail ? 0 : 1));
            }
            // Inserting at childCount - 1 keeps the layout's last child below the fields; with
            // three children the row goes in at index 2. In an empty layout the index is -1, and
            // addView appends.
            content.addView(row, content.getChildCount() - 1);
            rows.add(row);
            // The observation is tied to the activity's lifecycle, so it also ends when the
            // activity is destroyed.
            values.observe(activity, observer);
            observers.add(observer);
        }
        return Unit.INSTANCE;
    }
}
