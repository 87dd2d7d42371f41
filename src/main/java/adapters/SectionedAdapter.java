/*
 * Flattens sectioned data into one list of RecyclerView positions. reloadData must be called after
 * the data changes: it asks the callbacks for counts and titles and stores a {section, row} pair
 * for each position. The item count, the view type and the binding all read that stored table, so
 * nothing changes on screen until the next reload.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import de.norvevio.mystaffpilot.R;

/**
 * A RecyclerView adapter over sections of rows (iOS table style): the counts and titles come from
 * the callbacks a screen sets, each row is inflated from cellLayout and bound by cellConfigurator
 * (view, section, row); a section with a non-empty title gets a header row. Screens name the
 * callbacks differently (numberOfSections / sectionCount, numberOfRows / rowCount, sectionTitle /
 * titleProvider); either name works.
 */
public final class SectionedAdapter extends RecyclerView.Adapter<SectionedAdapter.Holder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CELL = 1;

    public final int cellLayout;
    public Function3 cellConfigurator;
    public Function0 numberOfSections;
    public Function0 sectionCount;
    public Function1 numberOfRows;
    public Function1 rowCount;
    public Function1 sectionTitle;
    public Function1 titleProvider;

    /** One entry per list position: {section, row}, row -1 for a section header. */
    private final List<int[]> positions = new ArrayList<>();

    public SectionedAdapter(int cellLayout) {
        this.cellLayout = cellLayout;
    }

    /**
     * Rebuilds the position table from scratch. Example: two sections titled "A" and "", with 2
     * and 1 rows, give {0,-1}, {0,0}, {0,1}, {1,0}: four positions, one of them a header.
     */
    public final void reloadData() {
        positions.clear();
        // When a screen sets both names, the first-named callback wins. With neither set, the
        // count is zero and the list ends up empty.
        Function0 sections = numberOfSections != null ? numberOfSections : sectionCount;
        Function1 rows = numberOfRows != null ? numberOfRows : rowCount;
        // The callbacks return boxed values, so any Number type is accepted; any other result
        // throws ClassCastException.
        int count = sections == null ? 0 : ((Number) sections.invoke()).intValue();
        for (int section = 0; section < count; section++) {
            if (titleOf(section) != null) {
                positions.add(new int[]{section, -1});
            }
            int rowTotal = rows == null ? 0 : ((Number) rows.invoke(section)).intValue();
            for (int row = 0; row < rowTotal; row++) {
                positions.add(new int[]{section, row});
            }
        }
        // Earlier positions may have shifted anywhere, so the view is told that everything
        // changed.
        notifyDataSetChanged();
    }

    private String titleOf(int section) {
        Function1 titles = sectionTitle != null ? sectionTitle : titleProvider;
        Object title = titles == null ? null : titles.invoke(section);
        // Null and empty titles are treated alike, so a blank title gives no header row. The title
        // is asked for again on every header bind.
        return title == null || title.toString().isEmpty() ? null : title.toString();
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A negative row marks a header, matching the -1 written in reloadData.
        return positions.get(position)[1] < 0 ? TYPE_HEADER : TYPE_CELL;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header views are bound below as a TextView, so the header layout's root must be one.
        int layout = viewType == TYPE_HEADER ? R.layout.item_section_header : cellLayout;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        int[] entry = positions.get(position);
        if (entry[1] < 0) {
            ((TextView) holder.itemView).setText(titleOf(entry[0]));
        } else if (cellConfigurator != null) {
            // Without a configurator, cells stay as they were inflated.
            cellConfigurator.invoke(holder.itemView, entry[0], entry[1]);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
