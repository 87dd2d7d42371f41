/*
 * Shows the sales list: a RecyclerView fed by a SectionedAdapter, a header and a floating action
 * button, all driven by a lazily obtained SalesViewModel. onCreate wires the adapter's title,
 * section count, row count and cell callbacks to the view model and the fragment, and installs the
 * view model's change listener. onCreateView then inflates the layout, checks that each required
 * view exists, ties the two view model flags to the button and the header, and hands the already
 * wired adapter to the list.
 */
package app.sales.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lambdas.ActionLambda;
import app.lambdas.ItemBindLambda;
import app.lambdas.ReferenceLambda;
import app.tabs.FragmentSupplier;
import app.tabs.ObserverWrapper;
import app.tabs.ViewModelLazy;

import timeworked.state.LoginBinding;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.norvevio.mystaffpilot.views.TextViewMedium;

import k0.w_2;

import kotlin.Lazy;
import kotlin.LazyKt;

import bindings.HeaderBinding;
import app.callbacks.CallbackLambda;
import adapters.SectionedAdapter;
import util.Views;

public final class SalesFragment extends w_2 {
    public final SectionedAdapter adapter;
    /**
     * Resolved on the first getValue(), so the view model is created or fetched only when it is
     * first needed.
     */
    public final Lazy viewModel;

    public SalesFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(2, this);
        this.viewModel = LazyKt.lazy(new ViewModelLazy(this, fragmentSupplier, 2));
        // One adapter per fragment instance. Its callbacks are filled in onCreate, which the
        // fragment lifecycle runs before onCreateView attaches the adapter to the list.
        this.adapter = new SectionedAdapter(2131493009);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        View layout = inflater.inflate(2131492921, container, false);
        // missingId tracks the ID of the root-level view looked up last, so the exception after
        // the block names the one that was absent; for example, a missing header leaves it at the
        // header's ID.
        int missingId = 2131296470;
        FloatingActionButton floatingActionButton = (FloatingActionButton) Views.findChildViewById(layout, 2131296470);
        // Missing views of the root layout are reported after this block
        missingView:
        {
            if (floatingActionButton != null) {
                missingId = 2131296628;
                View header = Views.findChildViewById(layout, 2131296628);
                if (header != null) {
                    // Header children are tracked separately and reported through the header's
                    // resources, since they are looked up inside the header rather than the root.
                    int missingChildId = 2131296519;
                    // The image and text views are only checked for presence, and the binding
                    // keeps just the header's LinearLayout.
                    if (((ImageView) Views.findChildViewById(header, 2131296519)) != null) {
                        missingChildId = 2131296823;
                        if (((TextViewMedium) Views.findChildViewById(header, 2131296823)) != null) {
                            HeaderBinding headerBinding = new HeaderBinding(17, (LinearLayout) header);
                            missingId = 2131296767;
                            RecyclerView recyclerView = (RecyclerView) Views.findChildViewById(layout, 2131296767);
                            if (recyclerView != null) {
                                ConstraintLayout root = (ConstraintLayout) layout;
                                LoginBinding loginBinding = new LoginBinding(root, floatingActionButton, headerBinding, recyclerView, 10);
                                // Type 0 toggles the button and type 1, on the next line, toggles
                                // the header; each view is visible only when its flag is true.
                                getViewModel().fabVisibility.e(p(), new ObserverWrapper(3, new ToggleVisibilityFunction(loginBinding, 0)));
                                getViewModel().deactivateSales.e(p(), new ObserverWrapper(3, new ToggleVisibilityFunction(loginBinding, 1)));
                                // Fixed size tells the RecyclerView that its own size does not
                                // depend on the adapter contents, so content changes need no
                                // relayout of the list itself.
                                recyclerView.setHasFixedSize(true);
                                recyclerView.getContext();
                                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                                recyclerView.setAdapter(this.adapter);
                                floatingActionButton.setOnClickListener(new ClickHandler(0, this));
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                            break missingView;
                        }
                    }
                    String resourceName = header.getResources().getResourceName(missingChildId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        }
        String resourceName2 = layout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    public final SalesViewModel getViewModel() {
        // The first call triggers the lazy creation, and later calls return the same instance.
        return (SalesViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These adapter callbacks refer to view model methods named in their string arguments: the
        // section title, the fixed count of two sections and the row count per section.
        ReferenceLambda titleLambda = new ReferenceLambda(1, getViewModel(), SalesViewModel.class, "titleForSection", "titleForSection(I)Ljava/lang/String;", 0, 2);
        SectionedAdapter sectionAdapter = this.adapter;
        sectionAdapter.titleProvider = titleLambda;
        sectionAdapter.sectionCount = new ActionLambda(0, getViewModel(), SalesViewModel.class, "numberOfSections", "numberOfSections()I", 0, 1);
        sectionAdapter.rowCount = new ReferenceLambda(1, getViewModel(), SalesViewModel.class, "numberOfRowsInSection", "numberOfRowsInSection(I)I", 0, 3);
        // Cells are bound by this fragment's configureCell, which takes the parent view and two
        // int positions.
        sectionAdapter.cellConfigurator = new ItemBindLambda(3, this, SalesFragment.class, "configureCell", "configureCell(Landroid/view/ViewGroup;II)V", 0, 1);
        // The view model invokes changeListener after each data update. Until this line runs it is
        // null, and the update callbacks skip the notification.
        getViewModel().changeListener = new CallbackLambda(2, this);
    }
}
