/*
 * Holds one focus listener that picks its behaviour by kind and casts target to the type that kind
 * expects. Kind 0 acts only when the product search gains focus: it marks the view model's search
 * as focused and emits an empty name filter, which the view model observes to rerun applyFilters.
 * Kind 1 recomputes the clear icon's visibility on any focus change. Any other kind records focus
 * on the dropdown delegate and refreshes its icon; on focus loss it also unchecks the delegate and
 * clears its dirty flag.
 */
package app.sales.viewmodel;

import android.view.View;

import de.norvevio.mystaffpilot.appointment.sales.selectProduct.SelectProductActivity;

import kotlin.jvm.internal.Intrinsics;

import textfield.ClearIconDelegate;
import textfield.DropdownIconDelegate;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    /**
     * Must match the runtime type of target, or the cast in onFocusChange throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public FocusChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                SelectProductActivity selectProductActivity = (SelectProductActivity) obj;
                Intrinsics.checkNotNullParameter(selectProductActivity, "this$0");
                if (hasFocus) {
                    SalesProductViewModel viewModel = selectProductActivity.viewModel();
                    viewModel.searchFocused = true;
                    viewModel.nameFilter.emit("");
                    return;
                }
                return;
            case 1:
                ClearIconDelegate clearIconDelegate = (ClearIconDelegate) obj;
                clearIconDelegate.applyVisibility(clearIconDelegate.shouldBeVisible());
                return;
            default:
                DropdownIconDelegate dropdownIconDelegate = (DropdownIconDelegate) obj;
                dropdownIconDelegate.editTextFocused = hasFocus;
                dropdownIconDelegate.refreshIconState();
                if (hasFocus) {
                    return;
                }
                dropdownIconDelegate.setChecked(false);
                dropdownIconDelegate.dirty = false;
                return;
        }
    }
}
