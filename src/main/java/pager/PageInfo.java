/*
 * A mutable holder of one page position for SortComparator kind 1 to compare.
 */
package pager;

/**
 * A page as SortComparator kind 1 orders it, by position. ViewPager's own ItemInfo, which that
 * kind copies, is package-private to androidx.viewpager.widget.
 */
public class PageInfo {
    public int position;
}
