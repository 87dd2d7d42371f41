package B0;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Stand-in for androidx.viewpager.widget.PagerAdapter under its shrunk name: a is the detach of an
 * item's fragment (destroyItem), b finishUpdate, d startUpdate.
 */
public abstract class a_2 extends PagerAdapter {
    public abstract void a(k0.w_2 fragment);

    public abstract void b();

    public abstract void d(ViewGroup container);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Container and position are dropped; a receives only the item object.
        a((k0.w_2) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        b();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        d(container);
    }
}
