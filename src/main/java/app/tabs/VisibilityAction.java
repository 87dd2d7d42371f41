package app.tabs;

import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.binding.TabViews;
import app.common.ViewRunnable;

import de.norvevio.mystaffpilot.views.TextViewMedium;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 drives the progress overlay; every other kind drives the tab header and the welcome text.
 * The value must be a non-null Boolean.
 */
public final class VisibilityAction extends Lambda implements Function1 {
    public final int kind;

    public final TabViews binding;

    public VisibilityAction(TabViews binding, int kind) {
        super(1);
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object value) {
        int duration = 300;
        switch (this.kind) {
            // 0 and 8 are View.VISIBLE and View.GONE.
            case 0: {
                ((FrameLayout) this.binding.progress).setVisibility(((Boolean) value).booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            }
            default: {
                boolean visible = ((Boolean) value).booleanValue();
                LinearLayout tabs = (LinearLayout) this.binding.header;
                if (visible) {
                    tabs.setVisibility(0);
                    // Alpha is reset because an earlier fade-out left it at 0; showing is instant,
                    // not animated.
                    tabs.setAlpha(1f);
                } else {
                    // Hiding fades over 300 ms; the end action runs only after the fade. Each
                    // builder result is null-checked before chaining.
                    ViewPropertyAnimator animator = tabs.animate();
                    if (animator != null) {
                        ViewPropertyAnimator fadeOut = animator.alpha(0f);
                        if (fadeOut != null) {
                            ViewPropertyAnimator timedFadeOut = fadeOut.setDuration(duration);
                            if (timedFadeOut != null) {
                                timedFadeOut.withEndAction(new ViewRunnable(4, tabs));
                            }
                        }
                    }
                }

                TextViewMedium txtWelcome = (TextViewMedium) this.binding.welcomeText;
                float alpha = 1f;
                ViewPropertyAnimator textAnimator = txtWelcome.animate();
                // Unlike the header, the welcome text animates in both directions, to 1 when shown
                // and 0 when hidden.
                if (!visible) {
                    alpha = 0f;
                }


                textAnimator.alpha(alpha).setDuration(duration).start();
                return Unit.INSTANCE;
            }
        }
    }
}
