package k0;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for androidx.fragment.app.Fragment under its shrunk name: the one-letter members that
 * project fragments override or call hand on to the real Fragment (A onCreateView, C onDestroyView,
 * H onPause, J onResume, z onCreate, i getActivity, j getChildFragmentManager, p getViewLifecycleOwner,
 * a getDefaultViewModelCreationExtras, k requireActivity; T stands for mCalled). onCreateView and onCreate stay
 * overridable for fragments written against the real names.
 */
public class w_2 extends Fragment {
    public boolean T;
    public N_2 I;

    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void C() {
        T = true;
    }

    public void H() {
        T = true;
    }

    public void J() {
        T = true;
    }

    public void z(Bundle savedInstanceState) {
        T = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return A(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        z(savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        C();
    }

    @Override
    public final void onPause() {
        super.onPause();
        H();
    }

    @Override
    public final void onResume() {
        super.onResume();
        J();
    }

    /**
     * Casts the activity to h.j_2, so a host activity of any other class throws
     * ClassCastException, whereas getActivity returns any FragmentActivity.
     */
    public final h.j_2 i() {
        return (h.j_2) getActivity();
    }

    public final h.j_2 k() {
        return (h.j_2) requireActivity();
    }

    public final N_2 j() {
        return new N_2(getChildFragmentManager());
    }

    public final V_2 p() {
        return new V_2(getViewLifecycleOwner());
    }

    public final o0.c_2 a() {
        return new o0.c_2(getDefaultViewModelCreationExtras());
    }
}
