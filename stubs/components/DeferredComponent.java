package components;

import com.google.firebase.inject.Deferred;

/** Stub: an invented name for Firebase's Deferred (a component that may become available later); it is the real interface. */
public interface DeferredComponent extends Deferred<Object> {
}
