/*
 * Groups unrelated static helpers: HTTP header checks and building, duration conversion, and
 * coroutine creation and interception. It also covers camera lookup, color and typeface
 * compatibility, the emoji consistency set, messaging notification delegation, an update dialog
 * and Okio socket adapters. headersOf trims its entries and checks each name and value pair
 * through checkHeaderName and checkHeaderValue before building Headers. The helpers share no
 * state; onStart and onStop are empty instance hooks.
 */
package app.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import app.ui.DialogDismissListener;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;

import common.MarketLinkClickListener;

import okhttp3.Headers;
import okhttp3.internal.Util;

import okio.Okio;
import okio.Sink;
import okio.Source;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

import de.norvevio.mystaffpilot.R;

public abstract class CoreUtils {
    /**
     * Rejects an empty name and any character outside '!' to '~', so space, tab, control and
     * non-ASCII characters fail. Example: "Content Type" fails with 0x20 at index 7.
     */
    public static void checkHeaderName(String str) {
        if (str.length() <= 0) {
            throw new IllegalArgumentException("name is empty".toString());
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if ('!' > charAt || charAt >= '\u007f') {
                throw new IllegalArgumentException(Util.format("Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(i), str).toString());
            }
        }
    }

    /**
     * Accepts tab and printable ASCII from space to '~'; the message names the header str2 and
     * adds the value only when Util does not treat that header as sensitive.
     */
    public static void checkHeaderValue(String str, String str2) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
                throw new IllegalArgumentException((Util.format("Unexpected char %#04x at %d in %s value", Integer.valueOf(charAt), Integer.valueOf(i), str2) + (Util.isSensitiveHeader(str2) ? "" : ": ".concat(str))).toString());
            }
        }
    }

    public static final long convertDuration(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        Intrinsics.checkNotNullParameter(sourceUnit, "sourceUnit");
        Intrinsics.checkNotNullParameter(targetUnit, "targetUnit");
        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or
        // Long.MAX_VALUE. Example: 1500 milliseconds to seconds gives 1.
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static Continuation createCoroutine(Continuation continuation, Function2 suspendFunction2, Object obj) {
        Continuation result;
        Intrinsics.checkNotNullParameter(suspendFunction2, "<this>");
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // A BaseContinuationImpl builds its own continuation. Anything else is wrapped by the
        // library, as a restricted coroutine when the completion has the empty context.
        if (suspendFunction2 instanceof BaseContinuationImpl) {
            result = ((BaseContinuationImpl) suspendFunction2).create(obj, continuation);
        } else {
            CoroutineContext context = continuation.getContext();
            result = IntrinsicsKt.createCoroutineUnintercepted(suspendFunction2, obj, continuation);
        }
        return result;
    }

    /**
     * A non-negative i is taken as the wanted id: it is returned if below the camera count, else
     * -1. A negative i searches for the first camera facing 0 (CAMERA_FACING_BACK) and falls back
     * to 0 if none does. Example: two front cameras with i = -1 end the loop at 2 and return 0. No
     * cameras at all gives -1.
     */
    public static int findCameraId(int i) {
        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras == 0) {
            Log.w("a.a", "No cameras!");
            return -1;
        }
        boolean explicitId = i >= 0;
        if (!explicitId) {
            i = 0;
            while (i < numberOfCameras) {
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == 0) {
                    break;
                }
                i++;
            }
        }
        if (i >= numberOfCameras) {
            return explicitId ? -1 : 0;
        }
        return i;
    }

    public static int getColorCompat(Resources resources, int id) {
        // The two-argument getColor with a theme exists from API 23; older versions use the
        // one-argument form.
        return Build.VERSION.SDK_INT >= 23 ? resources.getColor(id, null) : resources.getColor(id);
    }

    public static Set emojiConsistencySet() {
        try {
            // Reflection lets this run where the class is absent; any throwable, a null result or
            // an element that is not an int[] yields an empty set.
            Object invoke = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", null).invoke(null, null);
            if (invoke == null) {
                return Collections.emptySet();
            }
            Set<Object> set = (Set) invoke;
            Iterator<Object> it = set.iterator();
            while (it.hasNext()) {
                if (!(it.next() instanceof int[])) {
                    return Collections.emptySet();
                }
            }
            return set;
        } catch (Throwable unused) {
            return Collections.emptySet();
        }
    }

    public static void initNotificationDelegation(Context context) {
        boolean delegationEnabled = true;
        // Returns at once if the proxy_notification_initialized preference is already true; mode 0
        // is MODE_PRIVATE.
        if (context.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is GET_META_DATA; without it metaData would not be filled.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                BaseBundle bundle;
                // Delegation defaults to true when the app info, its meta-data or the key is
                // missing, and also when the package lookup throws NameNotFoundException.
                if (applicationInfo == null || (bundle = applicationInfo.metaData) == null || !bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                    delegationEnabled = true;
                } else {
                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        // Only API 29 and above pass the flag to FirebaseMessaging; below that, only a new
        // TaskCompletionSource gets a null result.
        if (Build.VERSION.SDK_INT >= 29) {
            FirebaseMessaging.getInstance().setNotificationDelegationEnabled(delegationEnabled);
        } else {
            new TaskCompletionSource().setResult(null);
        }
    }

    /**
     * Only a ContinuationImpl is intercepted; other continuations are returned as they are. The
     * library caches the result, so the lookup happens once.
     */
    public static Continuation intercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        ContinuationImpl continuationImpl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (continuationImpl != null) {
            // Wraps with the context's interceptor once and caches the result
            continuation = continuationImpl.intercepted();
        }
        return continuation;
    }

    /**
     * True only when the error has a cause and its message contains "getsockname failed", compared
     * case-sensitively.
     */
    public static final boolean isGetsocknameError(AssertionError assertionError) {
        Throwable cause = assertionError.getCause();
        if (cause != null) {
            String message = assertionError.getMessage();
            if (message != null) {
                return StringsKt.contains(message, "getsockname failed", false);
            }
            return false;
        }
        return false;
    }

    /**
     * On API 31+, adds the configuration's fontWeightAdjustment to the typeface weight, clamped to
     * 1..1000. Example: 400 + 300 gives 700, and 900 + 300 clamps to 1000. Returns null below API
     * 31, for a null typeface, or for an adjustment of 0 or Integer.MAX_VALUE
     * (FONT_WEIGHT_ADJUSTMENT_UNDEFINED).
     */
    public static Typeface createAdjustedTypeface(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
                return Typeface.create(typeface, RangesKt.coerceIn(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
            }
            return null;
        }
        return null;
    }

    /**
     * Requires an even count and works on a clone, so the caller's array is left untouched. Each
     * entry is trimmed, and a null entry throws. Example: " X-A ", " 1 " become "X-A", "1" before
     * validation.
     */
    public static Headers headersOf(String... namesAndValues) {
        if (namesAndValues.length % 2 == 0) {
            String[] trimmed = (String[]) namesAndValues.clone();
            int length = trimmed.length;
            int i = 0;
            while (i < length) {
                String str = trimmed[i];
                if (str != null) {
                    trimmed[i] = StringsKt.trim(str).toString();
                    i++;
                } else {
                    throw new IllegalArgumentException("Headers cannot be null".toString());
                }
            }
            // last is the index of the final name: for 4 entries it is 2, so pairs start at 0 and
            // 2; for an empty array it is -1 and no pair is checked.
            int last = ProgressionUtilKt.getProgressionLastElement(0, trimmed.length - 1, 2);
            if (last >= 0) {
                int i2 = 0;
                while (true) {
                    String str2 = trimmed[i2];
                    String str3 = trimmed[i2 + 1];
                    checkHeaderName(str2);
                    checkHeaderValue(str3, str2);
                    if (i2 == last) {
                        break;
                    }
                    i2 += 2;
                }
            }
            return Headers.of(trimmed);
        }
        throw new IllegalArgumentException("Expected alternating header names and values".toString());
    }

    /**
     * Shows the update prompt with the app's dialog theme; OK goes to MarketLinkClickListener with
     * this context, and Cancel goes to DialogDismissListener.
     */
    public static void showErrorDialog(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        dialogBuilder.setTitle(R.string.update_dialog_title);
        dialogBuilder.setMessage(R.string.update_dialog_message);
        dialogBuilder.setPositiveButton(R.string.ok, new MarketLinkClickListener(context, 0));
        DialogDismissListener dialogDismissListener = new DialogDismissListener(4);
        dialogBuilder.setNegativeButton(R.string.cancel, dialogDismissListener);
        dialogBuilder.show();
    }

    public static final Sink sinkOf(Socket socket) throws IOException {
        // Both layers share one socket timeout built from the same socket.
        return Okio.sink(socket);
    }

    public static final Source sourceOf(Socket socket) throws IOException {
        // Both layers share one socket timeout built from the same socket.
        return Okio.source(socket);
    }

    /**
     * onStart and onStop do nothing here; subclasses of this abstract class may override them.
     */
    public void onStart() {
    }

    public void onStop() {
    }
}
