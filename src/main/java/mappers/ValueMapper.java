/*
 * Maps stream values for Rx map, choosing the mapping by kind.
 */
package mappers;

import de.norvevio.mystaffpilot.models.NullableWrapper;

import io.reactivex.rxjava3.functions.Function;

/**
 * Mappers of SoldItemsViewModel's streams. Kind 15 wraps a value in a NullableWrapper; kinds 16
 * and 17 map an appointment wrapper to whether it holds an appointment.
 */
public final class ValueMapper implements Function {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 15:
                return new NullableWrapper(value);
            // Every kind other than 15 takes this path, so the value must be a NullableWrapper or
            // the cast throws; a wrapper of null gives false.
            default:
                return ((NullableWrapper) value).getModel() != null;
        }
    }
}
