/*
 * A plain record of one RecyclerView prefetch request, ordered by SortComparator's default kind.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A prefetch task as SortComparator's default kind orders it. RecyclerView's own GapWorker.Task,
 * which that kind copies, is package-private to androidx.recyclerview.widget.
 */
public class SealedState {
    public RecyclerView recyclerView;
    public boolean immediate;
    public int velocity;
    public int distance;
}
