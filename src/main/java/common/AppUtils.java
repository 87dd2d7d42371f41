/*
 * Static helpers for the app: argument and radix checks, quiet closing, copying raw resources or
 * streams into files, unique cache files, memory-mapping content URIs, character tests, Koin
 * root-scope lookup, an authenticated download into Documents, mail and dial intents, and view
 * compatibility calls. copyResourceToFile opens a stream and hands it to copyStreamToFile, which
 * does the writing. The only state kept between calls is the static flag used by
 * suppressLayoutCompat.
 */
package common;


import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.appointments.FunctionAdapter;

import androidx.appcompat.widget.TooltipCompat;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.utils.CoreUtils;

import com.google.android.material.shape.ShapePath;
import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import de.norvevio.mystaffpilot.R;
import de.norvevio.mystaffpilot.models.api.LoginModel;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import okhttp3.Headers;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.scope.Scope;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import O4.a_2;

public abstract class AppUtils {

    // Cleared once the layout-suppression call turns out to be missing on older platforms.
    public static boolean hiddenMethodAvailable = true;

    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    // Returns the 1-based value whose zero-based position equals the target, or 1 if none matches.
    public static int findMatchingValue(int target) {
        // Position i holds i + 1, so only targets 0 to 5 match: target 2 stops at value 3 because
        // 3 - 1 == 2, while target 6 or -1 runs through all six entries and returns 1.
        int[] values = new int[]{1, 2, 3, 4, 5, 6};
        for (int i = 0; i < 6; i++) {
            int currentValue = values[i];
            int checkValue = currentValue - 1;
            if (currentValue == 0) {
                throw null;
            }
            if (checkValue == target) {
                return currentValue;
            }
        }
        return 1;
    }

    public static void checkRadix(int radix) {
        // IntRange is inclusive at both ends, so radix 2 and 36 pass while 1 or 37 throw, and the
        // message prints the range as 2..36.
        if (!new IntRange(2, 36).contains(radix)) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new IntRange(2, 36));
        }
    }

    /**
     * Null is accepted and only IOException from close is swallowed, so other runtime exceptions
     * still reach the caller.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Opening happens inside the try, so the finally closes the stream even if copying throws; if
     * opening fails, inputStream is still null and closeQuietly ignores it.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int resId) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resId);
            return copyStreamToFile(file, inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Overwrites the file from the start in 1 KB chunks until read returns -1 and leaves the input
     * stream open for the caller. Disk writes are allowed for this thread, and the policy active
     * before is restored on every exit: true after a full copy, false after a logged IOException,
     * and any other throwable rethrown after cleanup.
     */
    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        FileOutputStream fileOutputStream = null;
        StrictMode.ThreadPolicy threadPolicyAllowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        try {
            try {
                fileOutputStream = new FileOutputStream(file, false);
                byte[] buffer = new byte[1024];
                while (true) {
                    int count = inputStream.read(buffer);
                    if (count != -1) {
                        fileOutputStream.write(buffer, 0, count);
                    } else {
                        closeQuietly(fileOutputStream);
                        StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskWrites);
                        return true;
                    }
                }
            } catch (IOException e) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
                closeQuietly(fileOutputStream);
                StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskWrites);
                return false;
            }
        } catch (Throwable throwable) {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(threadPolicyAllowThreadDiskWrites);
            throw throwable;
        }
    }

    public static final EnumEntries entriesOf(Enum[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    /**
     * With ignoreCase both characters are upper-cased, and if those still differ their lower-case
     * forms are compared too, for letters whose cases do not map one to one. Example: 'a' and 'A'
     * give 'A' == 'A', true, but false without ignoreCase.
     */
    public static final boolean equalsChar(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    public static final Scope getRootScope(ComponentCallbacks callbacks) {
        // Koin must already be started; otherwise this throws IllegalStateException rather than
        // returning null.
        KoinApplication application = GlobalContext.INSTANCE.getKoinApplicationOrNull();
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return application.getKoin().getScopeRegistry().getRootScope();
    }

    // Creates a new, uniquely named empty file in the cache directory, or returns null.
    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Pid and thread id keep names from different threads and processes apart, and suffixes 0
        // to 99 are tried in turn; an existing name or an IOException moves on to the next, so
        // null comes back only after all 100 fail.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static final boolean isWhitespaceChar(char c) {
        // isWhitespace rejects non-breaking spaces such as U+00A0 while isSpaceChar accepts them,
        // so the union covers tab and newline as well as every Unicode space separator.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {
        ParcelFileDescriptor parcelFileDescriptorOpenFileDescriptor;
        try {
            // Any IOException, including a missing file or a failed mapping rethrown from the
            // inner blocks, ends in null; other throwables propagate.
            parcelFileDescriptorOpenFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r", null);
            try {
                if (parcelFileDescriptorOpenFileDescriptor == null) {
                    if (parcelFileDescriptorOpenFileDescriptor != null) {
                        parcelFileDescriptorOpenFileDescriptor.close();
                    }
                    return null;
                }
                FileInputStream fileInputStream = new FileInputStream(parcelFileDescriptorOpenFileDescriptor.getFileDescriptor());
                try {
                    FileChannel channel = fileInputStream.getChannel();
                    long size = channel.size();
                    // The whole file is mapped read-only from offset 0, and the mapping stays
                    // valid after the stream and descriptor are closed, so the buffer can be
                    // returned; on failure both are closed with close errors added as suppressed.
                    MappedByteBuffer mappedByteBufferMap = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                    fileInputStream.close();
                    parcelFileDescriptorOpenFileDescriptor.close();
                    return mappedByteBufferMap;
                } catch (Throwable throwable) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable suppressed) {
                        throwable.addSuppressed(suppressed);
                    }
                    throw throwable;
                }
            } catch (Throwable throwable) {
                if (parcelFileDescriptorOpenFileDescriptor != null) {
                    try {
                        parcelFileDescriptorOpenFileDescriptor.close();
                    } catch (Throwable suppressed) {
                        throwable.addSuppressed(suppressed);
                    }
                }
                throw throwable;
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static void downloadToDocuments(String url, final Activity activity, final Function0 callback) {
        // Only the mounted state allows writing, so anything else shows a toast and stops; the
        // Documents folder is created when absent.
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            Toast.makeText(activity, activity.getString(R.string.storage_not_available), Toast.LENGTH_LONG).show();
            return;
        }
        final File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (!externalStoragePublicDirectory.exists()) {
            externalStoragePublicDirectory.mkdirs();
        }
        String string = activity.getString(R.string.preference_tokenstore);
        String string2 = activity.getString(R.string.preference_user);
        SharedPreferences sharedPreferences = activity.getSharedPreferences(string, 0);
        LoginModel loginModel = null;
        // A missing entry or JSON that fails to parse leaves loginModel null, and the method then
        // ends without downloading or calling back.
        String string3 = sharedPreferences.getString(string2, null);
        try {
            loginModel = new Gson().fromJson(string3, LoginModel.class);
        } catch (Exception e) {
        }
        if (loginModel != null) {
            // The list holds header name and value alternately, the layout Headers.of expects;
            // both are validated first and the value is trimmed.
            final String token = "token " + loginModel.getSessionid().getValue();
            final ArrayList arrayList = new ArrayList(20);
            CoreUtils.checkHeaderName("Authorization");
            CoreUtils.checkHeaderValue(token, "Authorization");
            arrayList.add("Authorization");
            arrayList.add(StringsKt.trim((CharSequence) token).toString());
            Headers headers = Headers.of((String[]) arrayList.toArray(new String[0]));
            // The URL passes on the I/O scheduler through two mapping stages, given the headers
            // and then the Documents folder; on the main thread each result goes to
            // DownloadCallback variant 0 and an error to variant 1.
            Observable.just(url).subscribeOn(Schedulers.io()).map(new FunctionAdapter(new a_2(14, headers), 23)).map(new FunctionAdapter(new a_2(15, externalStoragePublicDirectory), 24)).observeOn(AndroidSchedulers.mainThread()).subscribe(new FunctionAdapter(new DownloadCallback(callback, activity, 0), 25), new FunctionAdapter(new DownloadCallback(callback, activity, 1), 26));
        }
    }

    /**
     * Opens the mail app with a new message to the recipient ("a@b.de" or "mailto:a@b.de").
     */
    public static void sendEmail(Activity activity, String recipient) {
        // A null recipient throws at startsWith, and startActivity throws
        // ActivityNotFoundException when no app handles mailto.
        String uri = recipient.startsWith("mailto:") ? recipient : "mailto:" + recipient;
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(uri)));
    }

    /**
     * Opens the dialer with the number ("0301234" or "tel:0301234") filled in.
     */
    public static void callPhoneNumber(Activity activity, String phoneNumber) {
        // ACTION_DIAL only fills in the number and places no call, so no call permission is
        // needed.
        String uri = phoneNumber.startsWith("tel:") ? phoneNumber : "tel:" + phoneNumber;
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(uri)));
    }

    public static final void setOwner(View view, SavedStateRegistryOwner owner) {
        ViewTreeSavedStateRegistryOwner.set(view, owner);
    }

    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(charSequence);
            return;
        }
        // Below that the library's handler cancels a pending tooltip for this view first; null or
        // empty text also hides a showing tooltip and removes the long-press and hover triggers.
        TooltipCompat.setTooltipText(view, charSequence);
    }

    public static void suppressLayoutCompat(ViewGroup group, boolean suppress) {
        // Below API 29 the same call is tried, and a NoSuchMethodError clears the static flag,
        // making later calls for every view group do nothing.
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
        } else if (hiddenMethodAvailable) {
            try {
                group.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                hiddenMethodAvailable = false;
            }
        }
    }

    public abstract void applyBounds(ShapePath path, float angle, float fraction);
}
