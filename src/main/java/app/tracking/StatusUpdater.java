/*
 * Observer callback that sets the sibling button's label from each emitted value. It uses
 * toString, so any object type can be shown, and a null value clears the text.
 */
package app.tracking;

import app.databinding.FragmentTrackingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Labels the switch to the other appointment with the current appointment's sibling-button title (kind 0). */
public final class StatusUpdater implements Function1<Object, Unit> {
    public final TrackingFragment fragment;
    public final int kind;
    public final FragmentTrackingBinding binding;

    public StatusUpdater(TrackingFragment fragment, int kind, FragmentTrackingBinding binding) {
        this.fragment = fragment;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public Unit invoke(Object title) {
        binding.siblingButton.setText(title != null ? title.toString() : null);
        return Unit.INSTANCE;
    }
}
