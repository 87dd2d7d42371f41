package app.gms.common;

/** Stub: an invented name for Play services' Feature; it is the real class. */
public class Feature extends com.google.android.gms.common.Feature {
    public Feature(String name, long version) {
        super(name, version);
    }
}
