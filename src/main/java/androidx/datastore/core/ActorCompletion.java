/*
 * Finishes a SingleProcessDataStore once its write actor ends. A failure becomes the store's final
 * state, and the store's file path is always removed from the shared set of active files.
 * Reflection reaches the private flow field and the getFile accessor, so a missing member surfaces
 * as an IllegalStateException from onComplete.
 */
package androidx.datastore.core;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The completion of SingleProcessDataStore's write actor (O4.a_2 case 5), kept in the library's
 * package because it reaches the store's package-private state (Final); its private downstream
 * flow and file are read by reflection.
 */
public final class ActorCompletion {
    private ActorCompletion() {
    }

    public static void onComplete(SingleProcessDataStore dataStore, Throwable failure) {
        try {
            onCompleteChecked(dataStore, failure);
        } catch (ReflectiveOperationException e) {
            // Wraps the checked reflection errors (missing field or method, denied access) so
            // callers need not declare them.
            throw new IllegalStateException(e);
        }
    }

    private static void onCompleteChecked(SingleProcessDataStore dataStore, Throwable failure) throws ReflectiveOperationException {
        // A null argument skips the state change, but the path is still unregistered
        // below.
        if (failure != null) {
            java.lang.reflect.Field downstreamFlow = SingleProcessDataStore.class.getDeclaredField("downstreamFlow");
            downstreamFlow.setAccessible(true);
            MutableStateFlow stateFlow = (MutableStateFlow) downstreamFlow.get(dataStore);
            Final finalState = new Final(failure);
            // Throws NullPointerException before setValue if the flow field holds null.
            stateFlow.getClass();
            stateFlow.setValue(finalState);
        }
        SingleProcessDataStore dataStore2 = dataStore;
        // The shared path set is static, so it is only changed while holding the
        // shared lock.
        java.lang.reflect.Method getFile = SingleProcessDataStore.class.getDeclaredMethod("getFile");
        getFile.setAccessible(true);
        synchronized (SingleProcessDataStore.Companion.getActiveFilesLock$datastore_core()) {
            // The absolute path is the key removed; removing a path that is absent leaves the set
            // unchanged.
            SingleProcessDataStore.Companion.getActiveFiles$datastore_core().remove(((java.io.File) getFile.invoke(dataStore2)).getAbsolutePath());
        }
    }
}
