/*
 * Wires a sectioned product list to SalesProductViewModel. The adapter asks the view model for the
 * section count, row counts and titles through bound function references, and cells are filled
 * through an ItemBindLambda bound to this activity. The search field feeds nameFilter only while
 * the view model's searchFocused flag is set. Back clears the search first, then the category
 * filter, and only then leaves the screen.
 */
package de.norvevio.mystaffpilot.appointment.sales.selectProduct;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.SectionedAdapter;

import app.base.BaseActivity;
import app.callbacks.CallbackLambda;
import app.databinding.ActivitySelectProductBinding;
import app.lambdas.ActionLambda;
import app.lambdas.ItemBindLambda;
import app.lambdas.ReferenceLambda;
import app.lambdas.ViewModelLambda;
import app.sales.viewmodel.FocusChangeHandler;
import app.sales.viewmodel.SalesProductViewModel;

import de.norvevio.mystaffpilot.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import O4.a_2;

/**
 * Lets the user pick the product of a new sale: first a category, then a product of it; typing in
 * the search field lists the products whose name matches instead. A product opens TrackSaleActivity
 * (O4.a_2 kind 6). Back leaves the search or the category before it leaves the screen.
 */
public final class SelectProductActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public final SectionedAdapter adapter = new SectionedAdapter(R.layout.view_cell_view);
    /**
     * Resolved on the first viewModel() call; Lazy returns that same instance on every later call.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelLambda(this, 2));
    private ActivitySelectProductBinding binding;

    public final SalesProductViewModel viewModel() {
        return (SalesProductViewModel) viewModelLazy.getValue();
    }

    public final SalesProductViewModel getViewModel() {
        return viewModel();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        E(binding.toolbar);
        SalesProductViewModel viewModel = viewModel();
        // The adapter reads its shape from the view model on each reload; these are bound
        // references, so they read the view model's current state rather than a copy.
        adapter.numberOfSections = new ActionLambda(0, viewModel, SalesProductViewModel.class, "numberOfSections", "numberOfSections()I", 0, 2);
        adapter.numberOfRows = new ReferenceLambda(1, viewModel, SalesProductViewModel.class, "numberOfRowsInSection", "numberOfRowsInSection(I)I", 0, 5);
        adapter.sectionTitle = new ReferenceLambda(1, viewModel, SalesProductViewModel.class, "titleForSection", "titleForSection(I)Ljava/lang/String;", 0, 4);
        adapter.cellConfigurator = new ItemBindLambda(3, this, SelectProductActivity.class, "configureCell", "configureCell(Landroid/view/ViewGroup;II)V", 0, 2);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        viewModel.onDone = new CallbackLambda(3, this);
        viewModel.itemListener = new a_2(6, this);
        binding.searchInput.setOnFocusChangeListener(new FocusChangeHandler(0, this));
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set in code, such as the clearing in onBackPressed, also reaches this
                // watcher; the flag check keeps such changes out of nameFilter.
                if (viewModel().searchFocused) {
                    viewModel().nameFilter.emit(s.toString());
                }
            }
        });
        // Fills the list from the view model's state as it is at creation.
        adapter.reloadData();
    }

    @Override
    public final void onBackPressed() {
        SalesProductViewModel viewModel = viewModel();
        if (viewModel.searchFocused) {
            // The flag must drop before setText(""), or the watcher would emit the emptied text to
            // nameFilter as a search.
            viewModel.searchFocused = false;
            binding.searchInput.setText("");
            binding.searchInput.clearFocus();
            // Leaving the search also resets the category filter, so one back from the search
            // returns to the unfiltered list.
            viewModel.categoryFilter.emit("");
        } else if (viewModel.hasActiveFilter()) {
            // With the search idle, an active filter is reset by emitting an empty category; only
            // with neither does back close the screen.
            viewModel.categoryFilter.emit("");
        } else {
            super.onBackPressed();
        }
    }
}
