package de.norvevio.mystaffpilot.webView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import base.BaseFragment;

public final class OfflineFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, because the fragment machinery adds the returned view to the
        // container.
        View view = inflater.inflate(2131492924, container, false);
        return view;
    }
}
