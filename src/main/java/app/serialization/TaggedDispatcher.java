/*
 * Routes many unrelated callbacks through one class, with the constructor's kind choosing what
 * each method does. create builds Firebase components by running the factory at a fixed index of a
 * registrar's component list. readJson parses Crashlytics report JSON objects into model objects,
 * and for kind 3 it recurses through a kind-5 dispatcher to read frames. apply converts values: a
 * report to UTF-8 JSON bytes, transport contexts out of SQLite, a messaging event to protobuf
 * bytes, and lists of sales items into amounts, sums and sorted categories. No state is shared
 * except the final kind, and no method has to be called before another.
 */
package app.serialization;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.messaging.AutoProtoEncoderDoNotUseEncoder;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import de.norvevio.mystaffpilot.models.SoldItemsDataModel;
import de.norvevio.mystaffpilot.models.api.SalesItemModel;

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

import app.priority.PriorityMapping;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * One implementation of several callback interfaces; {@code kind} selects the behaviour.
 */
public final class TaggedDispatcher implements Transformer, OnFailureListener, Action, ComponentFactory, Function {
    /**
     * Fixed at construction. Each method switches on it, and a kind missing from a method's switch
     * takes that method's default branch. For example, create with kind 5 builds the
     * FirebaseSessionsRegistrar component at index 3.
     */
    public final int kind;

    public TaggedDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores the exception for every kind.
     */
    @Override
    public final void onFailure(Exception exc) {
    }

    /**
     * Each case builds a new registrar and runs the factory of the component at a fixed position
     * in its getComponents list, so the result depends on that list's order. Kinds 7, 8 and 9 take
     * TransportRegistrar indices 2, 1 and 0.
     */
    @Override
    public final Object create(ComponentContainer dependencies) {
        switch (this.kind) {
            case 7:
                return new TransportRegistrar().getComponents().get(2).getFactory().create(dependencies);
            case 8:
                return new TransportRegistrar().getComponents().get(1).getFactory().create(dependencies);
            case 9:
                return new TransportRegistrar().getComponents().get(0).getFactory().create(dependencies);
            case 14:
                return new FirebaseInstallationsRegistrar().getComponents().get(0).getFactory().create(dependencies);
            case 24:
                // Kind 24 builds the user-agent publisher from every registered LibraryVersion and
                // the shared GlobalLibraryVersionRegistrar: the publisher's own component factory,
                // since its constructor is package-private.
                return DefaultUserAgentPublisher.component().getFactory().create(dependencies);
            case 27:
                return new FirebaseSessionsRegistrar().getComponents().get(5).getFactory().create(dependencies);
            case 28:
                return new FirebaseSessionsRegistrar().getComponents().get(4).getFactory().create(dependencies);
            default:
                // Covers every kind not listed above, including 29 and any other number.
                return new FirebaseSessionsRegistrar().getComponents().get(3).getFactory().create(dependencies);
        }
    }

    /**
     * Kinds 0 to 4 each read one JSON object into a Crashlytics model, and any other kind reads a
     * frame. Unknown keys are skipped. Required fields are checked only after endObject, and a
     * failure throws IllegalStateException naming each missing field.
     */
    public final Object readJson(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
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
                            // skipValue consumes the whole value, nested objects and arrays
                            // included, so the next nextName call stays in step.
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // Missing names are listed in the order arch, libraryName, buildId. For example,
                // {"libraryName":"x"} throws "Missing required properties: arch buildId".
                if (arch != null && libraryName != null && buildId != null) {
                    return CrashlyticsReport.ApplicationExitInfo.BuildIdMappingForArch.builder().setArch(arch).setLibraryName(libraryName).setBuildId(buildId).build();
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
                throw new IllegalStateException("Missing required properties:" + missing);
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
                            // Flag 2 is Base64.NO_WRAP. Text that is not valid Base64 makes decode
                            // throw IllegalArgumentException.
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
                    return CrashlyticsReport.FilesPayload.File.builder().setFilename(filename).setContents(contents).build();
                }
                StringBuilder missing = new StringBuilder();
                if (filename == null) {
                    missing.append(" filename");
                }
                if (contents == null) {
                    missing.append(" contents");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            case 2: {
                // Fields go onto the builder as they arrive, so a missing top-level field is
                // reported by builder.build() and not by this loop.
                CrashlyticsReport.Session.Event.RolloutAssignment.Builder builder = CrashlyticsReport.Session.Event.RolloutAssignment.builder();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "parameterKey": {
                            String parameterKey = jsonReader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder.setParameterKey(parameterKey);
                            break;
                        }
                        case "templateVersion":
                            // The builder records that templateVersion was set, since 0 cannot
                            // signal absence.
                            builder.setTemplateVersion(jsonReader.nextLong());
                            break;
                        case "rolloutVariant": {
                            // The nested rolloutVariant object is read in place and needs both
                            // ids. If either is absent, the exception is thrown before the outer
                            // object is finished.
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
                                builder.setRolloutVariant(CrashlyticsReport.Session.Event.RolloutAssignment.RolloutVariant.builder().setRolloutId(rolloutId).setVariantId(variantId).build());
                                // Leaves the switch only, so the outer loop carries on with the
                                // next key.
                                break;
                            } else {
                                StringBuilder missing = new StringBuilder();
                                if (rolloutId == null) {
                                    missing.append(" rolloutId");
                                }
                                if (variantId == null) {
                                    missing.append(" variantId");
                                }
                                throw new IllegalStateException("Missing required properties:" + missing);
                            }
                        }
                        case "parameterValue": {
                            String parameterValue = jsonReader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder.setParameterValue(parameterValue);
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
                // A separate flag is needed because 0 is a valid importance and cannot mark a
                // missing value.
                boolean hasImportance = false;
                int importance = 0;
                while (jsonReader.hasNext()) {
                    String nextName = jsonReader.nextName();
                    switch (nextName) {
                        case "frames":
                            // The kind-5 dispatcher reaches readJson's default branch, so each
                            // array element is read by ReportJson.parseFrame.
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
                            hasImportance = true;
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
                jsonReader.endObject();
                // For example, {"name":"main","frames":[]} has no importance, so it throws
                // "Missing required properties: importance".
                if (hasImportance && name != null && list != null) {
                    return CrashlyticsReport.Session.Event.Application.Execution.Thread.builder().setName(name).setImportance(importance).setFrames(list).build();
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
                throw new IllegalStateException("Missing required properties:" + missing);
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
                            // as UTF-8, the charset of CrashlyticsReport.
                            uuid = new String(Base64.decode(jsonReader.nextString(), 2), Charset.forName("UTF-8"));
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
                // A value of 3 means both bit 1 and bit 2 are set. uuid is not checked and may be
                // null when built. For example, name plus size only gives flags 2, which throws
                // "Missing required properties: baseAddress".
                if (setFlags == 3 && name != null) {
                    return CrashlyticsReport.Session.Event.Application.Execution.BinaryImage.builder().setBaseAddress(baseAddress).setSize(size).setName(name).setUuid(uuid).build();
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
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            default:
                // Kind 5, as created in case 3, lands here along with every other unlisted kind.
                return ReportJson.parseFrame(jsonReader);
        }
    }

    /**
     * Does nothing for every kind.
     */
    @Override
    public final void run() {
    }

    /**
     * obj is cast to the type the kind expects, so a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 6:
                CrashlyticsReport report = (CrashlyticsReport) obj;
                // Serializes the report to a JSON string, then encodes it as UTF-8 bytes.
                return new CrashlyticsReportJsonTransform().reportToJson(report).getBytes(Charset.forName("UTF-8"));
            case 12:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                // The join keeps only contexts referenced by at least one event row. DISTINCT
                // collapses a context that has several events into one row.
                Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                try {
                    ArrayList contexts = new ArrayList();
                    while (cursor.moveToNext()) {
                        TransportContext.Builder builder = TransportContext.builder();
                        builder.setBackendName(cursor.getString(1));
                        // The stored integer priority is turned back into its enum through
                        // PriorityMapping.fromValue.
                        builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)));
                        String string = cursor.getString(3);
                        // Extras are stored as Base64 text with the DEFAULT flag. A NULL column
                        // stays null, not an empty array.
                        builder.setExtras(string == null ? null : Base64.decode(string, 0));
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
                // True when the cursor holds at least one row, false for an empty result.
                return Boolean.valueOf(countCursor.getCount() > 0);
            case 18:
                MessagingClientEventExtension event = (MessagingClientEventExtension) obj;
                // A new encoder is configured on each call. If encode throws IOException, whatever
                // bytes were written before the failure are returned.
                ProtobufEncoder encoder = ProtobufEncoder.builder().configureWith(AutoProtoEncoderDoNotUseEncoder.CONFIG).build();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(event, byteArrayOutputStream);
                } catch (IOException ignored) {
                }
                return byteArrayOutputStream.toByteArray();
            case 20:
                Pair pair = (Pair) obj;
                // Returns a new list holding the pair's first collection followed by every value
                // from the SoldItemsDataModel.
                return CollectionsKt.plus((Collection) pair.getFirst(), ((SoldItemsDataModel) pair.getSecond()).getAllValues());
            case 21:
                Iterable<SalesItemModel> iterable = (List) obj;
                // The capacity is the input's size when it is a Collection, otherwise 10. A null
                // item adds 0, so the output always has one entry per input element.
                ArrayList amounts = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (SalesItemModel salesItemModel : iterable) {
                    amounts.add(Integer.valueOf(salesItemModel != null ? salesItemModel.getAmountInCent() : 0));
                }
                return amounts;
            case 22:
                Number number = 0;
                for (Number value : (List<Number>) obj) {
                    // Sums as int. For example, [150, 250] gives 400, and an empty list gives 0. A
                    // total beyond Integer.MAX_VALUE wraps around.
                    number = Integer.valueOf(number.intValue() + value.intValue());
                }
                return number;
            case 23:
                // Turns cents into whole units, so 1999 becomes 19.99.
                return Double.valueOf(((Integer) obj).intValue() / 100.0d);
            case 25:
                Iterable<SalesItemModel> items = (List) obj;
                ArrayList categories = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (SalesItemModel salesItemModel : items) {
                    // Keeps input order and duplicates, one category per item.
                    categories.add(salesItemModel.getCategory());
                }
                return categories;
            default:
                // Distinct values, sorted case-insensitively.
                Set hashSet = new HashSet();
                hashSet.addAll((List) obj);
                ArrayList sorted = new ArrayList();
                sorted.addAll(hashSet);
                Comparator comparator = String.CASE_INSENSITIVE_ORDER;
                if (sorted.size() > 1) {
                    Collections.sort(sorted, comparator);
                }
                return sorted;
        }
    }

    /**
     * Returns boxed 403 for kind 15 and -1 for every other kind. request is not read.
     */
    public final Object provide(Object request) {
        switch (this.kind) {
            case 15:
                return 403;
            default:
                return -1;
        }
    }
}
