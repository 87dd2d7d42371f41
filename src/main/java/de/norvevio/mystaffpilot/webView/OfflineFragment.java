/*
 * Inflates the offline layout and routes taps on its retry button to the onRetry function that the
 * host sets.
 */
package de.norvevio.mystaffpilot.webView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

import kotlin.jvm.functions.Function0;

public final class OfflineFragment extends BaseFragment {
    /** What the retry button does (the screen loads its page again). */
    public Function0 onRetry;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492924, container, false);
        view.findViewById(de.norvevio.mystaffpilot.R.id.retryButton).setOnClickListener(v -> {
            // The field is read at tap time, so the host can set or replace onRetry after the view
            // exists. While it is null, a tap does nothing.
            if (onRetry != null) {
                onRetry.invoke();
            }
        });
        return view;
    }
}
