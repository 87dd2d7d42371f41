/*
 * Holds the main screen's drawer, bottom navigation, toolbar title and subtitle. They are stored
 * under the field names tokenCallback, latch and lock, and getters expose them under plain names.
 * getContext and getDrawerLayout return the same drawer.
 */
package app.main;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.norvevio.mystaffpilot.views.TextViewMedium;

/**
 * View binding of the main screen (layout activity_main): the root drawer, the bottom tabs and the
 * toolbar's title and subtitle. The Java observers name the title latch, the subtitle lock and the
 * bottom tabs tokenCallback; MainActivity reads the getters.
 */
public final class AppComponents {
    public final DrawerLayout drawerLayout;
    public final BottomNavigationView tokenCallback;
    public final TextViewMedium latch;
    public final TextViewMedium lock;

    /**
     * Parameters map to fields in order: bottomNavigation to tokenCallback, toolbarTitle to latch,
     * toolbarSubtitle to lock. Title and subtitle share a type, so passing them swapped still
     * compiles and shows each in the other's place.
     */
    public AppComponents(DrawerLayout drawerLayout, BottomNavigationView bottomNavigation, TextViewMedium toolbarTitle,
            TextViewMedium toolbarSubtitle) {
        this.drawerLayout = drawerLayout;
        this.tokenCallback = bottomNavigation;
        this.latch = toolbarTitle;
        this.lock = toolbarSubtitle;
    }

    public final DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public final BottomNavigationView getBottomNavigation() {
        return tokenCallback;
    }

    public final TextViewMedium getToolbarTitle() {
        return latch;
    }

    public final TextViewMedium getToolbarSubtitle() {
        return lock;
    }

    /** The root view, which is the drawer (ClickHandler 7 toggles it). */
    public final DrawerLayout getContext() {
        return drawerLayout;
    }
}
