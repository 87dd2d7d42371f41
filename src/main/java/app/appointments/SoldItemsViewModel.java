package app.appointments;

import C4.r_2;
import C4.s_2;

import O4.q;

import adapters.FunctionWrapper;

import android.content.Context;
import android.content.SharedPreferences;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mappers.ValueMapper;

import app.sequence.AppUtils;

/**
 * Holds sold-item, tracking-status and appointment state. Every L4.b_2 field is created with a
 * starting value. The NullableWrapper fields express "nothing" as a wrapper around null, never as
 * null itself.
 */
public final class SoldItemsViewModel {

    public final Context context;
    public final ApiService repository;
    public final String detailsPath;

    public final L4.b_2 soldItemsList;
    public final L4.b_2 soldItemsData;
    public final C4.f_2 soldItemsObservable;

    public final L4.b_2 trackingStatus;
    public final L4.b_2 finished;

    public final L4.b_2 primaryAppointment;
    public final C4.f_2 primaryAppointmentObservable;

    public final L4.b_2 secondaryAppointment;
    public final C4.f_2 secondaryAppointmentObservable;

    public final L4.b_2 usePrimary;
    public final C4.f_2 usePrimaryObservable;

    public final L4.b_2 questionsOfTheDay;

    public SoldItemsViewModel(Context context) {
        this.context = context;

        String baseUrl = context.getString(2131886110);
        b5.h_2.e(baseUrl, "getString(...)");
        // The suffix is appended with no separator. For example, a base of "x/" gives
        // "x/apps-todays-appointment-details/".
        this.detailsPath = baseUrl.concat("apps-todays-appointment-details/");

       repository = ApiClientFactory.createApi(context, baseUrl);

        soldItemsData = L4.b_2.F(new SoldItemsDataModel(null, null, null, 7, null));
        soldItemsList = L4.b_2.F(new ArrayList<>());
        soldItemsObservable = new C4.f_2(soldItemsList, new FunctionWrapper(28, new ResultHandler(this, 14)), 1);


        trackingStatus = L4.b_2.F(new NullableWrapper<TrackingStatusModel>(null));
        finished = L4.b_2.F(false);


        primaryAppointment  = L4.b_2.F(new NullableWrapper<AppointmentModel>(null));
        primaryAppointmentObservable = new C4.f_2(primaryAppointment, new ValueMapper(16), 1);

        secondaryAppointment = L4.b_2.F(new NullableWrapper<AppointmentModel>(null));
        secondaryAppointmentObservable = new C4.f_2(secondaryAppointment, new ValueMapper(17), 1);


        usePrimary  = L4.b_2.F(true);
        usePrimaryObservable = new C4.f_2(usePrimary, new FunctionAdapter(new ResultHandler(this, 5), 9), 1);

        questionsOfTheDay = L4.b_2.F(new NullableWrapper<QuestionsOfTheDayModel>(null));


        String key1 = context.getString(2131886385);
        b5.h_2.e(key1, "getString(...)");
        String key2 = context.getString(2131886386);
        b5.h_2.e(key2, "getString(...)");
        SharedPreferences pref = context.getSharedPreferences(key1, 0);
        b5.h_2.e(pref, "getSharedPreferences(...)");

        // Restores pending sold-item changes from the file and key that case 0 clears. A missing
        // entry or any parse exception leaves the empty starting model in place.
        var json = pref.getString(key2, null);
        SoldItemsDataModel model;
        try {
            model = (SoldItemsDataModel) new f3.m_2().b(SoldItemsDataModel.class, json);
        } catch (Exception ignored) {
            model = null;
        }


        // The restored model is in place before case 0 is subscribed below.
        if (model != null) {
            soldItemsData.p(model);
        }

        r4.d_2 filteredList = soldItemsData.D(K4.f_2.b).s(s4.b_2.a());
        s_2 results = new s_2(new FunctionAdapter(new ResultHandler(this, 0), 10), x4.a_2.e);
        filteredList.B(results);
    }


    /**
     * Returns a new map in which every ChoiceModel is replaced by its getValue(), while String
     * values are kept as they are. Any other value, null included, throws "Invalid value" even
     * though no throws clause is declared. An empty map gives an empty map.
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
     * Sends through postCheckin and subscribes immediately; the caller gets no handle to the call.
     * On success case 1 publishes the returned status, and errors are only logged (case 2).
     */
    public final void submitConnection(ConnectionType type, String json) {

        r4.k_2 sendTracking = repository.postCheckin(type.getValue(), json);
        sendTracking = sendTracking.c(K4.f_2.b);
        s4.d_2 mainThread = s4.b_2.a();
        A4.a_2 observer = new A4.a_2(new FunctionAdapter(new ResultHandler(this, 1), 15), 4, new FunctionWrapper(29, new ResultHandler(this, 2)));
        try {
            sendTracking.a(new D4.d_2(observer, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Unexpected subscription failures are wrapped the same way RxJava does it
            A1.b_2.u(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Same pattern as submitConnection, but sends through postCheckout and uses cases 3 and 4.
     */
    public final void requestConnection(ConnectionType type, String json) {

        r4.k_2 requestCheckin = repository.postCheckout(type.getValue(), json);
        requestCheckin = requestCheckin.c(K4.f_2.b);
        s4.d_2 mainThread = s4.b_2.a();
        A4.a_2 observer = new A4.a_2(new FunctionAdapter(new ResultHandler(this, 3), 11), 4, new FunctionAdapter(new ResultHandler(this, 4), 12));
        try {
            requestCheckin.a(new D4.d_2(observer, mainThread));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Unexpected subscription failures are wrapped the same way RxJava does it
            A1.b_2.u(e);
            NullPointerException npe = new NullPointerException("subscribeActual failed");
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * The stored and published appointments and questions are cleared before the request.
     * Observers therefore see empty values while loading, and a failed load (logged by case 7)
     * leaves them empty. Case 6 refills them on success.
     */
    public final A4.e_2 loadAppointmentContainer() {

        var context = this.context;
        AppUtils.savePrimaryAppointment(context, null);
        AppUtils.saveSecondaryAppointment(context, null);

        primaryAppointment.p(new NullableWrapper<AppointmentModel>(null));
        secondaryAppointment.p(new NullableWrapper<AppointmentModel>(null));
        questionsOfTheDay.p(new NullableWrapper<QuestionsOfTheDayModel>(null));

        var result = repository.getAppointmentContainer();

        var withContainer = new D4.b_2(result, new FunctionAdapter(new ResultHandler(this, 6), 5), 1);
        var withErrors = new D4.b_2(withContainer, new FunctionAdapter(new ResultHandler(this, 7), 6), 0);
        return new A4.c_2(2, withErrors).c(K4.f_2.b);
    }

    /**
     * Returns null when the selected wrapper is null or holds no model.
     */
    public final AppointmentModel getCurrentAppointment() {
        var isPrimary = b5.h_2.a(usePrimary.G(), true);

        var model = isPrimary ? (NullableWrapper)primaryAppointment.G() : (NullableWrapper)secondaryAppointment.G();
        if(model == null) return null;

        return (AppointmentModel)model.getModel();
    }


    /**
     * Checks the primary appointment when its id matches, otherwise the secondary. Returns the
     * first sales item with itemId. Returns null when neither id matches or there are no sales
     * items.
     */
    public final SalesItemModel findSalesItem(int appointmentId, int itemId) {

        var primaryAppointment = (NullableWrapper)this.primaryAppointment.G();

        AppointmentModel appointment = null;
        if (primaryAppointment == null) {
            appointment = null;
        } else
            appointment = (AppointmentModel)primaryAppointment.getModel();
        if (appointment != null && appointmentId == appointment.getId()) {

            primaryAppointment = (NullableWrapper)this.primaryAppointment.G();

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
            primaryAppointment = (NullableWrapper)this.secondaryAppointment.G();
            if (primaryAppointment == null) {
                return null;
            }

            appointment = (AppointmentModel)primaryAppointment.getModel();
            if (appointment == null || appointmentId != appointment.getId()) {
                return null;
            }

            primaryAppointment = (NullableWrapper)this.secondaryAppointment.G();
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
     * falls back to q.o. The result is always a new list.
     */
    public final ArrayList<SoldItemModel> findSoldItems(int appointmentId, int itemId, boolean isServer) {
        Iterable list;
        if (isServer) {
            list = (List)this.soldItemsList.G();
        } else {
            var model = (SoldItemsDataModel)this.soldItemsData.G();
            list = model != null ? model.getAllValues() : null;
        }

        Iterable items = list == null ? q.o : list;
        var array = new ArrayList<SoldItemModel>();
        Iterator iterator = items.iterator();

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
     * Returns true only if the deleted list holds an item with this id. Null data or a null
     * deleted list gives false.
     */
    public final boolean isDeleted(int id) {
        var model =  (SoldItemsDataModel)soldItemsData.G();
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
     * A deleted item counts as pending without checking updated. Otherwise it is pending only if
     * updated holds the same id.
     */
    public final boolean isPendingChange(SoldItemModel soldItem) {
        b5.h_2.f(soldItem, "model");
        var id = soldItem.getId();
        if (!this.isDeleted(id)) {
            var model =  (SoldItemsDataModel)soldItemsData.G();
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

    public final r4.a_2 loadAppointment(Context context, boolean needsRefresh) {

        String key1 = context.getString(2131886375);
        b5.h_2.e(key1, "getString(...)");
        String key2 = context.getString(2131886376);
        b5.h_2.e(key2, "getString(...)");
        SharedPreferences pref = context.getSharedPreferences(key1, 0);
        b5.h_2.e(pref, "getSharedPreferences(...)");

        var json = pref.getString(key2, null);
        AppointmentModel model;
        try {
            model = (AppointmentModel)new f3.m_2().b(AppointmentModel.class, json);
        } catch (Exception ignored) {
            model = null;
        }

        // With no cached appointment, or one from today, the cached path is used unless a refresh
        // is requested.
        if (model == null) {
            if (!needsRefresh) {
                return new A4.c_2(0, new CachePreloader(this));
            }
        } else if (model.isFromToday()) {
            if (!needsRefresh) {
                return new A4.c_2(0, new CachePreloader(this));
            }
        } else {
            // A cached appointment from another day always forces a reload. The sold-item changes
            // are reset first so they are not kept for the new day.
            var data = new SoldItemsDataModel(null, null, null, 7, null);
            soldItemsData.p(data);
        }

        return loadAppointmentContainer();
    }



    public final A4.c_2 loadTrackingStatus(boolean needsRefresh) {

        r4.k_2 observable;

        // A refresh fetches the status, stores it (case 8) and logs errors (case 9). Both paths
        // publish through case 10.
        if (needsRefresh) {

            var result = repository.getTrackingStatus();
            var withCache = new D4.b_2(result, new FunctionAdapter(new ResultHandler(this, 8), 3), 1);
            var withFallback = new D4.c_2(withCache, new ValueMapper(15), 1);
            observable = new D4.b_2(withFallback, new FunctionAdapter(new ResultHandler(this, 9), 4), 0).c(K4.f_2.b);
        } else {
            observable = new r_2(1, new CachePreloader(this));
        }

        var withStatus = new D4.b_2(observable, new FunctionAdapter(new ResultHandler(this, 10), 2), 1);
        return new A4.c_2(2, withStatus);
    }


    /**
     * Case 11 publishes the server list, which soldItemsObservable then filters through case 14.
     * Errors are only logged (case 12).
     */
    public final A4.e_2 loadSoldItems() {
        var result = repository.getSoldItems();
        var withItems = new D4.b_2(result, new FunctionAdapter(new ResultHandler(this, 11), 0), 1);
        var withErrors = new D4.b_2(withItems, new FunctionAdapter(new ResultHandler(this, 12), 1), 0);
        return new A4.c_2(2, withErrors).c(K4.f_2.b);
    }

    /**
     * Always uses the primary appointment's id, whatever usePrimary says. Without a primary
     * appointment it returns an error and sends nothing.
     */
    public final r4.a_2 submitSkyMsu(String skyMsu) {
        var model = (NullableWrapper)primaryAppointment.G();
        AppointmentModel primaryAppointment = model != null ? (AppointmentModel)model.getModel() : null;

        r4.a_2 observable;
        if (primaryAppointment == null) {
            observable = new A4.c_2(1, new Error("Missing primary appointment"));
        } else {
            var request = repository.postSkyMsu(new SkyMsuModel(primaryAppointment.getId(), skyMsu));
            var withErrors = new A4.g_2(request, x4.a_2.d, new FunctionAdapter(new ResultHandler(this, 13), 8), x4.a_2.c);
            var disposable = withErrors.c(K4.f_2.b);
            observable = new A4.e_2(disposable, s4.b_2.a(), 0);
        }


        return observable;

    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
