package activity.result;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * Pairs a callback with the contract that parses results for it.
 */
public final class ActivityResultRegistryEntry {
   public final ActivityResultCallback callback;
   public final ActivityResultContract contract;

   public ActivityResultRegistryEntry(ActivityResultCallback callback, ActivityResultContract contract) {
      this.callback = callback;
      this.contract = contract;
   }
}
