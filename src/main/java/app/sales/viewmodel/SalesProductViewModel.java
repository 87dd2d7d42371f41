/*
 * Keeps the product lists for the sales product picker and keeps a filtered list in step with the
 * user's category or name filter. The constructor subscribes to the appointment stream, whose
 * unreported sales items fill allItems. It also subscribes to allItems, categoryFilter, nameFilter
 * and categoryItems, each on the io scheduler and observed on the main thread, and stores every
 * observer in disposables for onCleared. applyFilters uses searchFocused to choose between the
 * category filter and the name filter and writes its result to categoryItems.
 * numberOfRowsInSection then counts categoryItems while a filter is active, else selectedItems.
 */
package app.sales.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.appointments.SoldItemsViewModel;
import app.defaults.LambdaConsumer;
import app.serialization.TaggedDispatcher;

import de.norvevio.mystaffpilot.models.api.SalesItemModel;

import util.Subscriptions;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.internal.functions.Functions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;


import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.schedulers.Schedulers;

import subjects.MutableValueFlow;

import text.Strings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SalesProductViewModel extends ViewModel {
    /**
     * Runs after selectedItems or categoryItems change (ViewModelLambda kinds 2 and 5); while
     * null, those changes call nothing.
     */
    public Function0 onDone;
    public Function1 itemListener;
    public final Application application;
    /**
     * Decides which filter applyFilters uses: true means name search, false means category; the
     * focus handler sets it when the search field gains focus.
     */
    public boolean searchFocused;
    public final MutableValueFlow allItems = MutableValueFlow.withValue(new ArrayList());
    public final MutableValueFlow categoryItems = MutableValueFlow.withValue(new ArrayList());
    public final MutableValueFlow selectedItems = MutableValueFlow.withValue(new ArrayList());
    /**
     * An empty string here, or in nameFilter, turns that filter off in applyFilters.
     */
    public final MutableValueFlow categoryFilter = MutableValueFlow.withValue("");
    public final MutableValueFlow nameFilter = MutableValueFlow.withValue("");
    /**
     * Holds every observer made in the constructor so onCleared can dispose them together.
     */
    public final ArrayList disposables = new ArrayList();

    public SalesProductViewModel(Application application, SoldItemsViewModel soldItemsViewModel) {
        this.application = application;
        // Appointments arrive through ViewModelLambda kind 0, which writes unreported sales items
        // into allItems; errors go to kind 1, which logs them.
        Observable appointmentStream = soldItemsViewModel.usePrimaryObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ViewModelLambda viewModelLambda = new ViewModelLambda(this, 0);
        LambdaConsumer appointmentConsumer = new LambdaConsumer(viewModelLambda, 12);
        ViewModelLambda viewModelLambda2 = new ViewModelLambda(this, 1);
        LambdaObserver appointmentObserver = new LambdaObserver(appointmentConsumer, new LambdaConsumer(viewModelLambda2, 13), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        appointmentStream.subscribe(appointmentObserver);
        disposables.add(appointmentObserver);
        // allItems changes pass through two TaggedDispatcher map steps before kind 2 stores the
        // result in selectedItems and calls onDone; no error callback is given, so an error
        // reaches RxJava's missing-error handler.
        Observable allItemsStream = this.allItems.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        TaggedDispatcher taggedDispatcher = new TaggedDispatcher(25);
        TaggedDispatcher taggedDispatcher2 = new TaggedDispatcher(26);
        ViewModelLambda viewModelLambda3 = new ViewModelLambda(this, 2);
        LambdaConsumer allItemsConsumer = new LambdaConsumer(viewModelLambda3, 14);
        Consumer errorHandler = Functions.ON_ERROR_MISSING;
        LambdaObserver allItemsObserver = new LambdaObserver(allItemsConsumer, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Follows RxJava's subscribe contract: a NullPointerException passes straight through,
        // throwIfFatal rethrows fatal errors, and any other failure goes to RxJavaPlugins and is
        // rethrown as the cause of a NullPointerException.
        try {
            Observable categories = allItemsStream.map(taggedDispatcher).map(taggedDispatcher2);
            try {
                categories.subscribe(allItemsObserver);
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(e);
            throw npe;
        }
        disposables.add(allItemsObserver);
        // Both filter flows call applyFilters (kinds 3 and 4) on each emission, so changing either
        // filter recomputes categoryItems.
        Observable categoryFilterStream = this.categoryFilter.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LambdaConsumer categoryFilterConsumer = new LambdaConsumer(new ViewModelLambda(this, 3), 15);
        LambdaObserver categoryFilterObserver = new LambdaObserver(categoryFilterConsumer, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        categoryFilterStream.subscribe(categoryFilterObserver);
        disposables.add(categoryFilterObserver);
        Observable nameFilterStream = this.nameFilter.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LambdaConsumer nameFilterConsumer = new LambdaConsumer(new ViewModelLambda(this, 4), 16);
        LambdaObserver nameFilterObserver = new LambdaObserver(nameFilterConsumer, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        nameFilterStream.subscribe(nameFilterObserver);
        disposables.add(nameFilterObserver);
        // categoryItems changes only trigger onDone (kind 5); the list itself is read later
        // through getValue.
        Observable categoryItemsStream = this.categoryItems.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LambdaConsumer categoryItemsConsumer = new LambdaConsumer(new ViewModelLambda(this, 5), 17);
        LambdaObserver categoryItemsObserver = new LambdaObserver(categoryItemsConsumer, errorHandler, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        categoryItemsStream.subscribe(categoryItemsObserver);
        disposables.add(categoryItemsObserver);
    }

    /**
     * Without search focus, a non-empty categoryFilter keeps the items whose category equals it,
     * and an empty one emits an empty list. With search focus, a non-empty nameFilter keeps the
     * items whose name passes Strings.contains with its flag set, and an empty one passes allItems
     * through. A null allItems emits nothing. Example: items Shampoo and Conditioner with name
     * filter "Sham" give [Shampoo].
     */
    public static final void applyFilters(SalesProductViewModel salesProductViewModel) {
        boolean searchFocused = salesProductViewModel.searchFocused;
        MutableValueFlow mutableValueFlow = salesProductViewModel.allItems;
        MutableValueFlow mutableValueFlow2 = salesProductViewModel.categoryItems;
        if (!searchFocused) {
            MutableValueFlow mutableValueFlow3 = salesProductViewModel.categoryFilter;
            CharSequence charSequence = (CharSequence) mutableValueFlow3.getValue();
            if (charSequence != null && charSequence.length() != 0) {
                Iterable<SalesItemModel> iterable = (List) mutableValueFlow.getValue();
                if (iterable == null) {
                    return;
                }
                ArrayList arrayList = new ArrayList();
                for (SalesItemModel salesItemModel : iterable) {
                    // Intrinsics.areEqual is null-safe, so an item with a null category never
                    // matches a non-empty filter.
                    if (Intrinsics.areEqual(salesItemModel.getCategory(), mutableValueFlow3.getValue())) {
                        arrayList.add(salesItemModel);
                    }
                }
                mutableValueFlow2.emit(arrayList);
                return;
            }
            // Clearing the category filter empties categoryItems, which makes hasActiveFilter
            // false while search is unfocused.
            mutableValueFlow2.emit(new ArrayList());
            return;
        }
        MutableValueFlow mutableValueFlow4 = salesProductViewModel.nameFilter;
        CharSequence charSequence2 = (CharSequence) mutableValueFlow4.getValue();
        if (charSequence2 != null && charSequence2.length() != 0) {
            Iterable<SalesItemModel> iterable2 = (List) mutableValueFlow.getValue();
            if (iterable2 == null) {
                return;
            }
            ArrayList arrayList2 = new ArrayList();
            for (SalesItemModel salesItemModel2 : iterable2) {
                if (Strings.contains(salesItemModel2.getName(), String.valueOf(mutableValueFlow4.getValue()), true)) {
                    arrayList2.add(salesItemModel2);
                }
            }
            mutableValueFlow2.emit(arrayList2);
            return;
        }
        List allItemsList = (List) mutableValueFlow.getValue();
        if (allItemsList == null) {
            return;
        }
        // Emits the same list object that allItems holds, not a copy.
        mutableValueFlow2.emit(allItemsList);
    }

    /** One section: the products of the active filter, else the category names. */
    public final int numberOfRowsInSection(int section) {
        // section is ignored; the count is the size of the chosen list, or 0 when that list is
        // null.
        List rows = (List) (hasActiveFilter() ? this.categoryItems.getValue() : this.selectedItems.getValue());
        return rows == null ? 0 : rows.size();
    }

    public final String titleForSection(int section) {
        return null;
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Stops every subscription made in the constructor, so the flows no longer call into this
        // view model once it is cleared.
        Subscriptions.disposeAll(this.disposables);
    }

    /**
     * True whenever search has focus, even if the result is empty; otherwise true only when
     * categoryItems holds at least one item. Example: no focus and a category filter that matched
     * nothing gives false, so rows come from selectedItems.
     */
    public final boolean hasActiveFilter() {
        if (!this.searchFocused) {
            Collection collection = (Collection) this.categoryItems.getValue();
            if (collection == null || collection.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
