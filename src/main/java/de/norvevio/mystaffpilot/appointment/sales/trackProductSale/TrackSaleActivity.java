/*
 * Builds the sale form at run time. It inflates rows for category, name, price and quantity, gives
 * each a binder for the matching view-model value, and inserts them above the layout's last child.
 * A dialog lists the quantity choices, and a_2 kind 7 receives the pick. Every quantity change
 * recomputes isValid. The item's data arrives from an Rx subscription on the appointment stream
 * that lives until onDestroy. Barcode scan results return through onActivityResult into the
 * tracking field recorded in pendingPosition.
 */
package de.norvevio.mystaffpilot.appointment.sales.trackProductSale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.appointment.ui.DialogClickListener;
import app.appointment.ui.SaleTextBinder;
import app.appointment.ui.SalesViewModel;
import app.appointment.ui.ViewBindingAction;
import app.base.BaseActivity;
import app.databinding.ActivityTrackSaleBinding;
import app.lambdas.ViewModelLambda;
import app.sales.ui.ClickHandler;
import app.tabs.ObserverWrapper;
import app.tracking.TrackingFieldBinder;
import app.ui.DialogShowListener;
import app.ui.SalesItemUpdater;
import app.ui.TextSetter;
import app.util.ContentFrameBuilder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.api.ChoiceModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import O4.a_2;

import ui.keyboard.KeyboardVisibilityListener;

/**
 * Records the sale of one product ("item-id", a sales item id of the current appointment): shows
 * the product, lets the user pick a quantity and fill the tracking fields, and submits through
 * ClickHandler kind 1.
 */
public final class TrackSaleActivity extends BaseActivity {
    /**
     * ViewModelLambda kind 3 supplies the SalesViewModel on first access, and later calls get the
     * same instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelLambda(this, 3));
    /** The tracking field a scan result is meant for; -1 while no scan is pending. */
    public int pendingPosition = -1;
    /**
     * Kept so onDestroy can dispose it; otherwise the stream would keep feeding the updater after
     * the screen is gone.
     */
    private Disposable appointmentSubscription;

    public final SalesViewModel getViewModel() {
        return (SalesViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTrackSaleBinding binding = ActivityTrackSaleBinding.inflate(getLayoutInflater());
        // Registered on the content frame's tree observer, which runs the listener after every
        // layout pass, such as when the soft keyboard resizes the window.
        ContentFrameBuilder.contentView(this).getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, new ViewBindingAction(binding, 0)));
        setContentView(binding.getRoot());
        E(binding.toolbar);
        SalesViewModel viewModel = getViewModel();
        LinearLayout content = binding.contentLayout;
        // Rows are inflated with content as parent but not attached, so they get content's layout
        // parameters and can be placed later at a chosen index.
        View categoryRow = getLayoutInflater().inflate(R.layout.view_category_chip, content, false);
        viewModel.category.e(this, new ObserverWrapper(5, new TextSetter(categoryRow, 1)));
        View nameRow = getLayoutInflater().inflate(R.layout.view_sale_form_row, content, false);
        viewModel.name.e(this, new ObserverWrapper(5, new SaleTextBinder(nameRow, this, 0)));
        View priceRow = getLayoutInflater().inflate(R.layout.view_sale_form_row, content, false);
        viewModel.price.e(this, new ObserverWrapper(5, new SaleTextBinder(priceRow, this, 1)));
        View quantityRow = getLayoutInflater().inflate(R.layout.view_sale_form_row, content, false);
        viewModel.quantity.e(this, new ObserverWrapper(5, new SaleTextBinder(quantityRow, this, 2)));
        // A new quantity can make the form valid (or invalid) without any field changing.
        viewModel.quantity.e(this, quantity -> viewModel.isValid.setValue(viewModel.areRequiredFieldsFilled()));
        List<ChoiceModel> quantityChoices = viewModel.quantityChoices;
        // The dialog takes plain titles. Index i of quantityTitles matches index i of
        // quantityChoices, which DialogClickListener receives so that a tapped row maps back to
        // its ChoiceModel. The titles are fixed when the dialog is built here.
        String[] quantityTitles = new String[quantityChoices.size()];
        for (int i = 0; i < quantityTitles.length; i++) {
            quantityTitles[i] = quantityChoices.get(i).getTitle();
        }
        AlertDialog quantityDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme).setTitle(viewModel.thirdTitle)
                .setItems(quantityTitles, new DialogClickListener(new a_2(7, this), 0, quantityChoices)).create();
        quantityRow.setOnClickListener(new DialogShowListener(quantityDialog, 1));
        // Each row goes in at childCount - 1, just before the last child, so the four rows keep
        // their order above whatever the layout ends with. With two children present, category
        // lands at 1, name at 2, price at 3 and quantity at 4, and the former last child ends at
        // 5. In an empty layout the index is -1, which addView treats as the end.
        content.addView(categoryRow, content.getChildCount() - 1);
        content.addView(nameRow, content.getChildCount() - 1);
        content.addView(priceRow, content.getChildCount() - 1);
        content.addView(quantityRow, content.getChildCount() - 1);
        viewModel.trackingFields.observe(this, new ObserverWrapper(5, new TrackingFieldBinder(this, 1, binding)));
        viewModel.total.e(this, new ObserverWrapper(5, new ViewBindingAction(binding, 1)));
        viewModel.isValid.observe(this, new ObserverWrapper(5, new ViewBindingAction(binding, 2)));
        binding.submitButton.setOnClickListener(new ClickHandler(1, this));
        // The current appointment's fields and the chosen product reach the view model here.
        SalesItemUpdater updater = new SalesItemUpdater(viewModel, getIntent().getIntExtra("item-id", -1), 1);
        // Subscribed on the io scheduler and observed on the main thread, so the updater always
        // runs on the main thread. The item id is -1 when the intent has no "item-id".
        appointmentSubscription = viewModel.soldItemsViewModel.usePrimaryObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(updater::invoke);
    }

    @Override
    public final void onDestroy() {
        // Null if onCreate ended before the subscribe call.
        if (appointmentSubscription != null) {
            appointmentSubscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult gives null for a request code that is not the scanner's, so other
        // results fall through to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // getContents is null when the scan was cancelled, and pendingPosition -1 means no field
        // asked for a scan. Only a complete result is consumed and pendingPosition reset, so a
        // later unrelated result cannot write into that field.
        if (result != null && result.getContents() != null && pendingPosition != -1) {
            getViewModel().setFieldValue(pendingPosition, result.getContents());
            pendingPosition = -1;
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
