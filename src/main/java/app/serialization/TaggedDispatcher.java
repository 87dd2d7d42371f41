package app.serialization;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import builders.ContextBuilder;

import collect.IterableOps;
import collect.ListOps;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import compare.ComparatorAdapter;

import components.Dependencies;

import de.norvevio.mystaffpilot.models.SoldItemsDataModel;
import de.norvevio.mystaffpilot.models.api.SalesItemModel;

import encoding.MessagingEncoders;

import eventstore.DatabaseFunction;

import factory.InstanceFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import messaging.MessagingEvent;

import app.priority.PriorityMapping;

import report.ArchBuildId;
import report.BinaryImage;
import report.CrashReport;
import report.ReportFile;
import report.RolloutAssignmentBuilder;
import report.RolloutVariant;
import report.ThreadInfo;

import status.StatusProvider;
import status.StatusRequest;

import tasks.FailureListener;

import transportapi.PayloadTransformer;
import transportapi.ScheduleCallback;

import transportruntime.TransportContexts;

import tuples.ValuePair;

import util.Strings;

import v4.JsonObjectParser;
import v4.Mapper;

import versions.UserAgentProvider;
import versions.VersionInfo;
import versions.VersionRegistry;

/**
 * One implementation of several callback interfaces; {@code kind} selects the behaviour.
 */
public final class TaggedDispatcher implements PayloadTransformer, FailureListener, ScheduleCallback, DatabaseFunction, StatusProvider, InstanceFactory, Mapper, JsonObjectParser {
    /**
     * Selects which branch each interface method takes. A value a method does not list falls
     * through to that method's default branch.
     */
    public final int kind;

    public TaggedDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public final void onFailure(Exception exc) {
    }

    @Override
    public final Object create(Dependencies dependencies) {
        switch (this.kind) {
            case 7:
                return TransportRegistrar.c(dependencies);
            case 8:
                return TransportRegistrar.b(dependencies);
            case 9:
                return TransportRegistrar.a(dependencies);
            case 14:
                return FirebaseInstallationsRegistrar.a(dependencies);
            case 24:
                // Kind 24 builds a UserAgentProvider from every registered VersionInfo and the
                // shared registry.
                Set versionInfos = dependencies.allOf(VersionInfo.class);
                // Lazily created shared registry (double-checked locking).
                VersionRegistry registry = VersionRegistry.instance;
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        // The instance is read again under the lock, so two threads that both saw
                        // null still create only one registry.
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new UserAgentProvider(versionInfos, registry);
            case 27:
                return FirebaseSessionsRegistrar.f(dependencies);
            case 28:
                return FirebaseSessionsRegistrar.e(dependencies);
            // Any kind other than 7, 8, 9, 14, 24, 27 and 28 is handled here.
            default:
                return FirebaseSessionsRegistrar.d(dependencies);
        }
    }

    public final Object readJson(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            // Keys may come in any order and unknown keys are skipped. All three fields are
            // required. When any are missing, the message lists each missing name in the order
            // arch, libraryName, buildId.
            case 0: {
                jsonReader.beginObject();
                String libraryName = null;
                String buildId = null;
                String arch = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "libraryName":
                            libraryName = jsonReader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            break;
                        case "arch":
                            arch = jsonReader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            break;
                        case "buildId":
                            buildId = jsonReader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                if (arch != null && libraryName != null && buildId != null) {
                    return new ArchBuildId(arch, libraryName, buildId);
                }
                StringBuilder missing = new StringBuilder();
                if (arch == null) {
                    missing.append(" arch");
                }
                if (libraryName == null) {
                    missing.append(" libraryName");
                }
                if (buildId == null) {
                    missing.append(" buildId");
                }
                throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
            }
            case 1: {
                jsonReader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "filename":
                            filename = jsonReader.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            break;
                        case "contents":
                            // Flag 2 is Base64.NO_WRAP. The contents field is required, and
                            // filename must also be present.
                            contents = Base64.decode(jsonReader.nextString(), 2);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                if (filename != null && contents != null) {
                    return new ReportFile(filename, contents);
                }
                StringBuilder missing = new StringBuilder();
                if (filename == null) {
                    missing.append(" filename");
                }
                if (contents == null) {
                    missing.append(" contents");
                }
                throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
            }
            case 2: {
                RolloutAssignmentBuilder builder = new RolloutAssignmentBuilder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "parameterKey": {
                            String parameterKey = jsonReader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder.parameterKey = parameterKey;
                            break;
                        }
                        case "templateVersion":
                            builder.templateVersion = jsonReader.nextLong();
                            // Bit 1 records that templateVersion was read, since 0 cannot signal
                            // absence.
                            builder.setFlags |= 1;
                            break;
                        // The nested variant is parsed inline. If either id is missing, parsing
                        // throws at once, before any remaining outer fields are read.
                        case "rolloutVariant": {
                            jsonReader.beginObject();
                            String rolloutId = null;
                            String variantId = null;
                            while (jsonReader.hasNext()) {
                                String variantField = jsonReader.nextName();
                                switch (variantField) {
                                    case "rolloutId":
                                        rolloutId = jsonReader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        break;
                                    case "variantId":
                                        variantId = jsonReader.nextString();
                                        if (variantId == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                        break;
                                    default:
                                        jsonReader.skipValue();
                                        break;
                                }
                            }
                            jsonReader.endObject();
                            if (rolloutId != null && variantId != null) {
                                builder.variant = new RolloutVariant(rolloutId, variantId);
                                break;
                            } else {
                                StringBuilder missing = new StringBuilder();
                                if (rolloutId == null) {
                                    missing.append(" rolloutId");
                                }
                                if (variantId == null) {
                                    missing.append(" variantId");
                                }
                                throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
                            }
                        }
                        case "parameterValue": {
                            String parameterValue = jsonReader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder.parameterValue = parameterValue;
                            break;
                        }
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                return builder.build();
            }
            case 3: {
                jsonReader.beginObject();
                String name = null;
                List list = null;
                boolean hasImportance = false;
                int importance = 0;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "frames":
                            // Each frame is read by a dispatcher of kind 5. readJson has no case
                            // 5, so those frames go through the default branch to parseFrame.
                            list = ReportJson.parseArray(jsonReader, new TaggedDispatcher(5));
                            if (list == null) {
                                throw new NullPointerException("Null frames");
                            }
                            break;
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "importance":
                            importance = jsonReader.nextInt();
                            // A separate flag is needed because 0 is a valid importance and cannot
                            // mark the field as absent.
                            hasImportance = true;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                if (hasImportance && name != null && list != null) {
                    return new ThreadInfo(name, importance, list);
                }
                StringBuilder missing = new StringBuilder();
                if (name == null) {
                    missing.append(" name");
                }
                if (!hasImportance) {
                    missing.append(" importance");
                }
                if (list == null) {
                    missing.append(" frames");
                }
                throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
            }
            case 4: {
                jsonReader.beginObject();
                String name = null;
                String uuid = null;
                long baseAddress = 0;
                long size = 0;
                // bit 1: baseAddress read, bit 2: size read
                byte setFlags = 0;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "name":
                            name = jsonReader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            break;
                        case "size":
                            size = jsonReader.nextLong();
                            setFlags = (byte) (setFlags | 2);
                            break;
                        case "uuid":
                            // The uuid arrives Base64-encoded (NO_WRAP) and is turned into text
                            // with CrashReport.CHARSET.
                            uuid = new String(Base64.decode(jsonReader.nextString(), 2), CrashReport.CHARSET);
                            break;
                        case "baseAddress":
                            baseAddress = jsonReader.nextLong();
                            setFlags = (byte) (setFlags | 1);
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                if (setFlags == 3 && name != null) {
                    return new BinaryImage(baseAddress, size, name, uuid);
                }
                StringBuilder missing = new StringBuilder();
                if ((setFlags & 1) == 0) {
                    missing.append(" baseAddress");
                }
                if ((setFlags & 2) == 0) {
                    missing.append(" size");
                }
                if (name == null) {
                    missing.append(" name");
                }
                throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
            }
            // Handles every kind not listed above, including the kind 5 used for frames.
            default:
                return ReportJson.parseFrame(jsonReader);
        }
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public final void run() {
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 6:
                CrashReport report = (CrashReport) obj;
                // The encoded report is returned as UTF-8 bytes.
                return ReportJson.ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
            case 12:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // Only contexts with at least one stored event are returned, each once. Column 0
                // is selected but never read. Indices 1 to 3 map to backend_name, priority and
                // extras.
                Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList contexts = new ArrayList();
                    while (cursor.moveToNext()) {
                        ContextBuilder builder = TransportContexts.builder();
                        builder.setBackendName(cursor.getString(1));
                        builder.priority = PriorityMapping.fromValue(cursor.getInt(2));
                        String string = cursor.getString(3);
                        // A null extras column stays null. Otherwise it is decoded with Base64
                        // flag 0 (DEFAULT).
                        builder.extras = string == null ? null : Base64.decode(string, 0);
                        contexts.add(builder.build());
                    }
                    cursor.close();
                    return contexts;
                } catch (Throwable th) {
                    cursor.close();
                    throw th;
                }
            case 13:
                Cursor countCursor = (Cursor) obj;
                // True when the cursor holds at least one row.
                return Boolean.valueOf(countCursor.getCount() > 0);
            case 18:
                MessagingEvent event = (MessagingEvent) obj;
                ContextBuilder encoder = MessagingEncoders.ENCODER;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(event, byteArrayOutputStream);
                } catch (IOException ignored) {
                }
                return byteArrayOutputStream.toByteArray();
            case 20:
                ValuePair pair = (ValuePair) obj;
                // Combines the collection in first with all values from the SoldItemsDataModel in
                // second.
                return ListOps.plus((Collection) pair.first, ((SoldItemsDataModel) pair.second).getAllValues());
            case 21:
                Iterable<SalesItemModel> iterable = (List) obj;
                ArrayList amounts = new ArrayList(IterableOps.sizeOrDefault(iterable));
                for (SalesItemModel salesItemModel : iterable) {
                    // A null item contributes 0 cents. The output always has one entry per input
                    // item, in input order.
                    amounts.add(Integer.valueOf(salesItemModel != null ? salesItemModel.getAmountInCent() : 0));
                }
                return amounts;
            case 22:
                // An empty list yields 0. The sum uses int arithmetic and wraps on overflow. For
                // example, [150, 250] gives 400.
                Number number = 0;
                for (Number value : (List<Number>) obj) {
                    number = Integer.valueOf(number.intValue() + value.intValue());
                }
                return number;
            case 23:
                // Converts cents to units, so 1999 becomes 19.99. The input must be an Integer.
                return Double.valueOf(((Integer) obj).intValue() / 100.0d);
            case 25:
                Iterable<SalesItemModel> items = (List) obj;
                ArrayList categories = new ArrayList(IterableOps.sizeOrDefault(items));
                for (SalesItemModel salesItemModel : items) {
                    // Every item must be non-null here, because getCategory is called directly.
                    categories.add(salesItemModel.getCategory());
                }
                return categories;
            default:
                // Distinct values, sorted case-insensitively.
                Set hashSet = new HashSet();
                // Duplicates are removed with String equality, so "a" and "A" are both kept. The
                // input elements must be Strings for the comparator below.
                hashSet.addAll((List) obj);
                ArrayList sorted = new ArrayList();
                sorted.addAll(hashSet);
                Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                ComparatorAdapter comparatorAdapter = new ComparatorAdapter(1, comparator);
                // Lists with zero or one element are returned unsorted.
                if (sorted.size() > 1) {
                    Collections.sort(sorted, comparatorAdapter);
                }
                return sorted;
        }
    }

    @Override
    public final Object provide(StatusRequest request) {
        switch (this.kind) {
            case 15:
                // Only kind 15 yields 403. Every other kind yields -1.
                return 403;
            default:
                return -1;
        }
    }
}
