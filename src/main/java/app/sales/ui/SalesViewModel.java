/*
 * Prepares the sales list data by merging the repository's sold-item streams with the current
 * appointment. It groups the matching items into two list sections, derives a total label and the
 * button and header flags, and starts loading sold items. Each subscription is made in the
 * constructor on the I/O scheduler, with results delivered on the Android main thread, kept in one
 * list and disposed together in onCleared. The fragment reads the sections through
 * titleForSection, numberOfSections and numberOfRowsInSection, and learns of updates through
 * changeListener, which SalesUpdateFunction invokes after each change.
 */
package app.sales.ui;

import android.app.Application;

import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import de.norvevio.mystaffpilot.models.SoldItemGroupModel;
import de.norvevio.mystaffpilot.models.api.SalesItemModel;
import de.norvevio.mystaffpilot.models.api.SoldItemModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.layout.SortComparator;

import app.serialization.TaggedDispatcher;

import text.Strings;

import util.Subscriptions;

import io.reactivex.rxjava3.exceptions.Exceptions;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import app.appointments.SoldItemsViewModel;

import rx.LambdaAdapter;

import C4.p_2;
import C4.s_2;

import kotlin.collections.EmptyList;
import O4.h_2;

import io.reactivex.rxjava3.core.Scheduler;

import kotlin.jvm.functions.Function0;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.Pair;

public final class SalesViewModel extends ViewModel {
    public final Application application;
    public final SoldItemsViewModel repository;
    /**
     * Set by SalesFragment.onCreate. It may still be null when early results arrive, and the
     * update callbacks check for that.
     */
    public Function0 changeListener;
    public final String sectionTitle;
    public final F_2 fabVisibility = new F_2();
    public final F_2 deactivateSales = new F_2();
    /**
     * The locale is fixed to Germany, so amounts use German currency style whatever the device
     * locale is.
     */
    public final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.GERMANY);
    /**
     * Each observer created in the constructor is added here so that onCleared can dispose all of
     * them.
     */
    public final ArrayList subscriptions = new ArrayList();
    /**
     * Both section lists start empty, so the adapter sees zero rows until the first emissions have
     * been grouped.
     */
    public List groupedItems = EmptyList.INSTANCE;
    public List soldItems = EmptyList.INSTANCE;
    /**
     * Null until the first total arrives, so section 0 has no title before then.
     */
    public String totalLabel;

    public SalesViewModel(Application application, SoldItemsViewModel repository) {
        this.application = application;
        this.repository = repository;
        // Resolved once at construction and reused as the title of section 1.
        this.sectionTitle = Strings.getString(application, 2131886372, "getString(...)");
        Observable soldItemsSource = repository.soldItemsObservable;
        Intrinsics.checkNotNull(soldItemsSource, "source1");
        Observable appointmentSource = repository.usePrimaryObservable;
        Intrinsics.checkNotNull(appointmentSource, "source2");
        BiFunction pairCombiner = Pair::new;
        // combineLatest waits until both sources have emitted, then emits a Pair of the latest
        // values whenever either one changes. For example, a new appointment re-filters the last
        // sold-item list.
        Observable salesWithAppointment = Observable.combineLatest(soldItemsSource, appointmentSource, pairCombiner);
        Observable soldItemsData = repository.soldItemsData;
        Intrinsics.checkNotNull(soldItemsData, "source1");
        // The same appointment source is paired with the sold-item data. This pair feeds
        // soldItems, while the pair above feeds groupedItems.
        Observable dataWithAppointment = Observable.combineLatest(soldItemsData, appointmentSource, pairCombiner);
        Scheduler backgroundScheduler = Schedulers.io();

        // Work runs on backgroundScheduler. Results are handled on the main thread, the same scheduler
        // used below as mainThread, where changeListener refreshes the view.
        Observable salesStream = salesWithAppointment.subscribeOn(backgroundScheduler).observeOn(AndroidSchedulers.mainThread());
        LambdaAdapter salesConsumer = new LambdaAdapter(new SalesUpdateFunction(this, 4), 4);
        Consumer missingErrorHandler = Functions.ON_ERROR_MISSING;
        // These streams share that handler for errors. Only the appointment stream below logs its own
        // errors.
        s_2 salesObserver = new s_2(salesConsumer, missingErrorHandler);
        salesStream.subscribe(salesObserver);
        subscriptions.add(salesObserver);

        Observable soldItemsStream = dataWithAppointment.subscribeOn(backgroundScheduler).observeOn(AndroidSchedulers.mainThread());
        LambdaAdapter soldItemsConsumer = new LambdaAdapter(new SalesUpdateFunction(this, 5), 10);
        s_2 soldItemsObserver = new s_2(soldItemsConsumer, missingErrorHandler);
        soldItemsStream.subscribe(soldItemsObserver);
        subscriptions.add(soldItemsObserver);

        // Maps sold items to their sales items and reduces them to the total shown in the label
        Observable soldItemsWithData = Observable.combineLatest(soldItemsSource, soldItemsData, pairCombiner);
        Observable firstStep = soldItemsWithData.map(new TaggedDispatcher(20));
        LambdaAdapter fetchSalesItems = new LambdaAdapter(new SalesUpdateFunction(this, 6), 11);
        // Maps each list of sold items to their sales items through SalesUpdateFunction type 6,
        // between the TaggedDispatcher steps.
        Observable salesItems = firstStep.map(fetchSalesItems);
        Observable thirdStep = salesItems.map(new TaggedDispatcher(21));
        Observable fourthStep = thirdStep.map(new TaggedDispatcher(22));
        Observable fifthStep = fourthStep.map(new TaggedDispatcher(23));
        // distinctUntilChanged drops a total equal to the previous one, so the label and the
        // listener update only when the amount changes.
        Observable totalStream = fifthStep.distinctUntilChanged().subscribeOn(backgroundScheduler).observeOn(AndroidSchedulers.mainThread());
        LambdaAdapter totalConsumer = new LambdaAdapter(new SalesUpdateFunction(this, 7), 5);
        s_2 totalObserver = new s_2(totalConsumer, missingErrorHandler);
        totalStream.subscribe(totalObserver);
        subscriptions.add(totalObserver);

        p_2 trackingCombiner = new p_2(6);
        // The appointment is paired with the repository's tracking status. The combined value must
        // be a Boolean, since SalesUpdateFunction type 0 casts it to one.
        Observable fabStream = Observable.combineLatest(appointmentSource, repository.trackingStatus, trackingCombiner).subscribeOn(backgroundScheduler).observeOn(AndroidSchedulers.mainThread());
        LambdaAdapter fabConsumer = new LambdaAdapter(new SalesUpdateFunction(this, 0), 6);
        s_2 fabObserver = new s_2(fabConsumer, missingErrorHandler);
        fabStream.subscribe(fabObserver);
        subscriptions.add(fabObserver);

        // The initial load is a Completable: failures go to type 1, which only logs, and
        // completion goes to TaggedDispatcher 19.
        Completable loadSoldItems = repository.loadSoldItems().subscribeOn(backgroundScheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        TaggedDispatcher onComplete = new TaggedDispatcher(19);
        LambdaAdapter onLoadError = new LambdaAdapter(new SalesUpdateFunction(this, 1), 7);
        CallbackCompletableObserver loadObserver = new CallbackCompletableObserver(onLoadError, onComplete);
        // Mirrors RxJava's own subscribe. A NullPointerException is rethrown as is and
        // throwIfFatal rethrows fatal errors; any other error is reported to RxJavaPlugins and
        // then rethrown as the cause of a new NullPointerException.
        try {
            loadSoldItems.observeOn(mainThread).subscribe(loadObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            RxJavaPlugins.onError(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
        subscriptions.add(loadObserver);

        Observable appointmentStream = appointmentSource.subscribeOn(backgroundScheduler).observeOn(AndroidSchedulers.mainThread());
        LambdaAdapter appointmentConsumer = new LambdaAdapter(new SalesUpdateFunction(this, 2), 8);
        LambdaAdapter appointmentErrorConsumer = new LambdaAdapter(new SalesUpdateFunction(this, 3), 9);
        // Unlike the other observers, this one logs its errors through type 3.
        s_2 appointmentObserver = new s_2(appointmentConsumer, appointmentErrorConsumer);
        appointmentStream.subscribe(appointmentObserver);
        subscriptions.add(appointmentObserver);
    }

    // Groups sold items by appointment and item, counting the items of each group
    public static final List groupSoldItems(SalesViewModel salesViewModel, ArrayList arrayList) {
        salesViewModel.getClass();
        // Groups accumulate in first-seen order, and each item scans the existing groups linearly.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SoldItemModel soldItem = (SoldItemModel) it.next();
            int appointmentId = soldItem.getAppointmentId();
            int itemId = soldItem.getItemId();
            // The sales item is looked up for every item but used only when a new group is
            // created.
            SalesItemModel findSalesItem = salesViewModel.repository.findSalesItem(appointmentId, itemId);
            Iterator it2 = arrayList2.iterator();
            int i = 0;
            while (true) {
                if (it2.hasNext()) {
                    SoldItemGroupModel group = (SoldItemGroupModel) it2.next();
                    if (group.getItemId() == soldItem.getItemId() && group.getAppointmentId() == soldItem.getAppointmentId()) {
                        break;
                    }
                    i++;
                } else {
                    // i ends as the index of the matching group, or as -1 when no group matches.
                    i = -1;
                    break;
                }
            }
            // Example: items (appointment 7, item 3), (7, 3) and (7, 4) give a group for item 3
            // with count 2 and a group for item 4 with count 1. An item with no sales item and no
            // existing group is dropped.
            if (i > -1) {
                SoldItemGroupModel group = (SoldItemGroupModel) arrayList2.get(i);
                group.setCnt(group.getCnt() + 1);
            } else if (findSalesItem != null) {
                arrayList2.add(new SoldItemGroupModel(soldItem.getItemId(), soldItem.getAppointmentId(), findSalesItem.getName(), findSalesItem.getCategory(), findSalesItem.getAmountInCent(), findSalesItem.isReportedExternally(), 1));
            }
        }
        return h_2.d0(arrayList2, new SortComparator(5));
    }

    /**
     * Section 0 holds the synced groups under the total label, section 1 the groups not yet synced,
     * titled only while there are some.
     */
    public final String titleForSection(int section) {
        // Section 0 returns totalLabel even while it is still null.
        return section == 0 ? totalLabel : soldItems.isEmpty() ? null : sectionTitle;
    }

    public final int numberOfSections() {
        // Always two sections, even when both lists are empty; their row counts are then zero.
        return 2;
    }

    public final int numberOfRowsInSection(int section) {
        // Any section other than 0 reads soldItems.
        return (section == 0 ? groupedItems : soldItems).size();
    }

    @Override
    public final void onCleared() {
        // Disposes each observer stored in subscriptions, ending the streams started in the
        // constructor.
        Subscriptions.disposeAll(this.subscriptions);
    }
}
