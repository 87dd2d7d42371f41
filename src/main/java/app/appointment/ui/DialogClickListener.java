/*
 * Serves as the click handler for three dialogs, chosen by type; owner and argument are cast to
 * the classes that type expects. Type 0 passes the tapped list entry to a selection callback. Type
 * 1 and any other type read an EditText and check the entered number's length against a value from
 * the screen's view model. They then either invoke an alert callback or submit the number, with
 * the request running on the IO scheduler and its result delivered on the Android main thread.
 */
package app.appointment.ui;

import io.reactivex.rxjava3.schedulers.Schedulers;
import app.actions.ActionHandler;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import app.tasks.TaskWrapper;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.DialogInterface;
import android.widget.EditText;

import io.reactivex.rxjava3.exceptions.Exceptions;
import app.webview.FunctionAdapter;
import app.webview.GeoCheckinObserver;
import app.webview.WebViewModel;

import kotlin.jvm.internal.Intrinsics;

import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment;
import de.norvevio.mystaffpilot.webView.WebViewActivity;

import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import timeworked.ui.TrackingHandler;
import timeworked.ui.TrackingViewModel;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public final Object owner;

    public final Object argument;

    public DialogClickListener(Object obj, int i10, Object obj2) {
        this.type = i10;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
        Object argument = this.argument;
        Object owner = this.owner;
        switch (this.type) {
            case 0: {
                // Hands the picked entry to the selection callback
                Function1 onSelect = (Function1) owner;
                Intrinsics.checkNotNullParameter(onSelect, "$onSelect");
                List choices = (List) argument;
                Intrinsics.checkNotNullParameter(choices, "$choices");
                // The click index i10 is the position of the tapped entry, so it selects the
                // matching element of choices; the list must line up with the items the dialog
                // shows.
                onSelect.invoke(choices.get(i10));
                return;
            }
            case 1: {
                // Submits the entered MSU number from the time worked screen
                TimeWorkedFragment timeWorked = (TimeWorkedFragment) owner;
                Intrinsics.checkNotNullParameter(timeWorked, "this$0");
                EditText input = (EditText) argument;
                Intrinsics.checkNotNullParameter(input, "$input");
                TrackingViewModel viewModel = timeWorked.getViewModel();
                String input2 = input.getText().toString();
                Intrinsics.checkNotNullParameter(input2, "msuNumber");
                // The input must have exactly getMsuNumberLength characters; for example, with a
                // length of 8 the input 1234567 invokes the check-out alert callback, if one is
                // set, and submits nothing.
                if (input2.length() != viewModel.getMsuNumberLength()) {
                    Function0 onCheckOutAlert = viewModel.getOnCheckOutAlert();
                    if (onCheckOutAlert != null) {
                        onCheckOutAlert.invoke();
                    }
                } else {
                    // Disposing the previous check-out job first cancels any submission still
                    // running, so repeated clicks leave only the newest request observed.
                    viewModel.getCheckOutJob().dispose();
                    Completable request = viewModel.getRepository().submitSkyMsu(input2).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    ActionHandler onComplete = new ActionHandler(13, viewModel);
                    TrackingHandler trackingHandler = new TrackingHandler(viewModel, 9);
                    TaskWrapper onError = new TaskWrapper(trackingHandler, 25);
                    // CallbackCompletableObserver takes the error consumer first and the
                    // completion action second.
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                    // Subscribing follows RxJava's own pattern: a NullPointerException passes
                    // through and a fatal error is rethrown at once. Any other throwable is
                    // reported to RxJavaPlugins and then rethrown wrapped as the cause of a
                    // NullPointerException.
                    try {
                        request.observeOn(scheduler).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        RxJavaPlugins.onError(e);
                        NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                    // The observer is kept as the new check-out job, so the next valid submission
                    // disposes it first.
                    viewModel.setCheckOutJob(observer);
                }
                return;
            }
            default: {
                // Submits the entered MSU number from the web view screen
                WebViewActivity webView = (WebViewActivity) owner;
                Intrinsics.checkNotNullParameter(webView, "this$0");
                EditText input = (EditText) argument;
                Intrinsics.checkNotNullParameter(input, "$input");
                WebViewModel viewModel2 = webView.getViewModel();
                String input3 = input.getText().toString();
                Intrinsics.checkNotNullParameter(input3, "msuNumber");
                // Here the length is compared with the web view model's getMaxRetries value; any
                // other length invokes onCheckedIn if it is set and submits nothing.
                if (input3.length() != viewModel2.getMaxRetries()) {
                    Function0 onCheckedIn = viewModel2.getOnCheckedIn();
                    if (onCheckedIn != null) {
                        onCheckedIn.invoke();
                    }
                } else {
                    // This follows the same submission flow as type 1, but uses authRepository and
                    // callbacks built on the web view model.
                    Completable request = viewModel2.authRepository.submitSkyMsu(input3).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    ActionHandler onComplete = new ActionHandler(21, viewModel2);
                    GeoCheckinObserver geoCheckinObserver = new GeoCheckinObserver(viewModel2, 4);
                    FunctionAdapter onError = new FunctionAdapter(geoCheckinObserver, 4);
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                    try {
                        request.observeOn(scheduler).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        RxJavaPlugins.onError(e);
                        NullPointerException wrapped = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                }
                return;
            }
        }
    }
}
