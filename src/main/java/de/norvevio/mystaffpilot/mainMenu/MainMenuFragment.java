/*
 * Screen that shows a sectioned list driven by MainMenuViewModel. z points the adapter's four
 * callbacks at method references on the view-model and then reloads the adapter. A inflates the
 * layout, checks the required views, registers an ObserverWrapper that holds the binding on the
 * view-model's menuData, and attaches the adapter to the RecyclerView. Both steps use the same
 * adapter field, so a recreated view gets the already configured adapter.
 */
package de.norvevio.mystaffpilot.mainMenu;

import kotlin.Lazy;

import kotlin.LazyKt;

import B5.f_2;

import O4.a_2;

import adapters.SectionedAdapter;

import app.lambdas.ActionLambda;
import lambdas.OneArgFunctionReference;
import app.lambdas.ItemBindLambda;

import app.sales.ui.ClickHandler;

import app.tabs.FragmentSupplier;
import app.tabs.ObserverWrapper;
import app.tabs.ViewModelLazy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.F_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import k0.V_2;
import k0.w_2;

import menubinding.FragmentMainMenuBinding;

import viewmodels.MainMenuViewModel;

public final class MainMenuFragment extends w_2 {
    /**
     * Created on the first getValue; every getViewModel call returns that one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelLazy(this, new FragmentSupplier(5, this), 5));
    public final SectionedAdapter adapter = new SectionedAdapter(2131493003);

    public final MainMenuViewModel getViewModel() {
        return (MainMenuViewModel) this.viewModel.getValue();
    }

    @Override
    public final void z(Bundle savedInstanceState) {
        super.z(savedInstanceState);
        ItemBindLambda cellConfigurator = new ItemBindLambda(3, this, MainMenuFragment.class,
                "configureCell", "configureCell(Landroid/view/ViewGroup;II)V", 0, 3);
        SectionedAdapter adapter = this.adapter;
        adapter.cellConfigurator = cellConfigurator;
        // Section count, rows per section and section titles are all answered by the view-model,
        // so the list's shape comes from there.
        adapter.numberOfSections = new ActionLambda(0, getViewModel(), MainMenuViewModel.class,
                "numberOfSections", "numberOfSections()I", 0, 13);
        adapter.numberOfRows = new OneArgFunctionReference(1, getViewModel(), MainMenuViewModel.class,
                "numberOfRowsInSection", "numberOfRowsInSection(I)I", 0, 17);
        adapter.sectionTitle = new OneArgFunctionReference(1, getViewModel(), MainMenuViewModel.class,
                "titleForSection", "titleForSection(I)Ljava/lang/String;", 0, 18);
        // Called only after all four callbacks are set, so the reload sees each of them.
        adapter.reloadData();
    }

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492923, container, false);
        // id tracks the view being checked: the button and the frame set it before their lookup,
        // and the list and the toolbar set it after a miss, so the exception names the absent
        // view.
        int id = 2131296368;
        Button button = (Button) f_2.h(view, 2131296368);
        if (button != null) {
            id = 2131296542;
            // The frame layout is required but is not kept in the binding.
            if ((FrameLayout) f_2.h(view, 2131296542) != null) {
                LinearLayout root = (LinearLayout) view;
                RecyclerView recyclerView = (RecyclerView) f_2.h(view, 2131296767);
                if (recyclerView != null) {
                    Toolbar toolbar = (Toolbar) f_2.h(view, 2131296808);
                    if (toolbar != null) {
                        FragmentMainMenuBinding binding = new FragmentMainMenuBinding(root, button, recyclerView,
                                toolbar);
                        F_2 menuData = getViewModel().menuData;
                        V_2 owner = p();
                        a_2 dispatchLambda = new a_2(11, binding);
                        // The lambda captures this binding, and p() supplies the first argument of
                        // the registration.
                        menuData.e(owner, new ObserverWrapper(9, dispatchLambda));
                        // setHasFixedSize(true) tells RecyclerView that adapter changes do not
                        // alter its own size, which lets it skip a relayout.
                        recyclerView.setHasFixedSize(true);
                        i();
                        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                        // Reuses the adapter field already configured in z rather than building a
                        // new one per view.
                        recyclerView.setAdapter(this.adapter);
                        button.setOnClickListener(new ClickHandler(10, this));
                        return root;
                    }
                    id = 2131296808;
                } else {
                    id = 2131296767;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
