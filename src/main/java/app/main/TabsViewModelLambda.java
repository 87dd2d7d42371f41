/*
 * Routes values from reactive streams into a shared MainViewModel, with one class serving as many
 * one-argument callbacks chosen by the mode given at construction. Branches forward values to live
 * data, select tabs, refresh the connection when an appointment date changes, keep the per-tab
 * badge map, build a Single for mode 8, broadcast logout and log errors. Cases 5 and 6 share the
 * tab-state map: case 5 owns the appointment tab's badge and case 6 writes every other tab's, so
 * neither overwrites the other.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import app.session.SessionAction;
import app.utils.Excel;
import app.utils.Strings;

import de.norvevio.mystaffpilot.models.NullableWrapper;
import de.norvevio.mystaffpilot.models.TabItemIdentifier;
import de.norvevio.mystaffpilot.models.api.AppointmentModel;
import de.norvevio.mystaffpilot.models.api.TabItemModel;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timeworked.state.StateLambda;

public final class TabsViewModelLambda extends Lambda implements Function1 {
    public final int mode;
    public final MainViewModel viewModel;

    public TabsViewModelLambda(MainViewModel viewModel, int mode) {
        super(1);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MainViewModel vm = this.viewModel;
        switch (this.mode) {
            case 0:
                vm.offlineLiveData.k((Integer) obj);
                return unit;
            case 1: { // tab item at the given index, or null
                Integer index = (Integer) obj;
                return (TabItemModel) O4.h_2.W(index, vm.tabItems);
            }
            case 2:
                vm.onTabSelected((TabItemModel) obj);
                return unit;
            case 3:
                vm.tabSelectedLiveData.i((Integer) obj);
                return unit;
            case 4: { // reconnects when the appointment date no longer matches
                Pair pair = (Pair) obj;
                AppointmentModel model = (AppointmentModel) ((NullableWrapper) pair.getSecond()).getModel();
                // A wrapper with no model gives a null date, which counts as equal only when the
                // pair's first value is also null. Any other mismatch, such as a new date against
                // the stored one, triggers refreshConnection.
                if (!Intrinsics.areEqual(model != null ? model.getDate() : null, pair.getFirst())) {
                    vm.refreshConnection();
                }
                return unit;
            }
            case 5: { // updates the appointment count text, color and badge
                Integer count = (Integer) obj;
                int intValue = count;
                Context context = vm.application;
                // Counts above zero format the text with the number, while zero or a negative
                // count uses a second string with no argument. For example, 3 gives the formatted
                // text, the colour from the first resource and badge "3".
                vm.loadingState.k(intValue > 0 ? context.getApplicationContext().getString(2131886117, count)
                        : context.getApplicationContext().getString(2131886118));
                Resources resources = context.getApplicationContext().getResources();
                vm.subtitleColorLiveData.k(Excel.getColorCompat(resources, count.intValue() > 0 ? 2131034913 : 2131034146));
                // If no tab has the appointment identifier, the index stays -1 and the badge is
                // stored under key -1.
                int appointmentIndex = -1;
                int i = 0;
                for (TabItemModel tabItemModel : (List<TabItemModel>) vm.tabItems) {
                    if (tabItemModel.getTabItemIdentifier() == TabItemIdentifier.appointment) {
                        appointmentIndex = i;
                        break;
                    }
                    i++;
                }
                // The existing map from the live data is updated in place and posted again, so
                // badges written by case 6 are kept.
                Map map = (HashMap) vm.tabStatesLiveData.getValue();
                if (map == null) {
                    map = new HashMap<>();
                }
                // A count of zero stores null rather than removing the key. TextBinderLambda mode
                // 0 hides any badge whose value is null.
                map.put(appointmentIndex, count.intValue() > 0 ? String.valueOf(count) : null);
                vm.tabStatesLiveData.i(map);
                return unit;
            }
            case 6: { // stores the badge texts of all tabs except the appointment tab
                List pairs = (List) obj;
                Map map = (HashMap) vm.tabStatesLiveData.getValue();
                if (map == null) {
                    map = new HashMap<>();
                }
                for (Pair pair : (List<Pair>) pairs) {
                    TabItemIdentifier tabItem = (TabItemIdentifier) pair.getFirst();
                    String str = (String) pair.getSecond();
                    // The appointment badge is skipped here because case 5 sets it from the
                    // appointment count.
                    if (tabItem == TabItemIdentifier.appointment) {
                        continue;
                    }
                    Iterator iterator = vm.tabItems.iterator();
                    int index = -1;
                    int i = 0;
                    while (iterator.hasNext()) {
                        if (((TabItemModel) iterator.next()).getTabItemIdentifier() == tabItem) {
                            index = i;
                            break;
                        }
                        i++;
                    }
                    // Identifiers with no matching tab go to key -1, and a later pair for the same
                    // tab overwrites an earlier one.
                    map.put(index, str);
                }
                vm.tabStatesLiveData.i(map);
                return unit;
            }
            case 7:
                vm.refreshingLiveData.i((Boolean) obj);
                return unit;
            case 8: {
                Boolean isUpdateRequired = (Boolean) obj;
                Single operation;
                // The argument is unboxed, so it must not be null. True short-circuits to a Single
                // that already holds TRUE.
                if (isUpdateRequired) {
                    operation = Single.just(Boolean.TRUE);
                } else {
                    // Otherwise the SessionAction work runs only when the returned Single is
                    // subscribed, and StateLambda maps its result before delivery.
                    operation = Single.fromCallable(new SessionAction(19, vm.appComponents))
                            .map(new StateLambda(7));
                }
                return operation;
            }
            case 9: { // logout
                Boolean logout = (Boolean) obj;
                if (logout) {
                    vm.application.getApplicationContext()
                            .sendBroadcast(new Intent("de.norvevio.mystaffpilot.ShouldTriggerLogout"));
                }
                return unit;
            }
            // Modes 10 to 12 only log the error with the view model's class name. Any mode above
            // 12 also runs the offline handler when one is set.
            case 10:
            case 11:
            case 12: {
                Throwable error = (Throwable) obj;
                String simpleName = vm.getClass().getSimpleName();
                Strings.log("Error: ", error.getLocalizedMessage(), simpleName);
                return unit;
            }
            default: {
                Throwable error = (Throwable) obj;
                String simpleName = vm.getClass().getSimpleName();
                Strings.log("Error: ", error.getLocalizedMessage(), simpleName);
                Function0 pendingOfflineHandler = vm.offlineHandler;
                if (pendingOfflineHandler != null) {
                    pendingOfflineHandler.invoke();
                }
                return unit;
            }
        }
    }
}
