/*
 * Loads appointments, tracking status and sold items from the server through ServerApi and keeps
 * the results available to callers. Requests are built as RxJava pipelines whose success and error
 * steps are ResultHandler cases, and those cases write results back into this object's subjects
 * and shared preferences. The constructor restores the locally stored sold-item changes and then
 * subscribes case 0 to soldItemsData, so each SoldItemsDataModel published later, by
 * loadAppointment or by an upload success, either starts an upload or clears the stored copy. The
 * lookup methods read the subjects' current values synchronously. Methods returning Completable
 * leave subscribing to the caller, while checkIn and checkOut subscribe at once.
 */
package app.appointments;

import android.content.Context;
import android.content.SharedPreferences;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.ConnectionType;
import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.SoldItemsDataModel;
import de.norvevio.mystaffpilot.models.api.AppointmentModel;
import de.norvevio.mystaffpilot.models.api.ChoiceModel;
import de.norvevio.mystaffpilot.models.api.QuestionsOfTheDayModel;
import de.norvevio.mystaffpilot.models.api.SalesItemModel;
import de.norvevio.mystaffpilot.models.api.SalesTrackingModel;
import de.norvevio.mystaffpilot.models.api.SkyMsuModel;
import de.norvevio.mystaffpilot.models.api.SoldItemModel;
import de.norvevio.mystaffpilot.models.api.TrackingStatusModel;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mappers.ValueMapper;

import app.sequence.AppUtils;

/**
 * Holds sold-item, tracking-status and appointment state. Every BehaviorSubject field is created with a
 * starting value. The NullableWrapper fields express "nothing" as a wrapper around null, never as
 * null itself.
 */
public final class SoldItemsViewModel {

    /**
     * Used for string resources, shared preferences and AppUtils storage.
     */
    public final Context context;
    public final ServerApi repository;
    /**
     * The base URL from resources followed by the fixed segment apps-todays-appointment-details/.
     */
    public final String detailsPath;

    /**
     * The latest server list of sold items, replaced by case 11 and by the upload-success case.
     */
    public final BehaviorSubject soldItemsList;
    /**
     * Locally held sold-item changes. The constructor subscription hands each new value to case 0,
     * and isDeleted, isPendingChange and findSoldItems read the deleted, updated and combined
     * lists.
     */
    public final BehaviorSubject soldItemsData;
    /**
     * soldItemsList with every item that has a pending local change removed by case 14. It is
     * recomputed on each new list, but not when only soldItemsData changes.
     */
    public final Observable soldItemsObservable;

    public final BehaviorSubject trackingStatus;
    /**
     * False while an upload of local changes runs, and true once there is nothing to upload or the
     * upload has succeeded.
     */
    public final BehaviorSubject finished;

    public final BehaviorSubject primaryAppointment;
    public final Observable primaryAppointmentObservable;

    public final BehaviorSubject secondaryAppointment;
    public final Observable secondaryAppointmentObservable;

    /**
     * True selects primaryAppointment in getCurrentAppointment and false selects the secondary
     * one; it starts as true, so the primary appointment is used by default.
     */
    public final BehaviorSubject usePrimary;
    public final Observable usePrimaryObservable;

    public final BehaviorSubject questionsOfTheDay;

    public SoldItemsViewModel(Context context) {
        this.context = context;

        String baseUrl = context.getString(R.string.base_url);
        b5.h_2.e(baseUrl, "getString(...)");
        this.detailsPath = baseUrl.concat("apps-todays-appointment-details/");

       repository = ApiClientFactory.createApi(context, baseUrl);

        soldItemsData = BehaviorSubject.createDefault(new SoldItemsDataModel());
        soldItemsList = BehaviorSubject.createDefault(new ArrayList<>());
        soldItemsObservable = soldItemsList.map(new FunctionAdapter(new ResultHandler(this, 14), 28));


        // Starts as an empty wrapper, and checkIn, checkOut and loadTrackingStatus replace it.
        trackingStatus = BehaviorSubject.createDefault(new NullableWrapper<TrackingStatusModel>(null));
        finished = BehaviorSubject.createDefault(false);


        primaryAppointment  = BehaviorSubject.createDefault(new NullableWrapper<AppointmentModel>(null));
        primaryAppointmentObservable = primaryAppointment.map(new ValueMapper(16));

        secondaryAppointment = BehaviorSubject.createDefault(new NullableWrapper<AppointmentModel>(null));
        secondaryAppointmentObservable = secondaryAppointment.map(new ValueMapper(17));


        usePrimary  = BehaviorSubject.createDefault(true);
        usePrimaryObservable = usePrimary.map(new FunctionAdapter(new ResultHandler(this, 5), 9));

        questionsOfTheDay = BehaviorSubject.createDefault(new NullableWrapper<QuestionsOfTheDayModel>(null));


        String key1 = context.getString(R.string.pref_state);
        b5.h_2.e(key1, "getString(...)");
        String key2 = context.getString(R.string.pref_sold);
        b5.h_2.e(key2, "getString(...)");
        SharedPreferences pref = context.getSharedPreferences(key1, 0);
        b5.h_2.e(pref, "getSharedPreferences(...)");

        // Gson returns null for a null string, that is, a missing key, and a parse failure is
        // caught as null too; either way the default model created above stays.
        var json = pref.getString(key2, null);
        SoldItemsDataModel model;
        try {
            model = (SoldItemsDataModel) new Gson().fromJson(json, SoldItemsDataModel.class);
        } catch (Exception ignored) {
            model = null;
        }


        if (model != null) {
            soldItemsData.onNext(model);
        }

        // Subscribing only after the restore means case 0 first sees the restored model if there
        // is one, because a BehaviorSubject replays only its latest value.
        Observable filteredList = soldItemsData.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Consumer results = new FunctionAdapter(new ResultHandler(this, 0), 10);
        filteredList.subscribe(results, Functions.ON_ERROR_MISSING);
    }


    /**
     * Returns a new map with the same keys, where String values are copied and ChoiceModel values
     * are replaced by their getValue(); for example, {a: "x", b: ChoiceModel with value "y"} gives
     * {a: "x", b: "y"}. Any other value, null included, aborts with a Throwable "Invalid value"
     * thrown unchecked through sneakyThrow, and the input map itself is not modified.
     */
    public static HashMap flattenChoices(HashMap json) {

        var flatten = new HashMap();

        for (Map.Entry entry : (Set<Map.Entry>) json.entrySet()) {
            var value = entry.getValue();

            Object key;
            if(value instanceof String) {
                key = entry.getKey();
            }
            else if(value instanceof ChoiceModel) {

                key = entry.getKey();
                value = ((ChoiceModel)value).getValue();
            }
            else
                throw sneakyThrow(new Throwable("Invalid value"));

            flatten.put(key, value);
        }

        return flatten;
    }


    /**
     * Sends the connection type's value and the geolocation to postCheckin on the io scheduler and
     * handles the outcome on the main thread: case 1 publishes the returned tracking status, and
     * case 2 only logs.
     */
    public final void checkIn(ConnectionType type, String geolocation) {

        Single request = repository.postCheckin(type.getValue(), geolocation);
        request = request.subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        SingleObserver observer = new ConsumerSingleObserver(new FunctionAdapter(new ResultHandler(this, 1), 15), new FunctionAdapter(new ResultHandler(this, 2), 29));
        try {
            request.observeOn(mainThread).subscribe(observer);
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

    /**
     * Same pattern as checkIn, but sends through postCheckout and uses cases 3 and 4.
     */
    public final void checkOut(ConnectionType type, String geolocation) {

        Single request = repository.postCheckout(type.getValue(), geolocation);
        request = request.subscribeOn(Schedulers.io());
        Scheduler mainThread = AndroidSchedulers.mainThread();
        // Case 3 publishes the returned status into trackingStatus as in checkIn; case 4 only
        // logs.
        SingleObserver observer = new ConsumerSingleObserver(new FunctionAdapter(new ResultHandler(this, 3), 11), new FunctionAdapter(new ResultHandler(this, 4), 12));
        try {
            request.observeOn(mainThread).subscribe(observer);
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

    /**
     * Clears the stored and published appointments and the questions at call time, so observers
     * see empty wrappers until the reload succeeds. When subscribed, the returned Completable
     * requests today's appointments on the io scheduler; case 6 stores and publishes the
     * container, and case 7 logs a failure, which still reaches the subscriber because doOnError
     * does not consume it.
     */
    public final Completable loadAppointmentContainer() {

        var context = this.context;
        AppUtils.saveCurrentAppointment(context, null);
        AppUtils.saveSelectedAppointment(context, null);

        primaryAppointment.onNext(new NullableWrapper<AppointmentModel>(null));
        secondaryAppointment.onNext(new NullableWrapper<AppointmentModel>(null));
        questionsOfTheDay.onNext(new NullableWrapper<QuestionsOfTheDayModel>(null));

        Single result = repository.getTodaysAppointments();

        var withContainer = result.doOnSuccess(new FunctionAdapter(new ResultHandler(this, 6), 5));
        var withErrors = withContainer.doOnError(new FunctionAdapter(new ResultHandler(this, 7), 6));
        return withErrors.ignoreElement().subscribeOn(Schedulers.io());
    }

    public final AppointmentModel getCurrentAppointment() {
        // Any usePrimary value other than true, including null, picks the secondary appointment.
        var isPrimary = b5.h_2.a(usePrimary.getValue(), true);

        var model = isPrimary ? (NullableWrapper)primaryAppointment.getValue() : (NullableWrapper)secondaryAppointment.getValue();
        // Returns null when the chosen wrapper is absent or wraps null.
        if(model == null) return null;

        return (AppointmentModel)model.getModel();
    }


    /**
     * Looks up a sales item by id within one appointment. The primary appointment is searched when
     * its id matches appointmentId; otherwise the secondary one is searched, but only if its id
     * matches. Returns the first item with itemId, or null when no appointment matches, the
     * appointment has no sales tracking or items, or no item matches; for example, with primary id
     * 7, secondary id 9 and appointmentId 9, only the secondary items are searched.
     */
    public final SalesItemModel findSalesItem(int appointmentId, int itemId) {

        var primaryAppointment = (NullableWrapper)this.primaryAppointment.getValue();

        AppointmentModel appointment = null;
        if (primaryAppointment == null) {
            appointment = null;
        } else
            appointment = (AppointmentModel)primaryAppointment.getModel();
        if (appointment != null && appointmentId == appointment.getId()) {

            primaryAppointment = (NullableWrapper)this.primaryAppointment.getValue();

            if (primaryAppointment == null) {
                return null;
            }

            appointment = (AppointmentModel)primaryAppointment.getModel();
            if (appointment == null) {
                return null;
            }

            SalesTrackingModel salesTracking = appointment.getSalesTracking();

            Iterable salesItems = salesTracking != null ? salesTracking.getSalesItems() : null;
            if (salesItems == null) {
                return null;
            } else {
                Iterator iterator = salesItems.iterator();
                SalesItemModel found = null;

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    SalesItemModel it = (SalesItemModel)element;
                    if (it.getId() == itemId) {
                        found = it;
                        break;
                    }
                }

                return found;
            }
        } else {
            primaryAppointment = (NullableWrapper)this.secondaryAppointment.getValue();
            if (primaryAppointment == null) {
                return null;
            }

            appointment = (AppointmentModel)primaryAppointment.getModel();
            if (appointment == null || appointmentId != appointment.getId()) {
                return null;
            }

            primaryAppointment = (NullableWrapper)this.secondaryAppointment.getValue();
            if (primaryAppointment == null) {
                return null;
            }

            appointment = (AppointmentModel)primaryAppointment.getModel();
            if (appointment == null) {
                return null;
            }

            SalesTrackingModel salesTracking = appointment.getSalesTracking();
            Iterable salesItems = salesTracking != null ? salesTracking.getSalesItems() : null;
            if (salesItems == null) {
                return null;
            } else {
                Iterator iterator = salesItems.iterator();
                SalesItemModel found = null;

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    SalesItemModel it = (SalesItemModel)element;
                    if (it.getId() == itemId) {
                        found = it;
                        break;
                    }
                }

                return found;
            }
        }
    }

    /**
     * isServer chooses the server list; otherwise all locally held values are used. A null list
     * falls back to an empty list. The result is always a new list.
     */
    public final ArrayList<SoldItemModel> findSoldItems(int appointmentId, int itemId, boolean isServer) {
        Iterable list;
        if (isServer) {
            list = (List)this.soldItemsList.getValue();
        } else {
            var model = (SoldItemsDataModel)this.soldItemsData.getValue();
            list = model != null ? model.getAllValues() : null;
        }

        Iterable items = list == null ? Collections.emptyList() : list;
        var array = new ArrayList<SoldItemModel>();
        Iterator iterator = items.iterator();

        // Keeps only entries that match both ids, in source order; for example, appointmentId 7
        // and itemId 3 keep an item (7, 3) and drop (7, 4) and (8, 3).
        while(iterator.hasNext()) {
            Object element = iterator.next();
            SoldItemModel model = (SoldItemModel)element;
            if (model.getAppointmentId() == appointmentId && model.getItemId() == itemId) {
                array.add(model);
            }
        }

        return array;

    }

    /**
     * Reports whether an item with this id is in the deleted list of the current local data,
     * matching by getId alone; a null model or null deleted list gives false.
     */
    public final boolean isDeleted(int id) {
        var model =  (SoldItemsDataModel)soldItemsData.getValue();
        if (model == null) {
            return false;
        }
        else {
            var filter = model.getDeleted();

            SoldItemModel value = null;

            if(filter != null) {
                var iterator = filter.iterator();

                while(iterator.hasNext()) {
                    Object element = iterator.next();
                    SoldItemModel item = (SoldItemModel)element;
                    if (item.getId() == id) {
                        value = (SoldItemModel)element;
                        break;
                    }

                    value = null;
                }
            }

            return value != null;
        }
    }


    /**
     * True when the item's id is in the local deleted list or, failing that, in the updated list;
     * for example, id 5 present only in updated gives true, and an id absent from both gives
     * false. Case 14 uses this to hide such items from soldItemsObservable.
     */
    public final boolean isPendingChange(SoldItemModel soldItem) {
        b5.h_2.f(soldItem, "model");
        var id = soldItem.getId();
        if (!this.isDeleted(id)) {
            var model =  (SoldItemsDataModel)soldItemsData.getValue();
            if (model == null) {
                return false;
            } else {
                var iterable = model.getUpdated();

                SoldItemModel value = null;

                if(iterable != null) {
                    var iterator = iterable.iterator();

                    while(iterator.hasNext()) {
                        Object element = iterator.next();
                        SoldItemModel item = (SoldItemModel)element;
                        if (item.getId() == id) {
                            value = (SoldItemModel)element;
                            break;
                        }

                        value = null;

                    }
                }

                if (value == null) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Decides from the cached primary appointment whether the server must be asked. With no
     * refresh requested, a missing, unreadable or today's cached appointment gives the
     * CachePreloader Completable instead of a request. A cached appointment that is not from today
     * first replaces soldItemsData with a new model, which case 0 then handles, and always
     * reloads; needsRefresh true reloads in every case.
     */
    public final Completable loadAppointment(Context context, boolean needsRefresh) {

        String key1 = context.getString(R.string.preference_appointments);
        b5.h_2.e(key1, "getString(...)");
        String key2 = context.getString(R.string.preference_primary_appointment);
        b5.h_2.e(key2, "getString(...)");
        SharedPreferences pref = context.getSharedPreferences(key1, 0);
        b5.h_2.e(pref, "getSharedPreferences(...)");

        // A missing key or unreadable JSON both leave model null.
        var json = pref.getString(key2, null);
        AppointmentModel model;
        try {
            model = (AppointmentModel)new Gson().fromJson(json, AppointmentModel.class);
        } catch (Exception ignored) {
            model = null;
        }

        if (model == null) {
            if (!needsRefresh) {
                return Completable.create(new CachePreloader(this));
            }
        } else if (model.isFromToday()) {
            if (!needsRefresh) {
                return Completable.create(new CachePreloader(this));
            }
        } else {
            var data = new SoldItemsDataModel();
            soldItemsData.onNext(data);
        }

        return loadAppointmentContainer();
    }



    /**
     * With needsRefresh, the status is fetched on io, stored by case 8, mapped with
     * ValueMapper(15), and failures are logged by case 9; otherwise the Single comes from
     * CachePreloader. Either way case 10 publishes the emitted value into trackingStatus and casts
     * it to NullableWrapper, so both branches must emit one, and the result is reduced to
     * completion or error.
     */
    public final Completable loadTrackingStatus(boolean needsRefresh) {

        Single observable;

        if (needsRefresh) {

            Single result = repository.getTrackingStatus();
            var withCache = result.doOnSuccess(new FunctionAdapter(new ResultHandler(this, 8), 3));
            var withFallback = withCache.map(new ValueMapper(15));
            observable = withFallback.doOnError(new FunctionAdapter(new ResultHandler(this, 9), 4)).subscribeOn(Schedulers.io());
        } else {
            observable = Single.create(new CachePreloader(this));
        }

        var withStatus = observable.doOnSuccess(new FunctionAdapter(new ResultHandler(this, 10), 2));
        return withStatus.ignoreElement();
    }


    /**
     * When subscribed, fetches sold items on io; case 11 replaces soldItemsList, and case 12 logs
     * a failure, which still reaches the subscriber.
     */
    public final Completable loadSoldItems() {
        Single result = repository.getSoldItems();
        var withItems = result.doOnSuccess(new FunctionAdapter(new ResultHandler(this, 11), 0));
        var withErrors = withItems.doOnError(new FunctionAdapter(new ResultHandler(this, 12), 1));
        return withErrors.ignoreElement().subscribeOn(Schedulers.io());
    }

    /**
     * Sends the sky MSU text with the primary appointment's id. Without a primary appointment, the
     * result fails at once with an Error, not an Exception, and no request is built. Otherwise the
     * request runs on io, case 13 logs failures, and completion or error is delivered on the main
     * thread.
     */
    public final Completable submitSkyMsu(String skyMsu) {
        var model = (NullableWrapper)primaryAppointment.getValue();
        AppointmentModel primaryAppointment = model != null ? (AppointmentModel)model.getModel() : null;

        Completable observable;
        if (primaryAppointment == null) {
            observable = Completable.error(new Error("Missing primary appointment"));
        } else {
            var request = repository.postSkyMsu(new SkyMsuModel(primaryAppointment.getId(), skyMsu));
            var withErrors = request.doOnError(new FunctionAdapter(new ResultHandler(this, 13), 8));
            var disposable = withErrors.subscribeOn(Schedulers.io());
            observable = disposable.observeOn(AndroidSchedulers.mainThread());
        }


        return observable;

    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic return type lets callers write throw sneakyThrow(...) so the compiler sees
        // the branch end. The method itself never returns, and because the cast to T is erased,
        // the original Throwable propagates unchanged.
        throw (T) thrown;
    }
}
