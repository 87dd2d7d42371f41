package common;

import C4.k_2;
import C4.s_2;

import android.app.Activity;
import android.content.ComponentCallbacks;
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

import d2.u_2;

import de.norvevio.mystaffpilot.models.api.LoginModel;

import f3.m_2;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import n.n1_2;
import n.p1_2;

import t5.l_2;

import O4.DispatchLambda;

import x0.x_2;

public abstract class AppUtils {

    // Cleared once the layout-suppression call turns out to be missing on older platforms.
    public static boolean hiddenMethodAvailable = true;

    /**
     * Throws NullPointerException carrying the given message, so the failure names what was
     * missing.
     */
    public static void requireNonNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    // Returns the 1-based value whose zero-based position equals the target, or 1 if none matches.
    public static int findMatchingValue(int target) {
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

    /**
     * Radix must lie in 2..36 inclusive; anything else throws IllegalArgumentException naming the
     * value and the range.
     */
    public static void checkRadix(int radix) {
        if (!new e5.c_2(2, 36, 1).d(radix)) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new e5.c_2(2, 36, 1));
        }
    }

    /**
     * Null is accepted. Only IOException is swallowed, so other exceptions from close still
     * propagate.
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
     * The resource stream is closed on every exit, including when the copy throws.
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
     * Overwrites the file rather than appending. The caller keeps ownership of the input stream,
     * which is not closed here. Returns false after logging an IOException.
     */
    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        FileOutputStream fileOutputStream = null;
        // Disk writes are allowed only for this copy. Each exit path below closes the output and
        // restores the previous policy before returning or rethrowing.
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

    public static final U4.b_2 entriesOf(Enum[] entries) {
        return new U4.b_2(entries);
    }

    public static final boolean equalsChar(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Comparing both the upper and lower forms catches letters whose case mappings are not
        // one-to-one.
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    /**
     * Throws IllegalStateException until the global application holder has been set.
     */
    public static final a6.a_2 getRootScope(ComponentCallbacks callbacks) {
        A3.a_2 application = R5.a_2.b;
        if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return ((Z5.a_2) application.o).b;
    }

    // Creates a new, uniquely named empty file in the cache directory, or returns null.
    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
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

    /**
     * isSpaceChar adds no-break spaces, which isWhitespace alone rejects.
     */
    public static final boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Returns null when the provider gives no descriptor or an IOException occurs. Other failures
     * are rethrown after closing, with close errors added as suppressed.
     */
    public static MappedByteBuffer mapFileToBuffer(Context context, Uri uri) {
        ParcelFileDescriptor parcelFileDescriptorOpenFileDescriptor;
        try {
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
                    // The mapping stays valid after the channel and descriptor are closed below.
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

    /**
     * Nothing happens, and nothing is reported, when no stored login parses. Storage that is not
     * mounted only shows a toast.
     */
    public static void downloadToDocuments(String url, final Activity activity, final a5.a_2 callback) {
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            Toast.makeText(activity, activity.getString(2131886178), 1).show();
            return;
        }
        final File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // The Documents directory is created on demand, and the result of mkdirs is not checked.
        if (!externalStoragePublicDirectory.exists()) {
            externalStoragePublicDirectory.mkdirs();
        }
        String string = activity.getString(2131886380);
        String string2 = activity.getString(2131886379);
        SharedPreferences sharedPreferences = activity.getSharedPreferences(string, 0);
        LoginModel loginModel = null;
        String string3 = sharedPreferences.getString(string2, null);
        try {
            loginModel = (LoginModel) new m_2().b(LoginModel.class, string3);
        } catch (Exception e) {
        }
        if (loginModel != null) {
            // The request carries "Authorization: token <session id>".
            final String token = o5.f_2.g("token ", loginModel.getSessionid().getValue());
            final ArrayList arrayList = new ArrayList(20);
            a.a_2.d("Authorization");
            a.a_2.e(token, "Authorization");
            arrayList.add("Authorization");
            arrayList.add(h5.e_2.g0(token).toString());
            l_2 headers = new l_2((String[]) arrayList.toArray(new String[0]));
            new C4.f_2(new C4.f_2(new k_2(url).D(K4.f_2.b), new FunctionAdapter(new DispatchLambda(14, headers), 23), 1), new FunctionAdapter(new DispatchLambda(15, externalStoragePublicDirectory), 24), 1).s(s4.b_2.a()).B(new s_2(new FunctionAdapter(new DownloadCallback(callback, activity, 0), 25), new FunctionAdapter(new DownloadCallback(callback, activity, 1), 26)));
        }
    }

    public static final void setOwner(View view, u0.e_2 owner) {
        view.setTag(2131296845, owner);
    }

    /**
     * From API 26 the platform tooltip is used. Below that, a pending tooltip for this view is
     * cancelled first.
     */
    public static void setTooltipText(View view, CharSequence charSequence) {
        if (Build.VERSION.SDK_INT >= 26) {
            n1_2.a(view, charSequence);
            return;
        }
        p1_2 pending = p1_2.y;
        if (pending != null && pending.o == view) {
            p1_2.b(null);
        }
        // Null or empty text also hides a showing tooltip and removes the long-press and hover
        // triggers.
        if (TextUtils.isEmpty(charSequence)) {
            p1_2 shown = p1_2.z;
            if (shown != null && shown.o == view) {
                shown.a();
            }
            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
            return;
        }
        new p1_2(view, charSequence);
    }

    public static void suppressLayoutCompat(ViewGroup group, boolean suppress) {
        // From API 29 the call is public and always attempted.
        if (Build.VERSION.SDK_INT >= 29) {
            x_2.b(group, suppress);
        } else if (hiddenMethodAvailable) {
            try {
                x_2.b(group, suppress);
            } catch (NoSuchMethodError e) {
                hiddenMethodAvailable = false;
            }
        }
    }

    public abstract void applyBounds(u_2 path, float angle, float fraction);
}
