/*
 * Holds the per-child settings a CoordinatorLayout reads: gravity, an anchor id and its gravity, a
 * keyline, the inset edge a child claims and the edges it dodges, and an optional ChildBehavior.
 * The XML constructor reads these from the CoordinatorLayout_Layout styleable. It builds the named
 * behavior through a per-thread constructor cache, using the same context and attributes, and then
 * calls its onAttached. The other constructors only call super, so they set none of these fields.
 */
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import androidx.coordinatorlayout.R;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
  /**
   * Behavior instantiated from the class name given in the layout attributes, if any.
   */
  public ChildBehavior behavior;

  public boolean hasBehavior = false;

  public boolean didBlockInteraction;

  public boolean didChangeAfterNestedScroll;

  /**
   * Whether a nested scroll was accepted, for touch and for non-touch input.
   */
  public boolean nestedScrollAcceptedTouch;
  public boolean nestedScrollAcceptedNonTouch;

  public int gravity = Gravity.NO_GRAVITY;

  public int anchorGravity = Gravity.NO_GRAVITY;

  public int anchorId = View.NO_ID;

  /**
   * A value of -1 means no keyline, and it stays -1 when the attribute is absent.
   */
  public int keyline = -1;

  public View anchorView;

  public View dodgeView;

  public int insetEdge = 0;

  public int dodgeInsetEdges = 0;

  public int lastChildTop;
  public int lastChildLeft;

  public final Rect insetsRect = new Rect();

  public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
    super(context, attrs);

    final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorLayout_Layout);

    gravity =
        attributes.getInteger(0, Gravity.NO_GRAVITY);
    anchorId = attributes.getResourceId(1, View.NO_ID);
    anchorGravity =
        attributes.getInteger(2, Gravity.NO_GRAVITY);
    // Attribute indices follow the order of the CoordinatorLayout_Layout styleable array, and
    // index 3 holds the behavior class name.
    keyline = attributes.getInteger(6, -1);
    insetEdge = attributes.getInt(5, 0);
    dodgeInsetEdges = attributes.getInt(4, 0);
    // hasValue is true even for an empty name, which leaves behavior null instead of failing.
    this.hasBehavior = attributes.hasValue(3);
    if (hasBehavior) {
      String name = attributes.getString(3);
      ChildBehavior parsed;
      if (TextUtils.isEmpty(name)) {
        parsed = null;
      } else {
        // Relative names resolve against the app package or the widget package
        if (name.startsWith(".")) {
          name = context.getPackageName() + name;
        } else if (name.indexOf('.') < 0) {
          String widgetPackage = CoordinatorLayout.WIDGET_PACKAGE_NAME;
          if (!TextUtils.isEmpty(widgetPackage)) {
            name = widgetPackage + "." + name;
          }
        }
        try {
          // Constructors are cached per thread by class name
          ThreadLocal constructorCache = CoordinatorLayout.sConstructors;
          Map constructors = (Map) constructorCache.get();
          if (constructors == null) {
            constructors = new HashMap<>();
            constructorCache.set(constructors);
          }
          Constructor constructor = (Constructor) constructors.get(name);
          if (constructor == null) {
            // Passing false loads the class without running its static initializers until the
            // constructor is first used.
            constructor = Class.forName(name, false, context.getClassLoader())
                .getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
            constructor.setAccessible(true);
            constructors.put(name, constructor);
          }
          parsed = (ChildBehavior) constructor.newInstance(context, attrs);
        } catch (Exception e) {
          // Any lookup, access or constructor failure is rethrown unchecked, so inflating the
          // layout fails with the class name in the message.
          throw new RuntimeException(
              "Could not inflate Behavior subclass ".concat(name), e);
        }
      }
      behavior = parsed;
    }
    // The array is recycled only after every attribute, including the behavior name, has been
    // read.
    attributes.recycle();

    if (behavior != null) {
      // If we have a Behavior, dispatch that it has been attached
      behavior.onAttached(this);
    }
  }

  public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
    super(p);
  }

  public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
    super(p);
  }

  public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
    super(p);
  }

  public CoordinatorLayoutParams() {
    super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   * Type 0 reports the touch flag and type 1 the non-touch flag. Any other value reports false.
   */
  public final boolean isNestedScrollAccepted(final int type) {
    switch (type) {
      case 0:
        return nestedScrollAcceptedTouch;
      case 1:
        return nestedScrollAcceptedNonTouch;
      default:
        return false;
    }
  }
}
