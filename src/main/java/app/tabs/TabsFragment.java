package app.tabs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.F_2;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import app.binding.TabViews;
import app.sales.ui.SalesFragment;
import app.tracking.TrackingFragment;

import com.google.android.material.tabs.TabLayout;

import de.norvevio.mystaffpilot.views.TextViewMedium;

import h.j_2;

import k0.N_2;
import k0.V_2;
import k0.w_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Two-page tab screen for tracking and sales. It also shows a header, a welcome text and a
 * progress overlay driven by TabsViewModel. The selected page is kept in SharedPreferences.
 */
public final class TabsFragment extends w_2 {
    public TabViews binding;
    public final Lazy viewModel;

    public TabsFragment() {
        // FragmentSupplier returns this fragment, so TabsViewModel (kind 0) is stored in this
        // fragment's own store.
        this.viewModel = LazyKt.lazy(new ViewModelLazy(this, new FragmentSupplier(0, this), 0));
    }

    /**
     * Looks up required child views in a fixed order. The first missing one stops the chain, and
     * its id is named in the thrown exception.
     */
    @Override
    public View A(final LayoutInflater inflater, final ViewGroup group, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflated = inflater.inflate(2131492919, group, false);
        // id of the first required child view that is missing
        int missingId = 2131296491;
        if ((FrameLayout) B5.f_2.h(inflated, 2131296491) != null) {
            ConstraintLayout root = (ConstraintLayout) inflated;
            // The ImageView is only checked for presence, not kept in the binding.
            if ((ImageView) B5.f_2.h(inflated, 2131296519) != null) {
                LinearLayout header = (LinearLayout) B5.f_2.h(inflated, 2131296631);
                if (header != null) {
                    TabLayout tabLayout = (TabLayout) B5.f_2.h(inflated, 2131296766);
                    if (tabLayout != null) {
                        FrameLayout progress = (FrameLayout) B5.f_2.h(inflated, 2131296802);
                        if (progress != null) {
                            TextViewMedium welcomeText = (TextViewMedium) B5.f_2.h(inflated, 2131296823);
                            if (welcomeText != null) {
                                ViewPager pager = (ViewPager) B5.f_2.h(inflated, 2131296841);
                                if (pager != null) {
                                    TabViews binding = new TabViews();
                                    binding.header = header;
                                    binding.progress = progress;
                                    binding.welcomeText = welcomeText;
                                    binding.pager = pager;
                                    this.binding = binding;
                                    // The view model is fetched before binding is used by
                                    // observers, so both observers see the same binding.
                                    final TabsViewModel viewModel = (TabsViewModel) this.viewModel.getValue();
                                    F_2 loadingState = viewModel.loadingState;
                                    V_2 viewLifecycleOwner = this.p();
                                    final VisibilityAction visibility = new VisibilityAction(binding, 0);
                                    loadingState.e(viewLifecycleOwner, new ObserverWrapper(0, visibility));
                                    // Starting state before the first uiState value: the header is
                                    // shown and the welcome text is transparent.
                                    header.setVisibility(View.VISIBLE);
                                    welcomeText.setAlpha(0f);
                                    final TabsViewModel viewModel2 = (TabsViewModel) this.viewModel.getValue();
                                    LiveData uiState = viewModel2.uiState;
                                    V_2 viewLifecycleOwner2 = this.p();
                                    final VisibilityAction visibility2 = new VisibilityAction(binding, 1);
                                    uiState.observe(viewLifecycleOwner2, new ObserverWrapper(0, visibility2));
                                    j_2 activity = this.i();
                                    // With no activity, the pager gets no adapter and no page is
                                    // restored, but the view is still returned.
                                    if (activity != null) {
                                        // Array order fixes the saved page indices, 0 for tracking
                                        // and 1 for sales. TabsPagerAdapter titles follow the same
                                        // order.
                                        w_2[] fragments = new w_2[]{new TrackingFragment(), new SalesFragment()};
                                        N_2 childFragmentManager = this.j();
                                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                                        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(childFragmentManager, activity, fragments);
                                        pager.setAdapter(pagerAdapter);
                                        tabLayout.setupWithViewPager(pager);

                                        // restore the last selected tab
                                        String key = activity.getString(2131886383);
                                        Intrinsics.checkNotNullExpressionValue(key, "getString(...)");
                                        String prefsName = activity.getString(2131886381);
                                        Intrinsics.checkNotNullExpressionValue(prefsName, "getString(...)");

                                        SharedPreferences sharedPreferences = activity.getSharedPreferences(prefsName, 0);
                                        // A missing key means page 0.
                                        Integer savedPage = 0;
                                        if (sharedPreferences.contains(key)) {
                                            savedPage = sharedPreferences.getInt(key, 0);
                                        }

                                        // Clamped to the last page, so a stored 3 becomes 1.
                                        // Negative values pass through unchanged.
                                        pager.setCurrentItem(Math.min(savedPage, 1));
                                    }

                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                                missingId = 2131296841;
                            } else {
                                missingId = 2131296823;
                            }
                        } else {
                            missingId = 2131296802;
                        }
                    } else {
                        missingId = 2131296766;
                    }
                } else {
                    missingId = 2131296631;
                }
            } else {
                missingId = 2131296519;
            }
        }
        // missingId always holds the first absent view here, since each branch overwrites the
        // initial value.
        String resourceName = inflated.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Drops the binding; anything running after this must not touch binding.
     */
    @Override
    public void C() {
        this.T = true;
        this.binding = null;
    }

    /**
     * Saves the page under the same key and preference file that A reads. checkNotNull throws if
     * binding was already cleared by C. apply() writes asynchronously.
     */
    @Override
    public void H() {
        this.T = true;
        Context activity = this.i();
        if (activity != null) {
            // remember the selected tab
            TabViews binding = this.binding;
            Intrinsics.checkNotNull(binding);
            int currentItem = ((ViewPager) binding.pager).getCurrentItem();
            String key = activity.getString(2131886383);
            Intrinsics.checkNotNullExpressionValue(key, "getString(...)");
            String prefsName = activity.getString(2131886381);
            Intrinsics.checkNotNullExpressionValue(prefsName, "getString(...)");
            SharedPreferences sharedPrefs = activity.getSharedPreferences(prefsName, 0);
            Intrinsics.checkNotNullExpressionValue(sharedPrefs, "getSharedPreferences(...)");
            sharedPrefs.edit().putInt(key, currentItem).apply();
        }
    }
}
