/*
 * A mutable holder of one order value for SortComparator kind 11 to compare.
 */
package tasks;

/** An item as SortComparator kind 11 orders it, by order. */
public class OrderedItem {
    public int order;
}
