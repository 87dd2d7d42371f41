package app.priority;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

/**
 * Two-way mapping between Priority and stable int codes. Only DEFAULT (0), VERY_LOW (1) and
 * HIGHEST (2) are mapped, so each direction accepts exactly these three.
 */
public abstract class PriorityMapping {
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // setup reverse mapping
        for (Priority priority : valueByPriority.keySet()) {
            int value = valueByPriority.get(priority);
            priorityByValue.append(value, priority);
        }
    }

    /**
     * Throws IllegalStateException for any Priority not put in the static block, including null.
     */
    public static int toValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        } else {
            return value;
        }
    }

    /**
     * Codes other than 0, 1 and 2 throw instead of returning null.
     */
    public static Priority fromValue(int priorityValue) {
        Priority priority = priorityByValue.get(priorityValue);
        if (priority == null)
            throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
        return priority;
    }
}
