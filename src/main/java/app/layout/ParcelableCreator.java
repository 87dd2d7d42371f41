/*
 * Supplies Parcelable creators for a set of saved-state classes, one creator per type code. Each
 * creator rebuilds its class from a parcel, passing along the class loader when one is given, and
 * makes typed arrays for the same class. Codes 0 to 14 pick a specific class, and every other code
 * falls through to RecyclerSavedState. Code 6 is special: it reads a nested parcelable that must
 * be null and returns the shared ParentSavedState.EMPTY instead of a new object.
 */
package app.layout;

import buttons.ToggleSavedState;

import navigation.MenuSavedState;

import android.os.Parcel;
import android.os.Parcelable;

import textinput.TextInputSavedState;

import toolbar.SpinnerSavedState;
import toolbar.ToolbarSavedState;

import recycler.RecyclerSavedState;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
  /**
   * The type code fixes which class all three methods produce, so the three switches must stay
   * aligned for a parcel and its array type to match.
   */
  public final int type;

  public ParcelableCreator(int type) {
    this.type = type;
  }

  /**
   * This variant passes null as the loader to every constructor.
   */
  @Override
  public final Object createFromParcel(Parcel in) {
    switch (type) {
      case 0:
        return new SavedLayoutState(in, null);
      case 1:
        return new pager.PagerSavedState(in, null);
      case 2:
        return new appbar.AppBarSavedState(in, null);
      case 3:
        return new behavior.BehaviorSavedState(in, null);
      case 4:
        return new buttons.ButtonSavedState(in, null);
      case 5:
        return new ToggleSavedState(in, null);
      case 6:
        // A non-null nested state is rejected because EMPTY is one shared instance that cannot
        // hold it. The loader variant repeats the same check.
        Parcelable superState = in.readParcelable(null);
        if (superState != null) {
          throw new IllegalStateException("superState must be null");
        }
        return customview.ParentSavedState.EMPTY;
      case 7:
        return new navigation.NavigationSavedState(in, null);
      case 8:
        return new MenuSavedState(in, null);
      case 9:
        return new drawer.DrawerSavedState(in, null);
      case 10:
        return new slider.SliderSavedState(in, null);
      case 11:
        return new tabs.TabSavedState(in, null);
      case 12:
        return new TextInputSavedState(in, null);
      case 13:
        return new SpinnerSavedState(in, null);
      case 14:
        return new ToolbarSavedState(in, null);
      // Any code outside 0 to 14, including negative codes, builds a RecyclerSavedState.
      default:
        return new RecyclerSavedState(in, null);
    }
  }

  @Override
  public final Object createFromParcel(Parcel in, ClassLoader loader) {
    switch (type) {
      case 0:
        return new SavedLayoutState(in, loader);
      case 1:
        return new pager.PagerSavedState(in, loader);
      case 2:
        return new appbar.AppBarSavedState(in, loader);
      case 3:
        return new behavior.BehaviorSavedState(in, loader);
      case 4:
        return new buttons.ButtonSavedState(in, loader);
      case 5:
        return new ToggleSavedState(in, loader);
      case 6:
        Parcelable superState = in.readParcelable(loader);
        if (superState != null) {
          throw new IllegalStateException("superState must be null");
        }
        return customview.ParentSavedState.EMPTY;
      case 7:
        return new navigation.NavigationSavedState(in, loader);
      case 8:
        return new MenuSavedState(in, loader);
      case 9:
        return new drawer.DrawerSavedState(in, loader);
      case 10:
        return new slider.SliderSavedState(in, loader);
      case 11:
        return new tabs.TabSavedState(in, loader);
      case 12:
        return new TextInputSavedState(in, loader);
      case 13:
        return new SpinnerSavedState(in, loader);
      case 14:
        return new ToolbarSavedState(in, loader);
      default:
        return new RecyclerSavedState(in, loader);
    }
  }

  @Override
  public final Object[] newArray(int size) {
    switch (type) {
      case 0:
        return new SavedLayoutState[size];
      case 1:
        return new pager.PagerSavedState[size];
      case 2:
        return new appbar.AppBarSavedState[size];
      case 3:
        return new behavior.BehaviorSavedState[size];
      case 4:
        return new buttons.ButtonSavedState[size];
      case 5:
        return new ToggleSavedState[size];
      case 6:
        return new customview.ParentSavedState[size];
      case 7:
        return new navigation.NavigationSavedState[size];
      case 8:
        return new MenuSavedState[size];
      case 9:
        return new drawer.DrawerSavedState[size];
      case 10:
        return new slider.SliderSavedState[size];
      case 11:
        return new tabs.TabSavedState[size];
      case 12:
        return new TextInputSavedState[size];
      case 13:
        return new SpinnerSavedState[size];
      case 14:
        return new ToolbarSavedState[size];
      default:
        return new RecyclerSavedState[size];
    }
  }
}
