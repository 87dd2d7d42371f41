/*
 * parseArray reads a JSON array by calling the dispatcher once per element and returns an
 * unmodifiable list. parseFrame invokes the Crashlytics transform's private frame parser through
 * reflection.
 */
package app.serialization;

import android.util.JsonReader;

import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The two CrashlyticsReportJsonTransform helpers that TaggedDispatcher's parsers call; the library
 * keeps both private (and its ObjectParser package-private), so parseArray reads the array as the
 * library does and parseFrame calls the library's frame parser by reflection.
 */
public final class ReportJson {
    private ReportJson() {
    }

    public static List parseArray(JsonReader jsonReader, TaggedDispatcher parser) throws IOException {
        List objects = new ArrayList();
        // The reader must stand at an array start. beginArray and endArray consume both brackets,
        // leaving the reader just past the array. An empty array gives an empty list.
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            objects.add(parser.readJson(jsonReader));
        }
        jsonReader.endArray();
        return Collections.unmodifiableList(objects);
    }

    public static Object parseFrame(JsonReader jsonReader) throws IOException {
        try {
            // The method is looked up on every call. If it cannot be found or opened, the failure
            // surfaces as IllegalStateException.
            Method parseEventFrame = CrashlyticsReportJsonTransform.class.getDeclaredMethod("parseEventFrame", JsonReader.class);
            parseEventFrame.setAccessible(true);
            return parseEventFrame.invoke(null, jsonReader);
        } catch (InvocationTargetException e) {
            // An IOException thrown inside the parser is rethrown unchanged, as a direct call
            // would throw it. Any other cause is wrapped.
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
