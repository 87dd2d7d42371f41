/*
 * Bundles many sort orders into one Comparator chosen by kind: view z-order, page position, sale
 * time, view top, modal position, group name, choice value, tracking field order, natural order,
 * task order and a ranking of recycler entries. Each call casts both arguments to the type its
 * kind expects, so a comparator must only sort elements of that type.
 */
package app.layout;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import checks.NullChecks;

import de.norvevio.mystaffpilot.models.SoldItemGroupModel;
import de.norvevio.mystaffpilot.models.api.ChoiceModel;
import de.norvevio.mystaffpilot.models.api.SoldItemModel;
import de.norvevio.mystaffpilot.models.api.TrackingFieldModel;
import de.norvevio.mystaffpilot.models.api.WebModalModel;

import java.util.Comparator;

import recycler.SealedState;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
  public final int kind;

  public SortComparator(int kind) {
    this.kind = kind;
  }

  @Override
  public final int compare(Object o1, Object o2) {
    switch (kind) {
      case 0:
        {
          View firstView = (View) o1;
          View secondView = (View) o2;
          float firstZ = ViewCompat.getZ(firstView);
          float secondZ = ViewCompat.getZ(secondView);
          // Higher views sort first
          if (firstZ > secondZ) {
            return -1;
          }
          // Equal z returns 0, so equal views keep their existing order under a stable sort.
          return firstZ < secondZ ? 1 : 0;
        }
      case 1:
        return ((pager.PageInfo) o1).position - ((pager.PageInfo) o2).position;
      case 2:
        // The arguments are swapped, so the newest sale comes first.
        return ComparisonsKt.compareValues(
            ((SoldItemModel) o2).getTimeOfSale(),
            ((SoldItemModel) o1).getTimeOfSale());
      case 3:
        // Subtraction gives the sign directly: tops 10 and 30 yield -20, placing the upper view
        // first.
        return ((View) o1).getTop() - ((View) o2).getTop();
      case 4:
        return ComparisonsKt.compareValues(
            ((WebModalModel) o1).getPosition(),
            ((WebModalModel) o2).getPosition());
      case 5:
        // Both names are lowercased first, so "apple" and "Banana" compare as "apple" before
        // "banana". A null name throws before the comparison.
        String first = ((SoldItemGroupModel) o1).getName().toLowerCase();
        NullChecks.checkNotNullValue(first, "toLowerCase(...)");
        String second = ((SoldItemGroupModel) o2).getName().toLowerCase();
        NullChecks.checkNotNullValue(second, "toLowerCase(...)");
        return ComparisonsKt.compareValues(first, second);
      case 6:
        return ComparisonsKt.compareValues(
            ((ChoiceModel) o1).getValue(),
            ((ChoiceModel) o2).getValue());
      case 7:
        return ComparisonsKt.compareValues(
            ((TrackingFieldModel) o1).getOrder(),
            ((TrackingFieldModel) o2).getOrder());
      case 8:
        return ComparisonsKt.compareValues(
            ((ChoiceModel) o1).getValue(),
            ((ChoiceModel) o2).getValue());
      case 9:
        return ComparisonsKt.compareValues(
            ((TrackingFieldModel) o1).getOrder(),
            ((TrackingFieldModel) o2).getOrder());
      case 10:
        return ((Comparable) o1).compareTo((Comparable) o2);
      case 11:
        return ((tasks.OrderedItem) o1).order - ((tasks.OrderedItem) o2).order;
      default:
        // Entries with a view first, then immediate ones, then by velocity and distance
        SealedState sealedState = (SealedState) o1;
        SealedState sealedState2 = (SealedState) o2;
        RecyclerView recyclerView = sealedState.recyclerView;
        // Example: when only o1 has no recycler view, the method returns 1 and o1 goes last.
        if ((recyclerView == null) != (sealedState2.recyclerView == null)) {
          return recyclerView == null ? 1 : -1;
        }
        boolean immediate = sealedState.immediate;
        // With the same immediate flag, higher velocity wins: velocities 3 and 5 give 5 - 3 = 2,
        // so o1 follows. At equal velocity, distances 10 and 4 give 6, so the nearer o2 comes
        // first.
        return (immediate == sealedState2.immediate) ? (sealedState2.velocity - sealedState.velocity != 0 ? sealedState2.velocity - sealedState.velocity : sealedState.distance - sealedState2.distance) : immediate ? -1 : 1;
    }
  }
}
