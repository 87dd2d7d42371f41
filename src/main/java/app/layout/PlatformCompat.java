/*
 * Groups thin static wrappers that call framework methods directly. They set each kind of inset on
 * a WindowInsets.Builder, create builders, set a notification delegate, store a
 * CoordinatorLayout's attribute data and turn on TLS session tickets for an SSL socket.
 */
package app.layout;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import javax.net.ssl.SSLSocket;

/** Static wrappers around framework calls. */
public abstract class PlatformCompat {
  public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setMandatorySystemGestureInsets(insets);
  }

  public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setTappableElementInsets(insets);
  }

  /**
   * The copy variant starts from the values of an existing WindowInsets, so only setters called
   * afterwards change it.
   */
  public static WindowInsets.Builder createWindowInsetsBuilder() {
    return new WindowInsets.Builder();
  }

  public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets insets) {
    return new WindowInsets.Builder(insets);
  }

  public static void setGmsNotificationDelegate(NotificationManager manager) {
    // The delegate is the package of Google Play services, which is then allowed to post
    // notifications on this app's behalf.
    manager.setNotificationDelegate("com.google.android.gms");
  }

  public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setSystemWindowInsets(insets);
  }

  public static void saveCoordinatorAttributes(
      CoordinatorLayout layout,
      Context context,
      int[] attrs,
      AttributeSet attributeSet,
      TypedArray typedArray) {
    // The fixed value is passed as the default style attribute and 0 as the default style
    // resource.
    layout.saveAttributeDataForStyleable(
        context, attrs, attributeSet, typedArray, 2130903386, 0);
  }

  public static void enableSessionTickets(SSLSocket sslSocket) {
    SSLSockets.setUseSessionTickets(sslSocket, true);
  }

  public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setStableInsets(insets);
  }

  public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
    builder.setSystemGestureInsets(insets);
  }
}
