/*
 * Holds the state of the product sale form: the selected product arrives through refreshEvents,
 * the chosen quantity sits in quantity, and answers to tracking fields collect in fieldValues
 * keyed by field id. Each field change runs areRequiredFieldsFilled and posts the result to
 * isValid. The refreshEvents subscription made in the constructor is collected in disposeBag and
 * disposed in onCleared, so it lasts as long as the view model.
 */
package app.appointment.ui;

import util.Subscriptions;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

import O4.a_2;

import app.tasks.TaskWrapper;

import text.Strings;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.F_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.appointments.SoldItemsViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import de.norvevio.mystaffpilot.models.api.ChoiceModel;
import de.norvevio.mystaffpilot.models.api.SalesItemModel;
import de.norvevio.mystaffpilot.models.api.TrackingFieldModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.internal.functions.Functions;

public final class SalesViewModel extends ViewModel {

    public final SoldItemsViewModel soldItemsViewModel;

    /**
     * Keeps the latest SalesItemModel, so calculateTotal can read it with getValue at any time.
     */
    public final BehaviorSubject refreshEvents;

    public final NumberFormat currencyFormat;

    public final ArrayList disposeBag;

    public final MutableLiveData isValid;

    public final MutableLiveData trackingFields;

    public final MutableLiveData productData;

    public final MutableLiveData statusData;

    public final MutableLiveData selectionData;

    public final F_2 quantity;

    public final String firstTitle;

    public final String secondTitle;

    public final String thirdTitle;

    public final ArrayList quantityChoices;

    public final MutableLiveData fieldValues;

    /** The selected product's name, category and unit price, and the price of the chosen quantity. */
    public final F_2 name = new F_2();

    public final F_2 category = new F_2();

    public final F_2 price = new F_2();

    public final F_2 total = new F_2();

    public SalesViewModel(Application application, SoldItemsViewModel appointmentSoldViewModel) {
        this.soldItemsViewModel = appointmentSoldViewModel;
        this.refreshEvents = BehaviorSubject.create();
        // Amounts are formatted with the German currency format, so a comma separates the cents.
        this.currencyFormat = NumberFormat.getCurrencyInstance(Locale.GERMANY);
        this.disposeBag = new ArrayList();
        this.isValid = new MutableLiveData();
        this.trackingFields = new MutableLiveData();
        this.productData = new MutableLiveData();
        this.statusData = new MutableLiveData();
        this.selectionData = new MutableLiveData();
        this.quantity = new F_2();
        // The three row labels are read once from string resources when the view model is built.
        this.firstTitle = Strings.getString(application, 2131886408, "getString(...)");
        this.secondTitle = Strings.getString(application, 2131886409, "getString(...)");
        this.thirdTitle = Strings.getString(application, 2131886406, "getString(...)");
        this.quantityChoices = new ArrayList();
        this.fieldValues = new MutableLiveData();
        // Quantities 1 to 9 offered for selection
        for (int i10 = 1; i10 < 10; i10++) {
            // Each choice gets the number i10 and its decimal text twice, for example 3, "3", "3".
            this.quantityChoices.add(new ChoiceModel(i10, String.valueOf(i10), String.valueOf(i10)));
        }
        // Refresh events are handled on the main thread. The onNext consumer wraps this view
        // model, and errors go to RxJava's missing-handler default, which reports them to
        // RxJavaPlugins.
        Observable observable = this.refreshEvents.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        a_2 dispatchLambda = new a_2(8, this);
        TaskWrapper onNext = new TaskWrapper(dispatchLambda, 18);
        Consumer onError = Functions.ON_ERROR_MISSING;
        LambdaObserver callbackSubscription2 = new LambdaObserver(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observable.subscribe(callbackSubscription2);
        ArrayList disposeBag = this.disposeBag;
        Intrinsics.checkNotNullParameter(disposeBag, "disposeBag");
        // Storing the observer here is what lets onCleared dispose the subscription.
        disposeBag.add(callbackSubscription2);
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        Subscriptions.disposeAll(this.disposeBag);
    }

    /** Unit price times quantity, formatted like price; empty until a product and quantity are set. */
    public final String calculateTotal() {
        SalesItemModel item = (SalesItemModel) this.refreshEvents.getValue();
        Integer count = (Integer) this.quantity.getValue();
        if (item == null || count == null) {
            return "";
        }
        // Example: a unit price of 1299 cents and a quantity of 3 give 3897 / 100.0 = 38.97,
        // formatted as 38,97 €.
        return this.currencyFormat.format(item.getAmountInCent() * count / 100.0);
    }

    public final boolean areRequiredFieldsFilled() {
        // A missing quantity counts as 0 and fails the 1 to 9 range, which matches the choices
        // built in the constructor.
        Number number = (Integer) this.quantity.getValue();
        int intValue = (number == null ? Integer.valueOf(0) : number).intValue();
        if (1 <= intValue && intValue < 10) {
            List list = (List) this.trackingFields.getValue();
            if (list != null) {
                for (TrackingFieldModel trackingFieldModel : (List<TrackingFieldModel>) list) {
                    if (trackingFieldModel.getRequired()) {
                        // Non-required fields are never looked up, so their values do not affect
                        // validity.
                        HashMap values = (HashMap) this.fieldValues.getValue();
                        MutableLiveData isValid = this.isValid;
                        if (values != null) {
                            Object value = values.get(trackingFieldModel.getId());
                            // A required field counts as filled unless missing or an empty string
                            if (value != null && (!(value instanceof String) || ((CharSequence) value).length() != 0)) {
                                continue;
                            }
                        }
                        // FALSE is posted here only for a missing required field; an out-of-range
                        // quantity returns false without posting.
                        isValid.postValue(Boolean.FALSE);
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    public final void setFieldValue(int i10, Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        MutableLiveData fieldValues = this.fieldValues;
        // The current map is changed in place and set again so that observers of fieldValues are
        // notified, and the first value creates the map. setValue must run on the main thread.
        HashMap cur = (HashMap) fieldValues.getValue();
        if (cur == null) {
            cur = new HashMap();
        }
        // Setting a value equal to the stored one skips the update but still recomputes validity
        // below.
        if (!Intrinsics.areEqual(cur.get(Integer.valueOf(i10)), value)) {
            cur.put(Integer.valueOf(i10), value);
            fieldValues.setValue(cur);
        }
        // postValue delivers asynchronously, so isValid may briefly lag behind fieldValues.
        this.isValid.postValue(Boolean.valueOf(areRequiredFieldsFilled()));
    }
}
