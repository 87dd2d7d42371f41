/*
 * Ties a result callback to the state of a lifecycle owner. On start it stores the callback and
 * contract under the key in the registry and delivers any result the registry holds for that key.
 * On stop it removes only the callback, and on destroy it unregisters the key. A held result
 * therefore reaches the callback at the next start.
 */
package activity.result;

import activity.ActivityResultRegistry;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import contract.ResultHolder;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
   public final ActivityResultRegistry registry;
   public final String key;
   public final ActivityResultCallback callback;
   public final ResultHolder contract;

   public ActivityResultLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, ResultHolder contract) {
      this.registry = registry;
      this.key = key;
      this.callback = callback;
      this.contract = contract;
   }

   @Override
   public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
      if (Lifecycle.Event.ON_START.equals(event)) {
         this.registry.keyToCallback.put(this.key, new ActivityResultRegistryEntry(this.callback, this.contract));
         // Deliver a result that was parsed while the owner was stopped
         if (this.registry.parsedPendingResults.containsKey(this.key)) {
            Object parsedResult = this.registry.parsedPendingResults.get(this.key);
            this.registry.parsedPendingResults.remove(this.key);
            this.callback.onActivityResult(parsedResult);
         }

         // A raw stored result is parsed through the contract only at this point. It is removed
         // first, so it is delivered once.
         ActivityResult result = (ActivityResult) this.registry.pendingResults.getParcelable(this.key);
         if (result != null) {
            this.registry.pendingResults.remove(this.key);
            this.callback.onActivityResult(this.contract.parseResult(result.resultCode, result.data));
         }
      } else if (Lifecycle.Event.ON_STOP.equals(event)) {
         // The key stays registered, so a later start puts the callback back.
         this.registry.keyToCallback.remove(this.key);
      } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
         this.registry.unregister(this.key);
      }

   }
}
