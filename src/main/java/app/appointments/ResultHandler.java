/*
 * Reacts to the results of the view model's requests and subjects, and each instance does one job,
 * picked by the case number it is built with. SoldItemsViewModel creates the instances and wraps
 * them in FunctionAdapter as success callbacks, error callbacks and map functions, so the cases
 * read or update that owner's subjects, preferences and repository. Side-effect cases return
 * N4.l_2.a, while the mapping cases 5 and 14 return a computed value instead. Case 0 starts an
 * upload whose success lands in the default case, which publishes a new data model and so runs
 * case 0 again through the owner's subscription.
 */
package app.appointments;

import android.content.Context;
import android.content.SharedPreferences;

import app.tracking.ModelHandler;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.SoldItemsDataModel;
import de.norvevio.mystaffpilot.models.api.AppointmentContainerModel;
import de.norvevio.mystaffpilot.models.api.SoldItemModel;
import de.norvevio.mystaffpilot.models.api.SoldItemsModel;
import de.norvevio.mystaffpilot.models.api.TrackingStatusModel;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;

import android.util.Log;

import app.sequence.AppUtils;

public final class ResultHandler extends b5.i implements a5.l_2 {

    /**
     * The view model whose state each case reads or publishes to; handlers built inside a case
     * reuse this same owner.
     */
    public final SoldItemsViewModel owner;
    /**
     * Selects the branch in i: numbers 0 to 15 have their own case, and any other value, such as
     * the 16 used for upload success, runs the default branch.
     */
    public final int caseId;

    public ResultHandler(SoldItemsViewModel owner, int i) {
        super(1);
        this.caseId = i;
        this.owner = owner;
    }

    /**
     * Logs the message at error level, tagged with the owner's simple class name, and returns
     * normally, so this method itself does not rethrow.
     */
    private static void throwableError(SoldItemsViewModel owner, Throwable error) {
        String simpleName = owner.getClass().getSimpleName();
        Log.e(simpleName, "Error: " + error.getLocalizedMessage());
    }

    @Override
    public final Object i(Object p1) {

        // Each case casts p1 to the type its caller emits, so a handler built with a case number
        // that does not match its stream fails with ClassCastException.
        switch (caseId) {
            case 0: {
                final var data = (SoldItemsDataModel)p1;
                var owner = this.owner;
                b5.h_2.c(data);
                owner.getClass();

                // With nothing to update, the stored copy under pref_state/pref_sold is dropped
                // and finished turns true; otherwise finished turns false while the data is
                // posted.
                if(!data.getHasDataToUpdate()) {
                    Context context = owner.context;
                    b5.h_2.f(context, "context");
                    String key1 = context.getString(R.string.pref_state);
                    b5.h_2.e(key1, "getString(...)");
                    String key2 = context.getString(R.string.pref_sold);
                    b5.h_2.e(key2, "getString(...)");
                    SharedPreferences pref = context.getSharedPreferences(key1, 0);
                    b5.h_2.e(pref, "getSharedPreferences(...)");
                    pref.edit().remove(key2).apply();

                    owner.finished.onNext(true);
                } else {
                    // finished stays false until the default case sets it back to true after a
                    // successful upload.
                    owner.finished.onNext(false);

                    Single sendItems = owner.repository.postSoldItems(data);
                    sendItems = sendItems.subscribeOn(Schedulers.io());
                    Scheduler mainThread = AndroidSchedulers.mainThread();
                    // Success is handled by the default case; the error consumer is a ModelHandler
                    // built with the same data.
                    SingleObserver observer = new ConsumerSingleObserver(new FunctionAdapter(new ResultHandler(owner, 16), 13), new FunctionAdapter(new ModelHandler(owner, 7, data), 14));
                    try {
                        sendItems.observeOn(mainThread).subscribe(observer);
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        // Unexpected subscription failures are wrapped the same way RxJava does it
                        Exceptions.throwIfFatal(e);
                        NullPointerException npe = new NullPointerException("subscribeActual failed");
                        npe.initCause(e);
                        throw npe;
                    }
                }
                return N4.l_2.a;
            }
            case 1: {
                // checkIn success: the returned tracking status replaces the published one,
                // wrapped so that a null status becomes an empty wrapper rather than a null item.
                this.owner.trackingStatus.onNext(new NullableWrapper((TrackingStatusModel) p1));
                return N4.l_2.a;
            }
            case 2: {
                throwableError(this.owner, (Throwable) p1);
                return N4.l_2.a;
            }
            case 3: {
                // checkOut success, with the same effect as case 1.
                TrackingStatusModel model = (TrackingStatusModel) p1;

                this.owner.trackingStatus.onNext(new NullableWrapper(model));
                return N4.l_2.a;
            }
            case 4:
                throwableError(this.owner, (Throwable) p1);
                return N4.l_2.a;
            case 5: {
                // Maps each usePrimary value to the appointment that getCurrentAppointment picks,
                // wrapped because RxJava rejects a null result from a map function; a missing
                // appointment is emitted as an empty wrapper.
                var container = p1;
                b5.h_2.f((Boolean) container, "it");
                return new NullableWrapper(this.owner.getCurrentAppointment());
            }
            case 6: {
                var container = (AppointmentContainerModel)p1;
                var owner = this.owner;
                b5.h_2.c(container);
                owner.getClass();
                var context = owner.context;

                // The stored appointments are written before any of the subjects below emit.
                AppUtils.saveCurrentAppointment(context, container.getPrimaryAppointment());
                AppUtils.saveSelectedAppointment(context, container.getSecondaryAppointment());

                var questionsModel = container.getQuestionsOfTheDay();
                String key1 = context.getString(R.string.preference_questions_of_the_day);
                b5.h_2.e(key1, "getString(...)");
                String key2 = context.getString(R.string.preference_appointments);
                b5.h_2.e(key2, "getString(...)");

                SharedPreferences pref = context.getSharedPreferences(key2, 0);
                b5.h_2.e(pref, "getSharedPreferences(...)");
                // Questions of the day are stored as Gson JSON under
                // preference_questions_of_the_day in the preference_appointments file; Gson writes
                // a null model as the text "null".
                var json = new Gson().toJson(questionsModel);

                pref.edit().putString(key1, json).apply();

                owner.primaryAppointment.onNext(new NullableWrapper(container.getPrimaryAppointment()));
                owner.secondaryAppointment.onNext(new NullableWrapper(container.getSecondaryAppointment()));
                // usePrimaryObservable (case 5) publishes the current appointment anew from the new pair.
                owner.usePrimary.onNext(owner.usePrimary.getValue());

                owner.questionsOfTheDay.onNext(new NullableWrapper(container.getQuestionsOfTheDay()));
                return N4.l_2.a;
            }
            case 7:
                throwableError(this.owner, (Throwable) p1);
                return N4.l_2.a;
            case 8: {
                var trackingStatusModel = (TrackingStatusModel)p1;

                Context context = this.owner.context;
                b5.h_2.f(context, "context");
                String key1 = context.getString(R.string.preference_tracking);
                b5.h_2.e(key1, "getString(...)");
                String key2 = context.getString(R.string.preference_tracking_status);
                b5.h_2.e(key2, "getString(...)");
                SharedPreferences pref = context.getSharedPreferences(key1, 0);
                b5.h_2.e(pref, "getSharedPreferences(...)");

                SharedPreferences.Editor editor;
                // A null status removes the cached entry instead of storing JSON, so a later read
                // of that key finds nothing.
                if (trackingStatusModel == null) {
                    editor = pref.edit().remove(key2);
                } else {
                    String json = new Gson().toJson(trackingStatusModel);
                    editor = pref.edit().putString(key2, json);
                }

                editor.apply();
                return N4.l_2.a;
            }
            case 9:
                throwableError(this.owner, (Throwable) p1);
                return N4.l_2.a;
            case 10: {
                // Receives the final value of loadTrackingStatus, from the server or the cache and
                // already wrapped, and publishes it unchanged.
                NullableWrapper wrapper = (NullableWrapper)p1;

                this.owner.trackingStatus.onNext(wrapper);
                return N4.l_2.a;
            }
            case 11: {
                // loadSoldItems success: the server list replaces soldItemsList, and
                // soldItemsObservable re-filters it through case 14.
                var model = ((SoldItemsModel)p1).getSoldItems();
                this.owner.soldItemsList.onNext(model);
                return N4.l_2.a;
            }
            case 12:
                throwableError(this.owner, (Throwable) p1);
                return N4.l_2.a;
            case 13:
                throwableError(this.owner, (Throwable) p1);
                return N4.l_2.a;
            case 14: {
                // Builds a new list that keeps, in order, only the items with no pending local
                // change; for example, server items with ids 1, 2 and 3, where 2 is in the local
                // deleted list, give [1, 3].
                ArrayList<SoldItemModel> internalSoldItems = (ArrayList)p1;
                var arrayList = new ArrayList();
                Iterator iterator = ((Iterable)internalSoldItems).iterator();
                for(; iterator.hasNext(); ) {
                    Object element = iterator.next();
                    var model = (SoldItemModel) element;
                    if (!this.owner.isPendingChange(model))
                        arrayList.add(element);
                }
                return arrayList;
            }
            case 15: {
                var owner = this.owner;
                // Logs the error and sets finished back to true, as a successful upload would.
                var error = (Throwable)p1;

                throwableError(owner, error);
                owner.finished.onNext(true);
                return N4.l_2.a;

            }
            default: {
                // Upload success: local changes are replaced by a new SoldItemsDataModel, the
                // returned list becomes the server list, and finished turns true; the new model
                // also re-enters case 0 through the owner's constructor subscription.
                var soldItems = ((SoldItemsModel)p1).getSoldItems();
                var owner = this.owner;

                var model = new SoldItemsDataModel();
                owner.soldItemsData.onNext(model);
                owner.soldItemsList.onNext(soldItems);
                owner.finished.onNext(true);
                return N4.l_2.a;
            }
        }
    }
}
