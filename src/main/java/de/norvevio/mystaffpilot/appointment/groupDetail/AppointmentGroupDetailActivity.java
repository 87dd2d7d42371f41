/*
 * Shows the sold items recorded for one sales item of an appointment as a sectioned list. onCreate
 * inflates the layout, checks that each required view is present and builds the binding. It then
 * wires the adapter's section and row callbacks to view-model methods and cell setup to this
 * activity. Next it loads the sales item and its sold items from the view model's repository,
 * filters them and stores them as the view model's sections. The sections are stored only after
 * the adapter and onDataChanged are in place, so invoking onDataChanged at the end reaches the
 * installed callback.
 */
package de.norvevio.mystaffpilot.appointment.groupDetail;

import kotlin.Lazy;
import kotlin.LazyKt;

import adapters.SectionedAdapter;
import app.appointments.SoldItemsViewModel;
import app.callbacks.CallbackLambda;
import app.databinding.ActivityAppointmentGroupDetailBinding;
import O4.a_2;
import app.lambdas.ActionLambda;
import app.lambdas.AppointmentGroupDetailViewModel;
import app.lambdas.ItemBindLambda;
import app.lambdas.ReferenceLambda;
import app.lambdas.ViewModelLambda;
import app.layout.SortComparator;
import app.tabs.ObserverWrapper;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.api.SalesItemModel;
import de.norvevio.mystaffpilot.models.api.SoldItemModel;
import de.norvevio.mystaffpilot.views.TextViewMedium;

import h.j_2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class AppointmentGroupDetailActivity extends j_2 {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The adapter is created with the cell layout when the activity is constructed, before
     * onCreate runs; onCreate only attaches it and sets its callbacks.
     */
    public final SectionedAdapter adapter = new SectionedAdapter(R.layout.view_cell_view);
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    /**
     * The view model is created on the first getViewModel call and the same instance is returned
     * on every later call.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelLambda(this, 0));
    public final AppointmentGroupDetailViewModel getViewModel(){  return (AppointmentGroupDetailViewModel) viewModelLazy.getValue(); }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492892, null, false);
        // Each required view is looked up in turn; the first missing one is reported below.
        int missingId = 2131296542;
        // This view is only checked for presence; it is not kept in the binding.
        if ((FrameLayout) B5.f_2.h(view, 2131296542) != null) {
            missingId = 2131296767;
            RecyclerView recyclerView = (RecyclerView) B5.f_2.h(view, 2131296767);
            if (recyclerView != null) {
                missingId = 2131296808;
                Toolbar toolbar = (Toolbar) B5.f_2.h(view, 2131296808);
                if (toolbar != null) {
                    missingId = 2131296826;
                    TextViewMedium titleView = (TextViewMedium) B5.f_2.h(view, 2131296826);
                    if (titleView != null) {
                        // The inflated layout's root is itself the LinearLayout passed to the
                        // binding and set as the content view.
                        LinearLayout root = (LinearLayout) view;
                        ActivityAppointmentGroupDetailBinding binding = new ActivityAppointmentGroupDetailBinding(root, recyclerView, toolbar, titleView);
                        setContentView(root);
                        E(toolbar);
                        // When an extra is absent, the ids default to -1, synced defaults to false
                        // and the modified-items flag defaults to true.
                        int appointmentId = getIntent().getIntExtra("appointment-id", -1);
                        int positionId = getIntent().getIntExtra("item-id", -1);
                        boolean synced = getIntent().getBooleanExtra("synced-item", false);
                        boolean includeModifiedItemsId = getIntent().getBooleanExtra("include-modified-items-id", true);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);
                        // Each callback is bound to the current view model and names its target
                        // method with that method's JVM signature, so the adapter asks the view
                        // model for titles and counts and asks this activity to fill each cell.
                        adapter.sectionTitle = new ReferenceLambda(1, getViewModel(), AppointmentGroupDetailViewModel.class, "titleForSection", "titleForSection(I)Ljava/lang/String;",0, 0);
                        adapter.sectionCount = new ActionLambda(0, getViewModel(), AppointmentGroupDetailViewModel.class, "numberOfSections", "numberOfSections()I",0, 0);
                        adapter.rowCount = new ReferenceLambda(1, getViewModel(), AppointmentGroupDetailViewModel.class, "numberOfRowsInSection", "numberOfRowsInSection(I)I",0, 1);
                        adapter.cellConfigurator = new ItemBindLambda(3, this, AppointmentGroupDetailActivity.class, "configureCell", "configureCell(Landroid/view/ViewGroup;II)V",0, 0);
                        getViewModel().onDataChanged = new CallbackLambda(1, this);
                        getViewModel().clickListener = new a_2(1, this);
                        getViewModel().titleData.e(this, new ObserverWrapper(1, new a_2(2, binding)));
                        AppointmentGroupDetailViewModel viewModel = getViewModel();
                        SoldItemsViewModel repository = viewModel.repository;
                        // With no matching sales item, itemName and category both become null, and
                        // null is passed on as the title.
                        SalesItemModel salesItem = repository.findSalesItem(appointmentId, positionId);
                        viewModel.itemName = salesItem != null ? salesItem.getName() : null;
                        viewModel.category = salesItem != null ? salesItem.getCategory() : null;
                        viewModel.titleData.i(viewModel.itemName);
                        ArrayList soldItems = repository.findSoldItems(appointmentId, positionId, synced);
                        ArrayList filteredItems = new ArrayList<>();
                        // Example: three sold items, one of which the repository reports as a
                        // pending change; with the flag true two are kept, with it false all three
                        // are kept.
                        for (Object element : soldItems) {
                            SoldItemModel soldItem = (SoldItemModel) element;
                            // Modified items are left out when the flag is set
                            if (includeModifiedItemsId && repository.isPendingChange(soldItem)) {
                                continue;
                            }
                            filteredItems.add(element);
                        }
                        // The filtered list replaces any previous sections, and it is assigned
                        // before onDataChanged runs below, so the callback sees the new value.
                        viewModel.sections = O4.h_2.d0(filteredItems, new SortComparator(2));
                        Function0 onDataChanged = viewModel.onDataChanged;
                        // onDataChanged was assigned earlier in this method; the null check only
                        // guards the field's type.
                        if (onDataChanged != null) {
                            onDataChanged.invoke();
                        }
                        return;
                    }
                }
            }
        }
        // missingId holds the id of the first required view found to be absent; its resource name
        // is put into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
