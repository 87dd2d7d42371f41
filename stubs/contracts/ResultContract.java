package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Stub: the shrunk ActivityResultContracts, merged; kind 1 hands on to RequestPermission, kind 3 to
 * TakePicture.
 */
public final class ResultContract extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract contract;

    public ResultContract(int kind) {
        this.contract = kind == 1 ? new ActivityResultContracts.RequestPermission() : new ActivityResultContracts.TakePicture();
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    @SuppressWarnings("unchecked")
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contract.getSynchronousResult(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
