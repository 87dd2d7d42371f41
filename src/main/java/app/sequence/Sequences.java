/*
 * Collects a sequence into a List by draining its iterator once.
 */
package app.sequence;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class Sequences extends AppUtils {
    public static List toList(ObjectSequence seq) {
        Iterator iterator = seq.iterator();
        // Empty and single-element inputs return Kotlin's read-only emptyList and listOf results;
        // only two or more elements give a mutable ArrayList.
        if (!iterator.hasNext())
            return CollectionsKt.emptyList();

        Object first = iterator.next();
        if (!iterator.hasNext())
            return CollectionsKt.listOf(first);

        ArrayList result = new ArrayList();
        result.add(first);

        while (iterator.hasNext()) {
            result.add(iterator.next());
        }

        return result;
    }
}
