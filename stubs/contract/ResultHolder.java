package contract;

import androidx.activity.result.contract.ActivityResultContract;

/** Stub: an invented name for androidx.activity's ActivityResultContract; it is the real class. */
public abstract class ResultHolder extends ActivityResultContract<Object, Object> {
}
