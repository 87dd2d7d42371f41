/*
 * Static helpers in one abstract class: quoting strings, geometric tests for moving focus between
 * rectangles, tagged logging, storing appointment models as JSON in shared preferences, reflective
 * reads of platform fields, completing a Play services task from a status, and a cached
 * instant-app check. The focus methods work together: isBetterFocusCandidate calls
 * isInFocusDirection and getGapDistance. Every focus method throws IllegalArgumentException for a
 * direction other than 17, 33, 66 or 130. saveCurrentAppointment and saveSelectedAppointment route
 * to saveAppointment or clearPreference, all on the file named by
 * R.string.preference_appointments. Reflective lookups and the instant-app result are cached in
 * static fields.
 */
package app.sequence;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;

import checks.NullChecks;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.api.AppointmentModel;

import java.lang.reflect.Field;

public abstract class AppUtils {

    // Appends the key in double quotes, percent-encoding line breaks and quote characters.
    public static void appendQuoted(String key, StringBuilder out) {
        // The key must be non-null, and out is appended to without being cleared; for example a"b
        // followed by a newline becomes "a%22b%0A" including the surrounding quotes. Every other
        // character is copied as is.
        NullChecks.checkParameter(key, "key");

        out.append('"');
        int length = key.length();

        for (int i = 0; i < length; i++) {
            char ch = key.charAt(i);
            switch (ch) {
                case '\n':
                    out.append("%0A");
                    break;
                case '\r':
                    out.append("%0D");
                    break;
                case '\"':
                    out.append("%22");
                    break;
                default:
                    out.append(ch);
                    break;
            }
        }

        out.append('"');
    }

    // Whether candidate beats currentBest when moving focus from source in the given direction.
    public static boolean isBetterFocusCandidate(int direction, Rect source, Rect candidate, Rect currentBest) {
        boolean candidateOnSide = isInFocusDirection(direction, source, candidate);
        boolean currentOnSide = isInFocusDirection(direction, source, currentBest);
        // The candidate can win only when it overlaps source across the direction of travel and
        // currentBest does not; any other combination returns false.
        if (currentOnSide || !candidateOnSide) {
            return false;
        }

        // Once that holds, a currentBest whose far edge is not yet past source's leading edge (for
        // moving left, source.left < currentBest.right) makes the candidate better at once.
        switch (direction) {
            case 17:
                if (source.left < currentBest.right) {
                    return true;
                }
                break;
            case 33:
                if (source.top < currentBest.bottom) {
                    return true;
                }
                break;
            case 66:
                if (source.right > currentBest.left) {
                    return true;
                }
                break;
            case 130:
                if (source.bottom > currentBest.top) {
                    return true;
                }
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        // Left and right reach this point only after the first check passed, so for those
        // directions the method always returns true once past that check.
        if (direction == 17 || direction == 66) {
            return true;
        }

        // For up and down the candidate wins if its gap from source is smaller than the distance
        // from source's edge to currentBest's, floored at 1. Example moving up (33): source.top
        // 100, currentBest top 20 and bottom 50, candidate.bottom 80 gives a gap of 20 against
        // max(1, 80), so true.
        int gap = getGapDistance(direction, source, candidate);
        int edge;
        int otherEdge;

        switch (direction) {
            case 17:
                edge = source.left;
                otherEdge = currentBest.left;
                break;
            case 33:
                edge = source.top;
                otherEdge = currentBest.top;
                break;
            case 66:
                edge = currentBest.right;
                otherEdge = source.right;
                break;
            case 130:
                edge = currentBest.bottom;
                otherEdge = source.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        return gap < Math.max(1, edge - otherEdge);
    }

    // Whether candidate lies in the given direction from source.
    public static boolean isCandidate(int direction, Rect source, Rect candidate) {
        // The candidate must reach further in the direction of travel than source, and source's
        // trailing edge must lie beyond the candidate's or source must start at or past the
        // candidate's end. Example moving left (17): source left 100 right 200, candidate left 50
        // right 150 passes because 200 > 150 and 100 > 50.
        switch (direction) {
            case 17:
                return (source.right > candidate.right || source.left >= candidate.right) && source.left > candidate.left;
            case 33:
                return (source.bottom > candidate.bottom || source.top >= candidate.bottom) && source.top > candidate.top;
            case 66:
                return (source.left < candidate.left || source.right <= candidate.left) && source.right < candidate.right;
            case 130:
                return (source.top < candidate.top || source.bottom <= candidate.top) && source.bottom < candidate.bottom;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Tests overlap on the axis across the move, with touching edges counting: vertical spans for
     * 17 and 66, horizontal spans for 33 and 130. Source top 0 bottom 100 and candidate top 100
     * bottom 200 overlap for 17 because 200 >= 0 and 100 <= 100.
     */
    public static boolean isInFocusDirection(int direction, Rect source, Rect candidate) {
        switch (direction) {
            case 17:
            case 66:
                return candidate.bottom >= source.top && candidate.top <= source.bottom;
            case 33:
            case 130:
                return candidate.right >= source.left && candidate.left <= source.right;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Measures between centres on the axis across the move. Integer division rounds each half-size
     * down, so for 17 spans 0..100 and 10..111 give centres 50 and 60 and a result of 10.
     */
    public static int getCenterDistance(int direction, Rect source, Rect candidate) {
        int sourceCenter, candidateCenter;

        switch (direction) {
            case 17:
            case 66:
                sourceCenter = source.height() / 2 + source.top;
                candidateCenter = candidate.height() / 2 + candidate.top;
                break;
            case 33:
            case 130:
                sourceCenter = source.width() / 2 + source.left;
                candidateCenter = candidate.width() / 2 + candidate.left;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        return Math.abs(sourceCenter - candidateCenter);
    }

    /**
     * Distance from source's leading edge to the candidate's facing edge along the move, clamped
     * at 0 so overlapping rectangles report 0; moving right (66) with source.right 200 and
     * candidate.left 260 gives 60.
     */
    public static int getGapDistance(int direction, Rect source, Rect candidate) {
        int gap;

        switch (direction) {
            case 17:
                gap = source.left - candidate.right;
                break;
            case 33:
                gap = source.top - candidate.bottom;
                break;
            case 66:
                gap = candidate.left - source.right;
                break;
            case 130:
                gap = candidate.top - source.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }

        return Math.max(0, gap);
    }

    /**
     * Level 6 is Log.ERROR; nothing is written unless the shortened tag is loggable at that level.
     */
    public static void logError(String tag, String message, Exception exception) {
        String logTag = makeLogTag(tag);
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, message, exception);
        }
    }

    /**
     * Level 3 is Log.DEBUG; the format is applied to the single argument only after the level
     * check, so disabled debug logging skips the String.format cost. Note the parameter order:
     * argument, tag, format.
     */
    public static void logDebug(Object argument, String tag, String format) {
        String logTag = makeLogTag(tag);
        if (Log.isLoggable(logTag, 3)) {
            String message = String.format(format, argument);
            Log.d(logTag, message);
        }
    }

    /**
     * Removes key from the private (mode 0) appointments preference file; apply() updates the
     * in-memory store at once and writes to disk asynchronously.
     */
    public static void clearPreference(Context context, String key) {
        String name = context.getString(R.string.preference_appointments);
        NullChecks.checkExpression(name, "getString(...)");
        SharedPreferences preferences = context.getSharedPreferences(name, 0);
        NullChecks.checkExpression(preferences, "getSharedPreferences(...)");
        preferences.edit().remove(key).apply();
    }

    /**
     * Same as clearPreference but on the file named by
     * R.string.preference_not_decrypted_tokenstore.
     */
    public static void clearSecondaryPreference(Context context, String key) {
        String name = context.getString(R.string.preference_not_decrypted_tokenstore);
        NullChecks.checkExpression(name, "getString(...)");
        SharedPreferences preferences = context.getSharedPreferences(name, 0);
        NullChecks.checkExpression(preferences, "getSharedPreferences(...)");
        preferences.edit().remove(key).apply();
    }

    public static BitmapDescriptor createBitmapDescriptor() {
        // The maps library's factory must be initialized (MapsInitializer) before this is called.
        return BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher);
    }

    public static AppointmentModel getAppointment(Context context, String key) {
        String name = context.getString(R.string.preference_appointments);
        NullChecks.checkExpression(name, "getString(...)");
        SharedPreferences preferences = context.getSharedPreferences(name, 0);
        NullChecks.checkExpression(preferences, "getSharedPreferences(...)");
        // A missing key yields null, which Gson turns into a null result; a parse failure is
        // caught and also returns null, so both cases look the same to callers.
        String json = preferences.getString(key, null);
        try {
            return new Gson().fromJson(json, AppointmentModel.class);
        } catch (Exception exception) {
            return null;
        }
    }

    public static Drawable getButtonDrawable(CompoundButton button) {
        int version = Build.VERSION.SDK_INT;

        // From API 23 the compat library reads the drawable; older releases fall back to reading
        // the private mButtonDrawable field by reflection.
        if (version >= 23) {
            return CompoundButtonCompat.getButtonDrawable(button);
        }

        // The lookup runs once: the flag is set even when it fails, so a missing field leaves
        // buttonDrawableField null and later calls return null without retrying.
        if (!buttonDrawableFieldLookedUp) {
            try {
                buttonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
            }
            buttonDrawableFieldLookedUp = true;
        }

        if (buttonDrawableField != null) {
            try {
                return (Drawable) buttonDrawableField.get(button);
            } catch (IllegalAccessException e) {
                Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e);
                // Clearing the field after an access failure makes every later call on old
                // releases return null directly.
                buttonDrawableField = null;
            }
        }

        return null;
    }

    public static Field getLocationFieldsMaskField() {
        try {
            // The field is cached statically, so only the first call uses reflection to find it.
            // Any failure is rethrown unchecked through sneakyThrow, which always throws, so the
            // outer throw only satisfies the compiler.
            if (locationFieldsMaskField == null) {
                Field f = Location.class.getDeclaredField("mFieldsMask");
                locationFieldsMaskField = f;
                f.setAccessible(true);
            }
            return locationFieldsMaskField;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int getBearingAccuracyMask() {
        try {
            // The static constant is read once via getInt(null) and boxed into the cache; null in
            // the Integer field means it has not been read yet. The speed and vertical accuracy
            // getters below follow the same pattern.
            if (bearingAccuracyMask == null) {
                Field f = Location.class.getDeclaredField("HAS_BEARING_ACCURACY_MASK");
                f.setAccessible(true);
                bearingAccuracyMask = f.getInt(null);
            }
            return bearingAccuracyMask;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int getSpeedAccuracyMask() {
        try {
            if (speedAccuracyMask == null) {
                Field f = Location.class.getDeclaredField("HAS_SPEED_ACCURACY_MASK");
                f.setAccessible(true);
                speedAccuracyMask = f.getInt(null);
            }
            return speedAccuracyMask;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static int getVerticalAccuracyMask() {
        try {
            if (verticalAccuracyMask == null) {
                Field f = Location.class.getDeclaredField("HAS_VERTICAL_ACCURACY_MASK");
                f.setAccessible(true);
                verticalAccuracyMask = f.getInt(null);
            }
            return verticalAccuracyMask;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Log tags are limited to 23 characters before API 26.
    public static String makeLogTag(String suffix) {
        // The prefix "TRuntime." is 9 characters, so before API 26 at most 14 characters of the
        // suffix survive: "LocationServices" (16 characters) gives a 25-character tag cut to 23.
        // From API 26 the full tag is returned.
        if (Build.VERSION.SDK_INT < 26) {
            StringBuilder sb = new StringBuilder();
            sb.append("TRuntime.");
            sb.append(suffix);
            String full = sb.toString();
            if (full.length() <= 23) {
                return full;
            }
            return full.substring(0, 23);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("TRuntime.");
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Result of isInstantApp, valid only for the application context held in appContext;
     * isInstantApp reads and writes both under the class lock.
     */
    public static Boolean instantAppCache;
    public static Context appContext;
    /**
     * Set once getButtonDrawable has tried the reflective lookup, whether or not it found the
     * field.
     */
    public static boolean buttonDrawableFieldLookedUp;
    public static Field buttonDrawableField;
    public static Field locationFieldsMaskField;
    /**
     * Cached Location mask constants; null until first read.
     */
    public static Integer bearingAccuracyMask;
    public static Integer speedAccuracyMask;
    public static Integer verticalAccuracyMask;
    public static boolean keyboardShown;
    
    public static void saveAppointment(Context context, AppointmentModel model, String key) {
        String name = context.getString(R.string.preference_appointments);
        NullChecks.checkExpression(name, "getString(...)");
        SharedPreferences preferences = context.getSharedPreferences(name, 0);
        NullChecks.checkExpression(preferences, "getSharedPreferences(...)");
        // The whole model is serialized with a new Gson instance and stored as a string under key;
        // getAppointment reads it back from the same file and key. The callers below clear the key
        // instead when the model is null.
        String json = new Gson().toJson(model);
        preferences.edit().putString(key, json).apply();
    }

    public static void saveCurrentAppointment(Context context, AppointmentModel model) {
        NullChecks.checkParameter(context, "context");
        String key = context.getString(R.string.preference_primary_appointment);
        NullChecks.checkExpression(key, "getString(...)");
        // A null model removes the stored entry rather than saving it, so getAppointment then
        // returns null for this key.
        if (model == null) {
            clearPreference(context, key);
        } else {
            saveAppointment(context, model, key);
        }
    }

    public static void saveSelectedAppointment(Context context, AppointmentModel model) {
        NullChecks.checkParameter(context, "context");
        String key = context.getString(R.string.preference_secondary_appointment);
        NullChecks.checkExpression(key, "getString(...)");
        if (model == null) {
            clearPreference(context, key);
        } else {
            saveAppointment(context, model, key);
        }
    }

    public static int resolveStyleResourceId(Context context, int attr) {
        // Reads one attribute through the Animation_Activity style; getResourceId returns -1 when
        // that attribute has no resource there. The TypedArray is recycled only after the value
        // has been copied out.
        TypedArray attrs = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attr});
        int value = attrs.getResourceId(0, -1);
        attrs.recycle();
        return value;
    }

    public static void completeTask(Status status, Object data, TaskCompletionSource callback) {
        // A non-positive status code completes the task with data, and any other value fails it.
        if (status.getStatusCode() <= 0) {
            callback.setResult(data);
            return;
        }

        // A resolution selects the resolvable exception subtype.
        ApiException exception = status.hasResolution()
                ? new ResolvableApiException(status)
                : new ApiException(status);
        callback.setException(exception);
    }

    public static synchronized boolean isInstantApp(Context context) {
        Context appCtx = context.getApplicationContext();

        // The cache is recomputed when nothing is cached or the application context differs from
        // the one it was computed for; synchronization keeps these two static fields consistent
        // with each other.
        if (appContext == null || instantAppCache == null || appContext != appCtx) {
            instantAppCache = null;
            Boolean cached;

            // From Android O the package manager answers directly; earlier, the presence of the
            // instant apps runtime class on the caller's class loader is taken as the answer.
            if (PlatformVersion.isAtLeastO()) {
                cached = appCtx.getPackageManager().isInstantApp();
            } else {
                try {
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cached = true;
                } catch (ClassNotFoundException e) {
                    cached = false;
                }
            }

            instantAppCache = cached;
        }

        // Recording the application context after computing ties the cached value to it for the
        // next call.
        appContext = appCtx;
        boolean result = instantAppCache;
        return result;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does no runtime check, so any Throwable, checked or not,
        // propagates as is; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) to end a path.
        throw (T) thrown;
    }

}
