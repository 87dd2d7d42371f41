/*
 * Groups items under a title. The constructor accepts a list of any subtype and keeps that same
 * list, cast to List<T>, without copying.
 */
package de.norvevio.mystaffpilot.models.table;

import java.util.List;

public final class TableSection<T> {
   private final List<T> items;
   private final String title;

   public TableSection(String title, List<? extends T> items) {
      this.title = title;
      this.items = (List<T>) items;
   }

   public final List<T> getItems() {
      return this.items;
   }

   public final String getTitle() {
      return this.title;
   }
}
