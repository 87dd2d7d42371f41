/*
 * Locates a table position by section and item. The item is boxed, so it can be null, and callers
 * must handle that case.
 */
package de.norvevio.mystaffpilot.models.table;

public final class IndexPath {
   private final Integer item;
   private final int section;

   public IndexPath(int section, Integer item) {
      this.section = section;
      this.item = item;
   }

   public final Integer getItem() {
      return this.item;
   }

   public final int getSection() {
      return this.section;
   }
}
