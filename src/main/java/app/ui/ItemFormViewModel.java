/*
 * Form state for adding a sold item. Each input lives in an F_2 holder, and valid tracks whether
 * every required tracking field has a value. setFieldValue writes into the values map and then
 * recomputes valid through areRequiredFieldsFilled. Title, subtitle and hint text are read once
 * from resources, and prices are formatted as German currency.
 */
package app.ui;

import android.app.Application;

import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import app.appointments.SoldItemsViewModel;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.api.SoldItemModel;
import de.norvevio.mystaffpilot.models.api.TrackingFieldModel;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class ItemFormViewModel extends ViewModel {
    public final Application application;
    public final F_2 saleTime;
    public final NumberFormat currencyFormat;
    public final F_2 valid;
    public final String subtitleText;
    public final F_2 itemName;
    public kotlin.jvm.functions.Function1 listener;
    public final F_2 price;
    public final String titleText;
    public final SoldItemsViewModel repository;
    public final F_2 trackingFields;
    public final F_2 values;
    public final String hintText;
    public SoldItemModel soldItem;
    public final F_2 category;

    public ItemFormViewModel(Application application, SoldItemsViewModel soldItemsViewModel) {
        this.application = application;
        this.repository = soldItemsViewModel;
        this.itemName = new F_2();
        this.price = new F_2();
        this.category = new F_2();
        this.saleTime = new F_2();
        this.valid = new F_2();
        this.trackingFields = new F_2();
        this.values = new F_2();
        this.titleText = text.Strings.getString(application, R.string.addTlSalesTitle, "getString(...)");
        this.subtitleText = text.Strings.getString(application, R.string.addTlSalesSubtitle, "getString(...)");
        this.hintText = text.Strings.getString(application, R.string.addTlSalesHintSearch, "getString(...)");
        this.currencyFormat = NumberFormat.getCurrencyInstance(Locale.GERMANY);
        // valid starts as false, so the form counts as incomplete until setFieldValue runs.
        this.valid.i(Boolean.FALSE);
    }

    /**
     * Returns true when the tracking field list is unset, or when each required field has a
     * non-null entry in values that is not an empty String. Other types count as filled, so 0 or
     * false passes. On the first gap it sets valid to false and returns false, but it never sets
     * valid to true itself.
     */
    public final boolean areRequiredFieldsFilled() {
        List list = (List) this.trackingFields.d();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                TrackingFieldModel trackingField = (TrackingFieldModel) it.next();
                if (trackingField.getRequired()) {
                    HashMap map = (HashMap) this.values.d();
                    if (map != null) {
                        Object obj = map.get(trackingField.getId());
                        // For example, a required field whose entry is "" falls through to the
                        // failure path, while "x" moves on to the next field.
                        if (obj != null && (!(obj instanceof String) || ((CharSequence) obj).length() != 0)) {
                            continue;
                        }
                    }
                    this.valid.i(Boolean.FALSE);
                    return false;
                }
            }
        }
        return true;
    }

    public final void setFieldValue(int i, Object obj) {
        b5.h_2.f(obj, "value");
        F_2 valuesData = this.values;
        HashMap map = (HashMap) valuesData.d();
        // A missing map is replaced by a new one, which reaches values only if the write below
        // runs.
        if (map == null) {
            map = new HashMap();
        }
        if (!b5.h_2.a(map.get(Integer.valueOf(i)), obj)) {
            map.put(Integer.valueOf(i), obj);
            valuesData.k(map);
        }
        this.valid.i(Boolean.valueOf(areRequiredFieldsFilled()));
    }
}
