/*
 * An error callback built for each upload, carrying the data that upload sent. invoke serialises
 * that data with Gson and stores it, then hands the error to a new ResultHandler and returns
 * whatever that handler returns.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import app.appointments.ResultHandler;
import app.appointments.SoldItemsViewModel;

import com.google.gson.Gson;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.SoldItemsDataModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Failure handler of the sold-items upload (kind 7): keeps the data that was sent in the file and
 * key the SoldItemsViewModel constructor restores from, then logs and marks finished (case 15).
 */
public final class ModelHandler extends Lambda implements Function1 {
    public final SoldItemsViewModel owner;
    public final int kind;
    public final SoldItemsDataModel data;

    public ModelHandler(SoldItemsViewModel owner, int kind, SoldItemsDataModel data) {
        super(1);
        this.owner = owner;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public Object invoke(Object error) {
        Context context = owner.context;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.pref_state), 0);
        // apply writes asynchronously. Each failure overwrites the previous entry under the same
        // key, so only the latest failed batch is kept.
        preferences.edit().putString(context.getString(R.string.pref_sold), new Gson().toJson(data)).apply();
        return new ResultHandler(owner, 15).invoke(error);
    }
}
