/*
 * Shows one sold item with its category, name, price, time of sale and tracking fields, and lets
 * the user fill in those fields. onCreate checks the required views, builds the binding and
 * registers a keyboard listener. It sets click listeners, connects view-model values to views and
 * inserts four detail rows into the content layout. It then finds the sold item from the intent
 * id, takes the tracking fields from whichever loaded appointment has the same id, and fills the
 * view model from the matching sales item and the stored field values. pendingTrackingFieldId is
 * shared state between the activity and a scan result. When a scan comes back, onActivityResult
 * writes the scanned text into that field and clears it.
 */
package de.norvevio.mystaffpilot.appointment.sales.detail;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.appointments.SoldItemsViewModel;
import app.base.BaseActivity;
import app.databinding.ActivitySaleDetailBinding;
import datetime.DateTimeParser;
import O4.a_2;
import app.lambdas.ViewModelLambda;
import app.layout.SortComparator;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import app.tabs.ObserverWrapper;
import app.tracking.TrackingFieldBinder;
import app.ui.ItemFormViewModel;
import app.ui.SaleDetailClickListener;
import app.ui.SaleLabelBinder;
import app.ui.TextSetter;
import app.ui.ViewStateBinder;
import app.util.ContentFrameBuilder;

import ui.keyboard.KeyboardVisibilityListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.SoldItemsDataModel;
import de.norvevio.mystaffpilot.models.api.AppointmentModel;
import de.norvevio.mystaffpilot.models.api.ChoiceModel;
import de.norvevio.mystaffpilot.models.api.SalesItemModel;
import de.norvevio.mystaffpilot.models.api.SalesTrackingModel;
import de.norvevio.mystaffpilot.models.api.SoldItemModel;
import de.norvevio.mystaffpilot.models.api.TrackingFieldModel;
import de.norvevio.mystaffpilot.models.api.TrackingFieldValueModel;
import de.norvevio.mystaffpilot.views.TextViewMedium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class SaleDetailActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The view model is created on first access through getViewModel and the same instance is
     * reused afterwards.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelLambda(this, 1));
    public final ItemFormViewModel getViewModel() { return (ItemFormViewModel) viewModelLazy.getValue(); }
    /**
     * Null when no tracking field is waiting for a scan result; onActivityResult reads it, applies
     * the scan to that field and resets it to null.
     */
    public Integer pendingTrackingFieldId = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492895, null, false);
        // Each required view is looked up in turn; the first missing one is reported below.
        int missingId = 2131296364;
        // The button and footer found here are kept in the binding and given click listeners
        // below.
        Button selectButton = (Button) B5.f_2.h(view, 2131296364);
        if (selectButton != null) {
            missingId = 2131296373;
            FrameLayout footer = (FrameLayout) B5.f_2.h(view, 2131296373);
            if (footer != null) {
                missingId = 2131296406;
                if ((ConstraintLayout) B5.f_2.h(view, 2131296406) != null) {
                    missingId = 2131296494;
                    if ((Guideline) B5.f_2.h(view, 2131296494) != null) {
                        // The root is taken before the remaining checks; from here on, missingId
                        // is set in the else branches, so the id reported is still the first one
                        // missing.
                        LinearLayout root = (LinearLayout) view;
                        if ((FrameLayout) B5.f_2.h(view, 2131296542) != null) {
                            LinearLayout contentLayout = (LinearLayout) B5.f_2.h(view, 2131296547);
                            if (contentLayout != null) {
                                if ((ScrollView) B5.f_2.h(view, 2131296710) != null) {
                                    if ((TextViewMedium) B5.f_2.h(view, 2131296789) != null) {
                                        Toolbar toolbar = (Toolbar) B5.f_2.h(view, 2131296808);
                                        if (toolbar != null) {
                                            TextViewMedium titleView = (TextViewMedium) B5.f_2.h(view, 2131296826);
                                            if (titleView != null) {
                                                ActivitySaleDetailBinding binding = new ActivitySaleDetailBinding(root, selectButton, footer, contentLayout, toolbar, titleView);
                                                ViewStateBinder viewStateChanged = new ViewStateBinder(binding, 0);
                                                // The listener is added to the view returned by
                                                // ContentFrameBuilder.contentView and receives the
                                                // state binder built on the line above. A global
                                                // layout listener is called on every layout pass of
                                                // that view tree.
                                                ContentFrameBuilder.contentView(this).getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, viewStateChanged));
                                                setContentView(root);
                                                E(toolbar);
                                                selectButton.setOnClickListener(new SaleDetailClickListener(this, 0));
                                                footer.setOnClickListener(new SaleDetailClickListener(this, 1));
                                                // itemName is observed twice, here and again for the
                                                // item row further down, so each new name reaches
                                                // both the binding and that row.
                                                getViewModel().itemName.e(this, new ObserverWrapper(4, new ViewStateBinder(binding, 1)));
                                                getViewModel().valid.e(this, new ObserverWrapper(4, new ViewStateBinder(binding, 2)));
                                                getViewModel().trackingFields.e(this, new ObserverWrapper(4, new TrackingFieldBinder(this, 2, binding)));
                                                getViewModel().listener = new a_2(4, this);
                                                // Rows are inflated without a parent and attached to
                                                // the content layout only by the addView calls
                                                // below.
                                                View categoryRow = getLayoutInflater().inflate(2131493012, null);
                                                getViewModel().category.e(this, new ObserverWrapper(4, new TextSetter(categoryRow, 0)));
                                                View itemsRow = getLayoutInflater().inflate(R.layout.textview_item_sale_detail, null);
                                                getViewModel().itemName.e(this, new ObserverWrapper(4, new SaleLabelBinder(itemsRow, this, 2)));
                                                View totalsRow = getLayoutInflater().inflate(R.layout.textview_item_sale_detail, null);
                                                getViewModel().price.e(this, new ObserverWrapper(4, new SaleLabelBinder(totalsRow, this, 0)));
                                                View metaRow = getLayoutInflater().inflate(R.layout.textview_item_sale_detail, null);
                                                getViewModel().saleTime.e(this, new ObserverWrapper(4, new SaleLabelBinder(metaRow, this, 1)));
                                                // Each row is inserted just before the current last
                                                // child, and the count is read again for each
                                                // insert. Starting from children [A, B], the result
                                                // is [A, category, item, total, meta, B], so the
                                                // rows keep this order and B stays last.
                                                contentLayout.addView(categoryRow, contentLayout.getChildCount() - 1);
                                                contentLayout.addView(itemsRow, contentLayout.getChildCount() - 1);
                                                contentLayout.addView(totalsRow, contentLayout.getChildCount() - 1);
                                                contentLayout.addView(metaRow, contentLayout.getChildCount() - 1);
                                                // Without the extra the id is -1, and the lookups
                                                // below then match only an item whose id is -1; if
                                                // none does, the view model is left unfilled.
                                                int itemId = getIntent().getIntExtra("item-id", -1);
                                                ItemFormViewModel itemFormViewModel = getViewModel();
                                                SoldItemsViewModel repository = itemFormViewModel.repository;
                                                // The local list is null until the repository has a
                                                // value, and the search then goes straight to the
                                                // loaded data.
                                                Iterable localItems = (ArrayList) repository.soldItemsList.getValue();
                                                SoldItemModel soldItem;
                                                // Local items are searched first, then the loaded sold items
                                                lookup: {
                                                    if (localItems != null) {
                                                        Iterator iterator = localItems.iterator();
                                                        Object element;
                                                        // The loop stops at the first element whose id
                                                        // equals itemId; when the iterator runs out, element
                                                        // is set to null to mark no match, so later
                                                        // duplicates are never seen.
                                                        do {
                                                            if (!iterator.hasNext()) {
                                                                element = null;
                                                                break;
                                                            }
                                                            element = iterator.next();
                                                        } while (((SoldItemModel) element).getId() != itemId);
                                                        soldItem = (SoldItemModel) element;
                                                        if (soldItem != null) {
                                                            break lookup;
                                                        }
                                                    }
                                                    // With no loaded data, or no values in it, the item
                                                    // counts as not found.
                                                    SoldItemsDataModel soldItemsData = (SoldItemsDataModel) repository.soldItemsData.getValue();
                                                    Iterable allValues;
                                                    if (soldItemsData != null && (allValues = soldItemsData.getAllValues()) != null) {
                                                        Iterator iterator = allValues.iterator();
                                                        Object element;
                                                        do {
                                                            if (!iterator.hasNext()) {
                                                                element = null;
                                                                break;
                                                            }
                                                            element = iterator.next();
                                                        } while (((SoldItemModel) element).getId() != itemId);
                                                        soldItem = (SoldItemModel) element;
                                                    } else {
                                                        soldItem = null;
                                                    }
                                                }
                                                // If the item is not found, nothing is set on the
                                                // view model and the views keep whatever the
                                                // observers last received.
                                                if (soldItem != null) {
                                                    int appointmentId = soldItem.getAppointmentId();
                                                    BehaviorSubject primaryAppointment = repository.primaryAppointment;
                                                    NullableWrapper primary = (NullableWrapper) primaryAppointment.getValue();
                                                    AppointmentModel appointment;
                                                    SalesTrackingModel tracking;
                                                    List<TrackingFieldModel> fields;
                                                    // Tracking fields come from the primary appointment
                                                    // only when its id equals the sold item's
                                                    // appointment id. If it matches but has no sales
                                                    // tracking, fields stay null and the secondary
                                                    // appointment is not consulted.
                                                    if (primary != null
                                                            && (appointment = (AppointmentModel) primary.getModel()) != null
                                                            && appointmentId == appointment.getId()) {
                                                        // The subject's current value is read again here
                                                        // rather than reusing the value checked above.
                                                        NullableWrapper primary2 = (NullableWrapper) primaryAppointment.getValue();
                                                        AppointmentModel appointment2;
                                                        if (primary2 != null
                                                                && (appointment2 = (AppointmentModel) primary2.getModel()) != null
                                                                && (tracking = appointment2.getSalesTracking()) != null) {
                                                            fields = tracking.getTrackingFields();
                                                        } else {
                                                            fields = null;
                                                        }
                                                    } else {
                                                        // Otherwise the secondary appointment is used under
                                                        // the same id rule; when neither appointment
                                                        // matches, fields is null and the form is left
                                                        // empty.
                                                        BehaviorSubject secondaryAppointment = repository.secondaryAppointment;
                                                        NullableWrapper value = (NullableWrapper) secondaryAppointment.getValue();
                                                        if (value == null) {
                                                            fields = null;
                                                        } else {
                                                            AppointmentModel appointment2 = (AppointmentModel) value.getModel();
                                                            if (appointment2 == null || appointmentId != appointment2.getId()) {
                                                                fields = null;
                                                            } else {
                                                                NullableWrapper value2 = (NullableWrapper) secondaryAppointment.getValue();
                                                                if (value2 == null) {
                                                                    fields = null;
                                                                } else {
                                                                    AppointmentModel appointment3 = (AppointmentModel) value2.getModel();
                                                                    if (appointment3 == null) {
                                                                        fields = null;
                                                                    } else {
                                                                        tracking = appointment3.getSalesTracking();
                                                                        if (tracking == null) {
                                                                            fields = null;
                                                                        } else {
                                                                            fields = tracking.getTrackingFields();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Both the tracking fields and the sales item must
                                                    // be present before any view-model value is set.
                                                    if (fields != null) {
                                                        SalesItemModel item = repository.findSalesItem(soldItem.getAppointmentId(), soldItem.getItemId());
                                                        if (item != null) {
                                                            // The found sold item is stored on the view model
                                                            // alongside the displayed values.
                                                            itemFormViewModel.soldItem = soldItem;
                                                            itemFormViewModel.itemName.i(item.getName());
                                                            // Cents are divided by 100.0, so the division is
                                                            // done in floating point: 1299 becomes 12.99 before
                                                            // currency formatting, whereas integer division
                                                            // would give 12.
                                                            itemFormViewModel.price.i(itemFormViewModel.currencyFormat.format(item.getAmountInCent() / 100.0));
                                                            itemFormViewModel.category.i(item.getCategory());
                                                            String timeOfSale = soldItem.getTimeOfSale();
                                                            // A sale without a readable time of sale shows an
                                                            // empty time (Joda would print the current time for null).
                                                            DateTime timeOfSaleDate = timeOfSale == null ? null : DateTimeParser.instance.parse(timeOfSale);
                                                            // Joda's medium date-time style is used for display.
                                                            String formattedTime = timeOfSaleDate == null ? "" : DateTimeFormat.mediumDateTime().print(timeOfSaleDate);
                                                            itemFormViewModel.saleTime.i(formattedTime);
                                                            itemFormViewModel.trackingFields.k(O4.h_2.d0(fields, new SortComparator(7)));
                                                            // Field id -> raw value, or the matching choice for choice fields
                                                            HashMap mapOf = new HashMap<>();
                                                            // For each stored value, the first field with the
                                                            // same id is found. Values whose field id is absent
                                                            // from fields are skipped.
                                                            for (TrackingFieldValueModel trackingFieldValueModel : soldItem.getTrackingFieldValues()) {
                                                                Iterator<TrackingFieldModel> it = fields.iterator();
                                                                Object element;
                                                                do {
                                                                    if (!it.hasNext()) {
                                                                        element = null;
                                                                        break;
                                                                    }
                                                                    element = it.next();
                                                                } while (((TrackingFieldModel) element).getId()
                                                                        != trackingFieldValueModel.getTrackingFieldId());
                                                                TrackingFieldModel field = (TrackingFieldModel) element;
                                                                if (field != null) {
                                                                    // A field without choices keeps the stored value as
                                                                    // it is; for a field with choices, the matching
                                                                    // ChoiceModel is stored instead.
                                                                    if (field.getChoices() == null) {
                                                                        mapOf.put(trackingFieldValueModel.getTrackingFieldId(),
                                                                                trackingFieldValueModel.getValue());
                                                                        continue;
                                                                    }
                                                                    Iterator<ChoiceModel> it3 = field.getChoices().iterator();
                                                                    Object element3;
                                                                    // The search stops at the first choice that b5.h_2.a
                                                                    // pairs with the stored value; element3 is null if
                                                                    // none does.
                                                                    do {
                                                                        if (!it3.hasNext()) {
                                                                            element3 = null;
                                                                            break;
                                                                        }
                                                                        element3 = it3.next();
                                                                    } while (!b5.h_2.a(((ChoiceModel) element3).getValue(),
                                                                            trackingFieldValueModel.getValue()));
                                                                    ChoiceModel choice = (ChoiceModel) element3;
                                                                    // A choice value with no matching choice is left out
                                                                    // of the map. Example: fields 5 (free text) and 7
                                                                    // (choices A, B) with values (5,"x"), (7,"B"),
                                                                    // (9,"y") give {5:"x", 7:choice B}, and 9 is
                                                                    // dropped.
                                                                    if (choice != null) {
                                                                        mapOf.put(trackingFieldValueModel.getTrackingFieldId(), choice);
                                                                    }
                                                                }
                                                            }
                                                            itemFormViewModel.values.k(mapOf);
                                                            // Validity is computed last, after the item, the
                                                            // fields and the value map have been set.
                                                            itemFormViewModel.valid.i(itemFormViewModel.areRequiredFieldsFilled());
                                                        }
                                                    }
                                                }
                                                // This return is reached only when every required
                                                // view was found, whether or not the sold item was.
                                                return;
                                            }
                                            // These branches record which view was missing when a
                                            // check above failed.
                                            missingId = 2131296826;
                                        } else {
                                            missingId = 2131296808;
                                        }
                                    } else {
                                        missingId = 2131296789;
                                    }
                                } else {
                                    missingId = 2131296710;
                                }
                            } else {
                                missingId = 2131296547;
                            }
                        } else {
                            missingId = 2131296542;
                        }
                    }
                }
            }
        }
        // The id of the first absent view is turned into its resource name and reported in a
        // NullPointerException.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ZXing's parseActivityResult returns null when the request code does not belong to its
        // scan request, and getContents is null when the scan was cancelled.
        IntentResult activityResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (activityResult != null) {
            String resultValue = activityResult.getContents();
            if (resultValue != null) {
                Number trackingFieldId = this.pendingTrackingFieldId;
                // A scan is applied only when a tracking field is waiting for it. The field is
                // cleared afterwards so a later result cannot overwrite it, and a handled scan is
                // not passed to the superclass.
                if (trackingFieldId != null) {
                    getViewModel().setFieldValue(trackingFieldId.intValue(), resultValue);
                    this.pendingTrackingFieldId = null;
                    return;
                }
            }
        }
        // Results that are not scans, cancelled scans and scans with no waiting field go to the
        // default handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
