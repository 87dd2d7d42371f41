package app.coroutines;

/**
 * Stub: androidx.datastore's SingleProcessDataStore as the suspend-frame copies resume it. The
 * store's suspend steps are private in the library and not copied, so this plain class only
 * declares them; handleUpdate, which the shrinker made static, is not copied either.
 */
public abstract class FlowMachine {
    public abstract Object loadState(LoadStateContinuation continuation);

    public abstract Object readData(ReadDataContinuation continuation);

    public abstract Object readFile(ReadFileContinuation continuation);

    public abstract Object reloadState(ReloadStateContinuation continuation);

    public abstract Object runSteps(RunStepsContinuation continuation);

    public abstract Object updateState(UpdateStateContinuation continuation, Object transform, Object callerContext);

    public abstract Object writeFile(WriteFileContinuation continuation, Object data);

    public static Object handleUpdate(FlowMachine machine, Object update, HandleUpdateContinuation continuation) {
        // Always throws; the library's handleUpdate acts on the queued read or update message.
        throw new UnsupportedOperationException("androidx.datastore's private handleUpdate is not copied");
    }
}
