/*
 * Each instance is bound to one observable property of the tracking tab and turns its values into
 * view changes on the shared FragmentTrackingBinding; the switch on kind picks the property.
 * Boolean inputs are tested with Boolean.TRUE.equals, so null counts as false. Several kinds touch
 * the same views (navigation button, direction buttons, web view), so whichever of them emits last
 * decides those views' final visibility.
 */
package app.tracking;

import android.view.View;
import android.widget.Button;

import app.databinding.FragmentTrackingBinding;

import de.norvevio.mystaffpilot.appointment.timeWorked.TimeWorkedFragment;
import de.norvevio.mystaffpilot.models.api.WebModalModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Draws one of the tracking tab's states into its views; kind names the state: 0 connected (the
 * navigation button works only online), 1 loading (the page is hidden meanwhile), 2 checked in (no
 * navigation is offered any more), 3 location enabled (the map takes touches), 4 the page's
 * UrlState, 5 whether the route choices are open, 6 whether there is a secondary appointment (the
 * switch shows), 7 the web modals (a button each, opening its page in the web view), 8 whether the
 * event actions show, 9 whether they take taps.
 */
public final class BindingUpdater implements Function1<Object, Unit> {
    public final FragmentTrackingBinding binding;
    public final int kind;

    public BindingUpdater(FragmentTrackingBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                binding.navigationButton.setEnabled(Boolean.TRUE.equals(value));
                break;
            case 1:
                // INVISIBLE keeps the web view's space in the layout while it is hidden. A false
                // or null value makes it visible again, even if kind 4 last set it to GONE.
                binding.url.setVisibility(Boolean.TRUE.equals(value) ? View.INVISIBLE : View.VISIBLE);
                break;
            case 2:
                // Checking in hides both the button and any open route choices. Leaving the
                // checked-in state brings back only the button; the choices stay closed until it
                // is tapped.
                if (Boolean.TRUE.equals(value)) {
                    binding.navigationButton.setVisibility(View.GONE);
                    binding.directionButtons.setVisibility(View.GONE);
                } else {
                    binding.navigationButton.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                binding.Map.setEnabled(Boolean.TRUE.equals(value));
                break;
            case 4:
                // The page reloads only when the URL differs from the one already loaded, so
                // repeated emissions of the same ShowUrl keep the current page.
                if (value instanceof ShowUrl) {
                    binding.url.setVisibility(View.VISIBLE);
                    String url = ((ShowUrl) value).url;
                    if (!url.equals(binding.url.getUrl())) {
                        binding.url.loadUrl(url);
                    }
                } else if (value != null) {
                    binding.url.setVisibility(View.GONE);
                }
                break;
            case 5:
                binding.directionButtons.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            case 6:
                binding.siblingButton.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            case 7:
                // The buttons are rebuilt from scratch on every emission. The value must be a
                // non-null list of WebModalModel, or the loop throws.
                binding.webModals.removeAllViews();
                for (Object item : (List<?>) value) {
                    WebModalModel modal = (WebModalModel) item;
                    Button button = new Button(binding.webModals.getContext());
                    button.setText(modal.getButtonTitle());
                    // Each listener captures its own modal, so every button opens the URL it was
                    // built for.
                    button.setOnClickListener(view -> TimeWorkedFragment.openUrl(view.getContext(), modal.getUrl(), false));
                    binding.webModals.addView(button);
                }
                break;
            case 8:
                binding.eventActions.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                break;
            // The default case covers kind 9 and any other unlisted kind: both POS buttons share
            // one enabled flag.
            default:
                binding.posHomeButton.setEnabled(Boolean.TRUE.equals(value));
                binding.posSalesButton.setEnabled(Boolean.TRUE.equals(value));
                break;
        }
        return Unit.INSTANCE;
    }
}
