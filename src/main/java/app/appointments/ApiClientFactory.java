package app.appointments;

import android.content.Context;

import b1.q;

import b5.Intrinsics;

import c6.L_2;
import c6.T_2;

import f3.t_2;
import f3.u_2;

import j$.util.DesugarCollections;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import t5.s_2;

/**
 * Builds the ServerApi proxy. Every request goes through a RequestInterceptor, and JSON bodies use
 * snake_case field names.
 */
public final class ApiClientFactory {
    /**
     * The url must have a path ending in "/" or this throws IllegalArgumentException. A path of
     * "/api/" passes and "/api" fails.
     */
    public static ServerApi createApi(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        // JSON converter set up with snake_case field names
        h3.f_2 excluder = h3.f_2.t;
        HashMap instanceCreators = new HashMap<>();
        ArrayList typeAdapterFactories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        f3.i longPolicy = f3.m_2.k;
        t_2 objectStrategy = f3.m_2.m;
        u_2 numberStrategy = f3.m_2.n;
        ArrayDeque reflectionFilters = new ArrayDeque<>();
        f3.e_2 namingPolicy = f3.h_2.LOWER_CASE_WITH_UNDERSCORES;
        int size = typeAdapterFactories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(typeAdapterFactories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        boolean flag = l3.h_2.a;
        HashMap creatorsCopy = new HashMap<>(instanceCreators);
        new ArrayList<>(typeAdapterFactories);
        new ArrayList<>(hierarchyFactories);
        ArrayList filters = new ArrayList<>(reflectionFilters);
        f3.m_2 gson = new f3.m_2(excluder, namingPolicy, creatorsCopy, true, longPolicy, allFactories, objectStrategy, numberStrategy, filters);
        e6.a_2 converter = new e6.a_2(gson);

        s_2 builder = new s_2();
        RequestInterceptor interceptor = new RequestInterceptor(context);
        // This has to be added before the client is built from this builder at the client
        // construction step, or requests will bypass the interceptor.
        builder.c.add(interceptor);

        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList<>();
        callAdapterFactories.add(new c6.k_2(1));
        converterFactories.add(converter);

        // base URL must be a directory
        t5.m_2 urlBuilder = new t5.m_2();
        urlBuilder.e(null, url);
        t5.n_2 baseUrl = urlBuilder.a();
        List pathSegments = baseUrl.f;
        // A trailing "/" leaves an empty last path segment. For "/api" the last segment is "api",
        // so that url is rejected.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + baseUrl;
            throw new IllegalArgumentException(message);
        }
        t5.t_2 client = new t5.t_2(builder);
        b1.m_2 executor = L_2.a;
        c6.a_2 platform = L_2.c;
        // Call adapters added here come ahead of the platform defaults in the list.
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        List defaultAdapterFactories = platform.a(executor);
        adapterFactories.addAll(defaultAdapterFactories);
        List defaultConverterFactories = platform.b();
        int defaultConverterCount = defaultConverterFactories.size();
        int converterCapacity = converterFactories.size() + 1 + defaultConverterCount;
        ArrayList allConverterFactories = new ArrayList<>(converterCapacity);
        // Converter order is c6.b_2 first, then the snake_case JSON converter, then the platform
        // defaults.
        allConverterFactories.add(new c6.b_2(0));
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(defaultConverterFactories);
        List unmodifiableConverters = DesugarCollections.unmodifiableList(allConverterFactories);
        List unmodifiableAdapters = DesugarCollections.unmodifiableList(adapterFactories);
        defaultAdapterFactories.size();
        q retrofit = new q(client, baseUrl, unmodifiableConverters, unmodifiableAdapters);

        if (!ServerApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // reject generic service interfaces, including inherited ones
        ArrayDeque pending = new ArrayDeque<>(1);
        pending.add(ServerApi.class);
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
        // optionally load every service method up front
        if (retrofit.a) {
            c6.a_2 reflection = L_2.b;
            for (Method method : ServerApi.class.getDeclaredMethods()) {
                if (!reflection.e(method) && !Modifier.isStatic(method.getModifiers()) && !method.isSynthetic()) {
                    retrofit.c(method);
                }
            }
        }
        // Every call on the returned object is dispatched to a T_2 built around retrofit.
        Object proxy = Proxy.newProxyInstance(ServerApi.class.getClassLoader(), new Class[]{ServerApi.class}, new T_2(retrofit));
        Intrinsics.checkNotNullExpressionValue(proxy, "create(...)");
        return (ServerApi) proxy;
    }
}
