/*
 * Key whose text is set to "_root_" by its only constructor. equals accepts only PathKey instances
 * and compares their texts through b5.h_2.a, while hashCode and toString both come from that same
 * text.
 */
package app.path;

public final class PathKey {

    public final String value;

    public PathKey() {
        this.value = "_root_";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PathKey)) {
            return false;
        }
        PathKey other = (PathKey) o;
        if (!b5.h_2.a(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
