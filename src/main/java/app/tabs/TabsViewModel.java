package app.tabs;

import util.DisposablesKt;

import C4.s_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;

import app.appointments.SoldItemsViewModel;
import app.adapters.ConsumerAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class TabsViewModel extends ViewModel {
    public final ArrayList subscriptions;

    public final F_2 loadingState = new F_2();
    public final F_2 errorState = new F_2();
    public final LiveData uiState;

    /**
     * Subscribes to two streams of the given view model. Each subscriber is stored so that
     * onCleared can release it.
     */
    public TabsViewModel(final SoldItemsViewModel viewModel) {
        super();
        this.uiState = Transformations.distinctUntilChanged(this.errorState);
        this.subscriptions = new ArrayList();
        Scheduler scheduler = Schedulers.io();
        Observable primarySource = viewModel.primaryAppointmentObservable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());

        Function1 observable = new StateObserver(this, 0);
        ConsumerAdapter action = new ConsumerAdapter(observable, 1);
        // Both subscribers share this error handler.
        Consumer error = Functions.ON_ERROR_MISSING;
        s_2 primaryObserver = new s_2(action, error);
        primarySource.subscribe(primaryObserver);
        // Only subscribers added to this list are disposed in onCleared.
        this.subscriptions.add(primaryObserver);
        Observable usePrimarySource = viewModel.usePrimaryObservable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());

        // Kind 1 maps each emitted wrapper to errorState, which uiState is built from.
        observable = new StateObserver(this, 1);
        action = new ConsumerAdapter(observable, 2);
        s_2 usePrimaryObserver = new s_2(action, error);
        usePrimarySource.subscribe(usePrimaryObserver);
        this.subscriptions.add(usePrimaryObserver);
    }

    @Override
    public void onCleared() {
        DisposablesKt.unsubscribe(this.subscriptions);
    }
}
