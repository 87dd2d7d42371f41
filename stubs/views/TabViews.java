package views;

import com.google.android.gms.internal.measurement.ScriptValue;

import java.util.HashMap;

import timeworked.state.LoginBinding;

/**
 * Stub: play-services-measurement's internal scope of its script interpreter (obfuscated in the
 * library), as the interpreter copy builds it: named values, a parent, and child scopes.
 */
public final class TabViews {
    public final TabViews parent;
    public final LoginBinding evaluator;
    public final HashMap<String, ScriptValue> values = new HashMap<>();

    public TabViews(TabViews parent, LoginBinding evaluator) {
        this.parent = parent;
        this.evaluator = evaluator;
    }

    public TabViews createChild() {
        return new TabViews(this, evaluator);
    }

    public void define(String name, ScriptValue value) {
        values.put(name, value);
    }
}
