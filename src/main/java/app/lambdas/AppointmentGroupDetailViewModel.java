/*
 * Holds the group detail screen's data and answers the sectioned list's questions. There is always
 * one section, titled by category, with one row per entry in sections. Nothing here sets itemName,
 * category or the callbacks, so they start null.
 */
package app.lambdas;

import android.app.Application;

import androidx.lifecycle.F_2;
import androidx.lifecycle.ViewModel;

import app.appointments.SoldItemsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * State of the group detail screen: the sold items of one sales item in one appointment, in one
 * section titled with the item's category. AppointmentGroupDetailActivity fills it.
 */
public final class AppointmentGroupDetailViewModel extends ViewModel {
    public final Application application;
    public final SoldItemsViewModel repository;
    public final F_2 titleData = new F_2();
    public String itemName;
    public String category;
    public List sections = new ArrayList();
    public Function0 onDataChanged;
    public Function1 clickListener;

    public AppointmentGroupDetailViewModel(Application application, SoldItemsViewModel repository) {
        this.application = application;
        this.repository = repository;
    }

    /**
     * Always one section, so the section argument of the two methods below is ignored.
     */
    public final int numberOfSections() {
        return 1;
    }

    public final int numberOfRowsInSection(int section) {
        // The count reads the current sections list, so assigning a new list changes it at once. A
        // fresh instance reports 0.
        return sections.size();
    }

    public final String titleForSection(int section) {
        // Returns null until category has been set.
        return category;
    }
}
