/*
 * Builds the Retrofit client for ServerApi from an Android context and a base URL. A Gson instance
 * that maps Java field names to snake_case JSON keys becomes the response and body converter. An
 * OkHttp client runs a RequestInterceptor built from the same context on every request. RxJava 3
 * call adapters let the API methods return Single and Completable. The base URL and the service
 * interface are both checked before the proxy is created, so bad input fails here with
 * IllegalArgumentException rather than on the first call.
 */
package app.appointments;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.sql.SqlTypesSupport;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClientFactory {
    /**
     * Precondition: context is non-null, which is checked at once, and url parses as an absolute
     * HTTP or HTTPS URL whose path ends in a slash. Each call builds its own Gson, OkHttp client
     * and Retrofit instance, and none of them is shared between calls.
     */
    public static ServerApi createApi(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        // JSON converter set up with snake_case field names
        Excluder excluder = Excluder.DEFAULT;
        HashMap instanceCreators = new HashMap<>();
        ArrayList typeAdapterFactories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        // Untyped JSON numbers, such as those read into Object fields or maps, become Double,
        // while fields declared as Number keep a lazily parsed value; for example, 12 read into an
        // Object field comes out as 12.0.
        ToNumberStrategy objectStrategy = ToNumberPolicy.DOUBLE;
        ToNumberStrategy numberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        ArrayDeque reflectionFilters = new ArrayDeque<>();
        // With this policy a field named createdBy is read from and written to the JSON key
        // created_by.
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        int size = typeAdapterFactories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(typeAdapterFactories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        boolean flag = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        HashMap creatorsCopy = new HashMap<>(instanceCreators);
        new ArrayList<>(typeAdapterFactories);
        new ArrayList<>(hierarchyFactories);
        ArrayList filters = new ArrayList<>(reflectionFilters);
        Gson gson = new GsonBuilder().setFieldNamingPolicy(namingPolicy).setLongSerializationPolicy(longPolicy).setObjectToNumberStrategy(objectStrategy).setNumberToNumberStrategy(numberStrategy).create();
        GsonConverterFactory converter = GsonConverterFactory.create(gson);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The interceptor is added as an application interceptor, so it sees each call once,
        // before any redirects or retries.
        RequestInterceptor interceptor = new RequestInterceptor(context);
        builder.interceptors().add(interceptor);

        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList<>();
        callAdapterFactories.add(RxJava3CallAdapterFactory.create());
        converterFactories.add(converter);

        // base URL must be a directory
        HttpUrl baseUrl = HttpUrl.get(url);
        List pathSegments = baseUrl.pathSegments();
        // The last path segment is empty only when the URL ends in a slash. A path of /api/ gives
        // the segments api and an empty string, and passes; a path of /api gives only api, and
        // throws.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        OkHttpClient client = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().client(client).baseUrl(baseUrl);
        retrofitBuilder.callAdapterFactories().addAll(callAdapterFactories);
        // Converter order is Retrofit's built-in converters first, then the snake_case JSON
        // converter, then the platform defaults.
        retrofitBuilder.converterFactories().addAll(converterFactories);
        Retrofit retrofit = retrofitBuilder.build();

        if (!ServerApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // reject generic service interfaces, including inherited ones
        ArrayDeque pending = new ArrayDeque<>(1);
        pending.add(ServerApi.class);
        // This is a breadth-first walk: the queue starts with ServerApi, and each visited
        // interface adds its super-interfaces. A type parameter anywhere in the hierarchy aborts
        // with a message that names both the offending interface and ServerApi.
        while (!pending.isEmpty()) {
            Class current = (Class) pending.removeFirst();
            if (current.getTypeParameters().length != 0) {
                StringBuilder messageBuilder = new StringBuilder("Type parameters are unsupported on ");
                messageBuilder.append(current.getName());
                if (current != ServerApi.class) {
                    messageBuilder.append(" which is an interface of ");
                    messageBuilder.append(ServerApi.class.getName());
                }
                String message = messageBuilder.toString();
                throw new IllegalArgumentException(message);
            }
            Collections.addAll(pending, current.getInterfaces());
        }
        // Every call on the returned object is dispatched by Retrofit's proxy.
        Object proxy = retrofit.create(ServerApi.class);
        Intrinsics.checkNotNullExpressionValue(proxy, "create(...)");
        return (ServerApi) proxy;
    }
}
