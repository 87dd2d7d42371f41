/*
 * Handles clicks in product screens; the kind chosen at construction decides which activity type
 * the stored BaseActivity is cast to. Kind 0 and the default branch store the clicked position in
 * the activity's pending field and then start a ZXing barcode scan from that activity. Kind 1
 * works on the product selection view model: with a filter active it passes the item at the
 * position to the item listener, otherwise it sets the category filter from the selected entry at
 * that position.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;

import de.norvevio.mystaffpilot.appointment.sales.detail.SaleDetailActivity;
import de.norvevio.mystaffpilot.appointment.sales.selectProduct.SelectProductActivity;
import de.norvevio.mystaffpilot.appointment.sales.trackProductSale.TrackSaleActivity;
import de.norvevio.mystaffpilot.models.api.SalesItemModel;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import app.sales.viewmodel.SalesProductViewModel;
import subjects.MutableValueFlow;

public final class ProductClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int kind;
    public final BaseActivity activity;
    public final int position;

    /**
     * The first int is the position and the second the kind.
     */
    public ProductClickListener(BaseActivity baseActivity, int i, int i2) {
        this.kind = i2;
        this.activity = baseActivity;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        int position = this.position;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                // The cast throws if kind 0 is paired with an activity of another type; each
                // branch relies on the matching activity class.
                SaleDetailActivity saleDetailActivity = (SaleDetailActivity) baseActivity;
                // The position is recorded on the activity before the scan is started.
                saleDetailActivity.pendingTrackingFieldId = position;
                IntentIntegrator scanIntegrator = new IntentIntegrator(saleDetailActivity);
                // With SCAN_ORIENTATION_LOCKED set to false the scanner screen may rotate with the
                // device.
                scanIntegrator.addExtra("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
                scanIntegrator.initiateScan();
                break;
            case 1:
                SelectProductActivity selectProductActivity = (SelectProductActivity) baseActivity;
                SalesProductViewModel viewModel = selectProductActivity.viewModel();
                MutableValueFlow categoryItems = viewModel.categoryItems;
                List list = (List) categoryItems.getValue();
                if (list != null) {
                    // Only a position beyond the list size is logged and dropped; for a list of 3
                    // entries, position 5 logs an error and nothing else happens. An empty list
                    // skips this check and goes on to the branches below.
                    if (!list.isEmpty() && position > list.size()) {
                        Log.e(SalesProductViewModel.class.getSimpleName(), "Error: Index out of Bounds | List size: " + list.size() + ", item: " + position);
                    } else if (viewModel.hasActiveFilter()) {
                        List items = (List) categoryItems.getValue();
                        // getOrNull gives null for a position outside the list, in which case the
                        // listener is not called.
                        SalesItemModel salesItemModel = items != null ? (SalesItemModel) CollectionsKt.getOrNull(items, position) : null;
                        if (salesItemModel != null) {
                            Function1 onResult = viewModel.itemListener;
                            if (onResult != null) {
                                onResult.invoke(salesItemModel);
                            }
                        }
                    } else {
                        ArrayList selectedItems = (ArrayList) viewModel.selectedItems.getValue();
                        // Without an active filter, the selected entry at the position becomes the
                        // category filter value.
                        viewModel.categoryFilter.setValue(String.valueOf(selectedItems != null ? (String) selectedItems.get(position) : null));
                    }
                }
                break;
            default:
                // Any kind other than 0 and 1 requires a TrackSaleActivity.
                TrackSaleActivity trackSaleActivity = (TrackSaleActivity) baseActivity;
                trackSaleActivity.pendingPosition = position;
                IntentIntegrator trackScanIntegrator = new IntentIntegrator(trackSaleActivity);
                trackScanIntegrator.addExtra("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
                trackScanIntegrator.initiateScan();
                break;
        }
    }
}
