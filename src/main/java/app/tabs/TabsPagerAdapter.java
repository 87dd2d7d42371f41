package app.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import h.j_2;

import k0.N_2;
import k0.U_2;
import k0.w_2;

/**
 * Holds exactly two titles, index-matched to fragments.
 */
public final class TabsPagerAdapter extends B0.a_2 {
    public final N_2 fragmentManager;
    public final String[] titles;
    public final w_2[] fragments;
    public k0.a_2 transaction;
    public w_2 primaryFragment;
    public boolean finishing;

    public TabsPagerAdapter(N_2 fragmentManager, j_2 activity, w_2[] fragments) {
        super();
        this.transaction = null;
        this.primaryFragment = null;
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
        String[] titles = new String[2];
        titles[0] = activity.getString(2131886119);
        titles[1] = activity.getString(2131886120);
        this.titles = titles;
    }

    @Override
	public final void a(w_2 fragment) {
        // One transaction is opened lazily and shared by every a call until b commits it.
        if (this.transaction == null) {
            this.fragmentManager.getClass();
            this.transaction = new k0.a_2(fragmentManager);
        }

        k0.a_2 startupTracking = this.transaction;
        startupTracking.getClass();
        N_2 fragmentManager = fragment.I;
        // A fragment owned by another manager is rejected. One with no manager, or this
        // transaction's manager, is queued.
        if ((fragmentManager != null) && (fragmentManager != startupTracking.q)) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        } else {
            startupTracking.b(new U_2(6, fragment));
            // Forgets the primary fragment once it is queued out.
            if (fragment.equals(this.primaryFragment)) {
                this.primaryFragment = null;
            }
        }
    }

    @Override
	public final void b() {
        // A nested b call during the commit sees finishing set, skips the commit, and only drops
        // the transaction.
        if (this.transaction != null) {
            if (!this.finishing) {
                try {
                    this.finishing = true;
                    if (this.transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    } else {
                        this.transaction.q.B(this.transaction, true);
                    }
                }
                finally {
                    // Resets the flag even when the commit throws, so later calls can commit
                    // again.
                    this.finishing = false;
                }
            }

            // Not reached when the commit throws, so the failed transaction is kept for the next
            // b.
            this.transaction = null;
        }
    }

    @Override
	public final void d(ViewGroup container) {
        // -1 is View.NO_ID; the container must have an id.
        if (container.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /** As FragmentPagerAdapter: re-attaches the page's fragment if the manager still holds it, else adds it. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (this.transaction == null) {
            this.transaction = new k0.a_2(fragmentManager);
        }
        String name = "android:switcher:" + container.getId() + ":" + position;
        Fragment fragment = fragmentManager.manager.findFragmentByTag(name);
        if (fragment != null) {
            this.transaction.transaction.attach(fragment);
        } else {
            fragment = fragments[position];
            this.transaction.transaction.add(container.getId(), fragment, name);
        }
        if (fragment != this.primaryFragment) {
            fragment.setMenuVisibility(false);
            this.transaction.transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != this.primaryFragment) {
            if (this.transaction == null) {
                this.transaction = new k0.a_2(fragmentManager);
            }
            if (this.primaryFragment != null) {
                this.primaryFragment.setMenuVisibility(false);
                this.transaction.transaction.setMaxLifecycle(this.primaryFragment, Lifecycle.State.STARTED);
            }
            fragment.setMenuVisibility(true);
            this.transaction.transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            this.primaryFragment = (w_2) fragment;
        }
    }
}
