/*
 * Holds the sale detail screen's views and also hands root, title and footer to FieldHolder. Code
 * written against FieldHolder can then drive the same views that this binding exposes by name.
 */
package app.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import binding.FieldHolder;

import de.norvevio.mystaffpilot.views.TextViewMedium;

/**
 * View binding of activity_sale_detail: the root takes the focus back from the fields, the title
 * shows the item name, the footer saves.
 */
public final class ActivitySaleDetailBinding extends FieldHolder {
    public final LinearLayout rootView;
    public final Button selectButton;
    public final FrameLayout footer;
    public final LinearLayout contentLayout;
    public final Toolbar toolbar;
    public final TextViewMedium titleView;

    public ActivitySaleDetailBinding(LinearLayout rootView, Button selectButton, FrameLayout footer, LinearLayout contentLayout, Toolbar toolbar, TextViewMedium titleView) {
        // The superclass receives root, title and footer in that order. The fields below keep the
        // same references, so both paths reach one view each.
        super(rootView, titleView, footer);
        this.rootView = rootView;
        this.selectButton = selectButton;
        this.footer = footer;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
