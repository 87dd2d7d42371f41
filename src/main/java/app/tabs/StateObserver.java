package app.tabs;

import de.norvevio.mystaffpilot.models.NullableWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Index 0 pushes value into loadingState. Any other index sets errorState to whether the wrapped
 * model is null.
 */
public final class StateObserver extends Lambda implements Function1 {
    public final TabsViewModel viewModel;

    public final int index;

    public StateObserver(TabsViewModel viewModel, int index) {
        super(1);
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.index) {
            case 0: {
                this.viewModel.loadingState.k(value);
                return Unit.INSTANCE;
            }
            default: {
                // value must be a NullableWrapper, or the cast throws.
                this.viewModel.errorState.k(((NullableWrapper) value).getModel() == null);
                return Unit.INSTANCE;
            }
        }
    }
}
