/*
 * A no-argument callback bound to a MainViewModel, whose mode is fixed at construction and picks
 * the action. Mode 0 logs the view model out, and every other mode looks up a string resource and
 * hands it to the view model's pending navigation callback.
 */
package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionLambda extends Lambda implements Function0 {
    public final int mode;
    public final MainViewModel viewModel;

    public ActionLambda(MainViewModel viewModel, int mode) {
        super(0);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: // logout
                this.viewModel.logout();
                return Unit.INSTANCE;
            default: { // passes a message to the pending navigation callback
                MainViewModel vm = this.viewModel;
                Function1 function1 = vm.pendingNavigation;
                // When no navigation callback is set, the string is never loaded and nothing
                // happens.
                if (function1 != null) {
                    String string = vm.application.getApplicationContext().getString(2131886176);
                    function1.invoke(string);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
