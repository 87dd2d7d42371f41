/*
 * FlowState variant with no data, reached through the shared INSTANCE.
 */
package app.coroutines;

public final class FlowNone extends FlowState {

    public static final FlowNone INSTANCE = new FlowNone();
}
