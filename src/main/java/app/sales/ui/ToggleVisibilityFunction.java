/*
 * Applies a Boolean flag to the visibility of one view in the sales screen's binding: type 0
 * targets the floating action button, and any other type targets the header's root layout.
 */
package app.sales.ui;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.widget.LinearLayout;

import timeworked.state.LoginBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;

import bindings.HeaderBinding;

public final class ToggleVisibilityFunction extends Lambda implements Function1 {
    public final int type;
    public final LoginBinding binding;

    public ToggleVisibilityFunction(LoginBinding loginBinding, int type) {
        super(1);
        this.type = type;
        this.binding = loginBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Boolean bool = (Boolean) obj;
        LoginBinding loginBinding = this.binding;
        switch (type) {
            case 0:
                ((FloatingActionButton) loginBinding.second).setVisibility(Intrinsics.areEqual(bool, Boolean.TRUE) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            default:
                ((LinearLayout) ((HeaderBinding) loginBinding.third).root).setVisibility(Intrinsics.areEqual(bool, Boolean.TRUE) ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
        }
    }
}
