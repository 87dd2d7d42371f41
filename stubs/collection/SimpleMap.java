package collection;

import androidx.collection.SimpleArrayMap;

/** Stub: an invented name for androidx.collection's SimpleArrayMap; it is the real class. */
public class SimpleMap extends SimpleArrayMap<Object, Object> {
}
