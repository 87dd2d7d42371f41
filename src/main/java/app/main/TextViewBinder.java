/*
 * Binds observed values onto views stored in an AppComponents holder. Modes 0 to 3 set the text,
 * colour, enabled look and visibility of the view in lock, mode 4 sets the text of latch, and any
 * other mode checks a bottom navigation item by index.
 */
package app.main;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.norvevio.mystaffpilot.views.TextViewMedium;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextViewBinder extends Lambda implements Function1 {
    public final int mode;
    public final AppComponents holder;

    public TextViewBinder(AppComponents holder, int mode) {
        super(1);
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                String str = (String) obj;
                ((TextViewMedium) this.holder.lock).setText(str);
                return Unit.INSTANCE;
            }
            case 1: {
                Integer num = (Integer) obj;
                // A null colour leaves the current text colour unchanged.
                if (num != null) {
                    int intValue = num.intValue();
                    ((TextViewMedium) this.holder.lock).setTextColor(intValue);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Only Boolean.TRUE counts as enabled; false and null both give half opacity and a
                // disabled view.
                Boolean bool = (Boolean) obj;
                ((TextViewMedium) this.holder.lock).setAlpha(Intrinsics.areEqual(bool, Boolean.TRUE) ? 1.0f : 0.5f);
                ((TextViewMedium) this.holder.lock).setEnabled(Intrinsics.areEqual(bool, Boolean.TRUE));
                return Unit.INSTANCE;
            }
            case 3: {
                // Only Boolean.TRUE makes the view visible, and null is treated like false.
                Boolean bool2 = (Boolean) obj;
                ((TextViewMedium) this.holder.lock).setVisibility(Intrinsics.areEqual(bool2, Boolean.TRUE) ? android.view.View.VISIBLE : 8);
                return Unit.INSTANCE;
            }
            case 4: {
                String str2 = (String) obj;
                ((TextViewMedium) this.holder.latch).setText(str2);
                return Unit.INSTANCE;
            }
            default: {
                Integer num2 = (Integer) obj;
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    // The index is applied only when the menu has a visible item, so an empty or
                    // fully hidden menu is left as it is. A null index is ignored.
                    if (((BottomNavigationView) holder.tokenCallback).getMenu().hasVisibleItems())
                        ((BottomNavigationView) holder.tokenCallback).getMenu().getItem(intValue2).setChecked(true);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
