/*
 * Pairs a result callback with the contract that parses its results; the lifecycle observer stores
 * one per key on start.
 */
package activity.result;

import androidx.activity.result.ActivityResultCallback;

import contract.ResultHolder;

public final class ActivityResultRegistryEntry {
   public final ActivityResultCallback callback;
   public final ResultHolder contract;

   public ActivityResultRegistryEntry(ActivityResultCallback callback, ResultHolder contract) {
      this.callback = callback;
      this.contract = contract;
   }
}
