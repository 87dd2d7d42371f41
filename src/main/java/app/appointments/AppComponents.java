/*
 * Several unrelated helpers share four untyped public slots, and each method casts them to the
 * types it needs, so an instance only serves the methods that match what its constructor or later
 * assignments stored. One group adapts compat action-mode callbacks to a platform
 * ActionMode.Callback and caches the wrappers. Others queue and send lifecycle messages, chain
 * callables one after another, or block until an analytics event arrives through onEvent. The
 * constructors build a script scope, an API client with a store, or a codepoint index over emoji
 * metadata.
 */
package app.appointments;

import tasks.ChainedTask;
import tasks.ChannelClosedException;

import views.TabViews;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import timeworked.state.LoginBinding;
import timeworked.state.SendMessagesLambda;

import com.google.android.gms.internal.measurement.NumericValue;
import com.google.android.gms.internal.measurement.PlatformModule;
import com.google.android.gms.internal.measurement.RequireCall;
import com.google.android.gms.internal.measurement.ScriptModules;
import com.google.android.gms.internal.measurement.ScriptStatement;
import com.google.android.gms.internal.measurement.ScriptValue;
import com.google.android.gms.internal.measurement.ScriptValues;
import com.google.android.gms.internal.measurement.UnevaluatedCall;
import com.google.android.gms.internal.measurement.UnevaluatedList;

import emoji.EmojiGlyph;
import emoji.EmojiNode;

import glyphs.EmojiMetadataItem;

import metadata.EmojiMetadataList;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import coroutines.Builders;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import menu.CompatMenu;
import menu.MenuItemWrapper;
import menu.MenuWrapper;

import menuitem.CompatMenuItem;

import actionmode.ActionModeCallback;
import actionmode.ActionModeWrapper;
import actionmode.CompatActionMode;

import collection.SimpleMap;

import analytics.EventLogger;
import analytics.EventReceiver;

import inject.ValueProvider;

import crashlog.CrashLogger;

import callbacks.CallbackAdapter;

import continuations.NullContinuation;

import channels.ClosedResult;
import channels.FailedResult;
import channels.MessageChannel;

import app.coroutines.ChannelConsumerLambda;
import app.coroutines.ViewState;

import persistence.EventQueue;

import scheduling.SchedulerSettings;
import scheduling.UploadJobScheduler;

import time.TimeSource;

import common.Requirements;

import storage.DefaultStore;

import de.norvevio.mystaffpilot.R;

// The four slots hold different kinds of objects depending on which constructor created the instance.
public final class AppComponents implements ValueProvider, ActionModeCallback, EventLogger, EventReceiver {
    /**
     * The slots are public and mutable: submit replaces client with each new chain tail, and
     * logEvent swaps store between a latch and null.
     */
    public Object context;
    public Object client;
    public Object api;
    public Object store;

    /**
     * Variant 6 makes api a scope over a new LoginBinding evaluator, client the scope returned by
     * its createChild, and store the module registry that the require binding wraps. Other
     * variants leave context and api null.
     */
    public AppComponents(int variant) {
        switch (variant) {
            case 6:
                {
                    LoginBinding evaluator = new LoginBinding(6);
                    this.context = evaluator;
                    TabViews scope = new TabViews(null, evaluator);
                    api = scope;
                    client = scope.createChild();
                    ScriptModules modules = new ScriptModules(4);
                    store = modules;
                    scope.define("require", new RequireCall(modules));
                    PlatformModule platform = PlatformModule.INSTANCE;
                    ((HashMap) modules.entries).put("internal.platform", platform);
                    scope.define("runtime.counter", new NumericValue(0.0));
                    return;
                }
            default:
                this.context = null;
                client = new ArrayList<>();
                api = null;
                store = "";
                return;
        }
    }

    // Returns the message with the given code that has the latest delivery time, or null.
    public static final Message latestByCode(AppComponents owner, List messages, int messageCode) {
        // Keeps the matching messages in list order; an empty list or no match returns null.
        ArrayList matching = new ArrayList<>();
        Iterator iterator = messages.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (((Message) next).what == messageCode) {
                matching.add(next);
            }
        }
        Iterator matchIterator = matching.iterator();
        Object latest;
        if (!matchIterator.hasNext()) {
            latest = null;
        } else {
            latest = matchIterator.next();
            // A single match is returned without reading its time. Otherwise only a strictly later
            // time replaces the pick, so ties go to the earlier message: for matching times 100,
            // 250, 250 the first 250 in the list wins.
            if (matchIterator.hasNext()) {
                long when = ((Message) latest).getWhen();
                do {
                    Object candidate = matchIterator.next();
                    long candidateWhen = ((Message) candidate).getWhen();
                    if (when < candidateWhen) {
                        latest = candidate;
                        when = candidateWhen;
                    }
                } while (matchIterator.hasNext());
            }
        }
        return (Message) latest;
    }

    /**
     * Looks up the wrapper for a mode by identity (==, not equals) in the list in api, skipping
     * nulls, or else creates and appends one. Every callback goes through here, so all callbacks
     * for one mode pass the same wrapper.
     */
    public ActionModeWrapper getActionModeWrapper(CompatActionMode mode) {
        ArrayList wrappers = (ArrayList) this.api;
        int size = wrappers.size();
        for (int index = 0; index < size; index++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) wrappers.get(index);
            if (wrapper != null && wrapper.wrapped == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) context, mode);
        wrappers.add(wrapper);
        return wrapper;
    }

    /**
     * A closed channel rethrows its cause, or a ChannelClosedException when it closed without one,
     * and any other failed send raises IllegalStateException. getAndIncrement on the counter in
     * store returns the old count, so of three quick offers only the one that sees 0 launches a
     * consumer.
     */
    public void offer(ViewState message) {
        try {
            Object result = ((MessageChannel) api).trySend(message);
            if (result instanceof ClosedResult) {
                Throwable cause = ((ClosedResult) result).cause;
                throw cause == null ? new ChannelClosedException("Channel was closed normally") : cause;
            }
            if (result instanceof FailedResult) {
                throw new IllegalStateException("Check failed.");
            }
            // Only the first pending message starts the consumer coroutine.
            if (((AtomicInteger) store).getAndIncrement() == 0) {
                ChannelConsumerLambda consumer = new ChannelConsumerLambda(this, null);
                Builders.launch((CoroutineScope) this.context, null, consumer, 3);
            }
        } catch (Throwable thrown) {
            // Everything thrown in the try, including the exceptions above, is rethrown unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The compat menu is wrapped once and cached in the map in store, so create and prepare for
     * the same menu pass the same Menu wrapper to the callback in client.
     */
    @Override
    public boolean onCreateActionMode(CompatActionMode mode, CompatMenu menu) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        SimpleMap menus = (SimpleMap) store;
        Menu wrappedMenu = (Menu) menus.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) this.context, menu);
            menus.put(menu, wrappedMenu);
        }
        return ((ActionMode.Callback) client).onCreateActionMode(wrapper, wrappedMenu);
    }

    /**
     * A full bounded deque refuses the message, which is then only logged as dropped and never
     * retried. Queued messages wait until sendLifecycleEvent drains them.
     */
    public void queueMessage(Message message) {
        LinkedBlockingDeque queue = (LinkedBlockingDeque) this.api;
        Log.d("SessionLifecycleClient",
                queue.offer(message) ? "Queued message " + message.what + ". Queue size " + queue.size()
                : "Failed to enqueue message " + message.what + ". Dropping.");
    }

    @Override
    public boolean onActionItemClicked(CompatActionMode mode, MenuItem item) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        MenuItemWrapper itemWrapper = new MenuItemWrapper((Context) context, (CompatMenuItem) item);
        return ((ActionMode.Callback) client).onActionItemClicked(wrapper, itemWrapper);
    }

    @Override
    public void onDestroyActionMode(CompatActionMode mode) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        ((ActionMode.Callback) client).onDestroyActionMode(wrapper);
    }

    /**
     * All four providers are queried in slot order, and the first three results build the
     * scheduler.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ValueProvider) this.context).get();
        EventQueue eventQueue = (EventQueue) ((ValueProvider) client).get();
        SchedulerSettings settings = (SchedulerSettings) ((ValueProvider) api).get();
        TimeSource clock = (TimeSource) ((ValueProvider) store).get();
        return new UploadJobScheduler(context, eventQueue, settings);
    }

    /**
     * Drains the deque in api, leaving it empty, and appends a new message with both arguments 0,
     * so queued messages are sent before the new one. context must be a CoroutineContext here.
     */
    public void sendLifecycleEvent(int messageCode) {
        ArrayList messages = new ArrayList<>();
        ((LinkedBlockingDeque) api).drainTo(messages);
        Message message = Message.obtain(null, messageCode, 0, 0);
        messages.add(message);
        Builders.launch(Builders.createScope((CoroutineContext) context), null, new SendMessagesLambda(this, messages, null), 3);
    }

    /**
     * client holds the chain tail. The callable is continued after it on the executor in context,
     * and a continuation of that result becomes the new tail, so each submission follows the
     * previous one. The lock on api keeps two callers from extending the same tail, and the caller
     * gets the callable's task, not the tail.
     */
    public ChainedTask submit(Callable callable) {
        synchronized (api) {
            ChainedTask result = ((ChainedTask) client).continueWith((Executor) context, new CallbackAdapter(17, callable));
            NullContinuation ignoreResult = new NullContinuation(19);
            client = result.continueWith((Executor) context, ignoreResult);
            return result;
        }
    }

    /**
     * Works as submit does, but through continueWithTask, so the result follows the task that the
     * callable produces.
     */
    public ChainedTask submitTask(Callable callable) {
        synchronized (api) {
            ChainedTask result = ((ChainedTask) client).continueWithTask((Executor) context, new CallbackAdapter(17, callable));
            NullContinuation ignoreResult = new NullContinuation(19);
            client = result.continueWith((Executor) context, ignoreResult);
            return result;
        }
    }

    /**
     * The scope in api is checked before each statement, and unevaluated calls and lists are
     * evaluated by the LoginBinding in context against the given scope. Only the last value is
     * returned, and no statements give UNDEFINED.
     */
    public ScriptValue evaluate(TabViews scope, ScriptStatement... statements) {
        ScriptValue value = ScriptValue.UNDEFINED;
        for (ScriptStatement statement : statements) {
            value = ScriptValues.toValue(statement);
            ScriptValues.checkScope((TabViews) api);
            if (value instanceof UnevaluatedCall || value instanceof UnevaluatedList) {
                value = ((LoginBinding) context).evaluate(scope, value);
            }
        }
        return value;
    }

    @Override
    public boolean onPrepareActionMode(CompatActionMode mode, Menu menu) {
        ActionModeWrapper wrapper = getActionModeWrapper(mode);
        SimpleMap menus = (SimpleMap) store;
        Menu wrappedMenu = (Menu) menus.getOrDefault(menu, null);
        if (wrappedMenu == null) {
            wrappedMenu = new MenuWrapper((Context) this.context, (CompatMenu) menu);
            menus.put(menu, wrappedMenu);
        }
        return ((ActionMode.Callback) client).onPrepareActionMode(wrapper, wrappedMenu);
    }

    /**
     * The lock on api allows only one latch in store at a time. The latch is installed before the
     * event is logged, so an early callback still finds it. The call then waits up to 500 units of
     * the TimeUnit in client, and clearing store afterwards makes later callbacks no-ops.
     */
    @Override
    public void logEvent(Bundle bundle) {
        synchronized (api) {
            CrashLogger logger = CrashLogger.INSTANCE;
            logger.verbose("Logging event _ae to Firebase Analytics with params " + bundle);
            store = new CountDownLatch(1);
            ((CallbackAdapter) context).logEvent(bundle);
            logger.verbose("Awaiting app exception callback from Analytics...");
            try {
                if (((CountDownLatch) store).await(500, (TimeUnit) client)) {
                    logger.verbose("App exception callback received from Analytics listener.");
                } else {
                    logger.warn("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            } catch (InterruptedException e) {
                Log.e("FirebaseCrashlytics",
                        "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }
            store = null;
            return;
        }
    }

    /**
     * store is read once into a local, so logEvent clearing it meanwhile cannot cause a null
     * dereference. A null store means no wait is pending, and only _ae releases the latch.
     */
    @Override
    public void onEvent(String name, Bundle bundle) {
        CountDownLatch latch = (CountDownLatch) store;
        if (latch == null) {
            return;
        }
        if ("_ae".equals(name)) {
            latch.countDown();
        }
    }

    /**
     * The API client targets the base_url resource, and api and store both hold the DefaultStore
     * instance.
     */
    public AppComponents(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        String string = context.getString(R.string.base_url);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        this.client = ApiClientFactory.createApi(context, string);
        DefaultStore room = DefaultStore.INSTANCE;
        this.api = room;
        this.store = room;
    }

    // Reads the emoji metadata list and indexes every glyph by its codepoints.
    public AppComponents(Typeface typeface, EmojiMetadataList metadataList) {
        store = typeface;
        this.context = metadataList;
        api = new EmojiNode(1024);
        // Reads the vector at field slot 6. A zero offset means the field is absent and the length
        // is 0. Otherwise the int found there is a relative offset to the vector, whose first int
        // is its length.
        int offset = metadataList.offsetOf(6);
        int listLength;
        if (offset != 0) {
            int position = offset + metadataList.position;
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(position) + position;
            listLength = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            listLength = 0;
        }
        // Two chars per entry fit a surrogate pair, so entry 3 uses indexes 6 and 7. A codepoint
        // below U+10000 fills only the first of the two, leaving the second zero.
        client = new char[listLength * 2];
        int countOffset = metadataList.offsetOf(6);
        int count;
        if (countOffset != 0) {
            int position = countOffset + metadataList.position;
            int vectorStart = ((ByteBuffer) metadataList.buffer).getInt(position) + position;
            count = ((ByteBuffer) metadataList.buffer).getInt(vectorStart);
        } else {
            count = 0;
        }
        for (int index = 0; index < count; index++) {
            EmojiGlyph glyph = new EmojiGlyph(this, index);
            EmojiMetadataItem item = glyph.getMetadataItem();
            int idOffset = item.offsetOf(4);
            // An absent id field gives 0, and toChars throws IllegalArgumentException for values
            // outside the Unicode range.
            int codepoint = idOffset != 0 ? ((ByteBuffer) item.buffer).getInt(idOffset + item.position) : 0;
            int charIndex = index * 2;
            Character.toChars(codepoint, (char[]) client, charIndex);
            // A glyph with zero codepoints fails this check. Otherwise the glyph goes into the
            // node in api over the range 0 to length minus 1.
            Requirements.require("invalid metadata codepoint length", glyph.getCodepointsLength() > 0);
            int end = glyph.getCodepointsLength() - 1;
            ((EmojiNode) api).put(glyph, 0, end);
        }
    }

    public AppComponents() {}

    /**
     * T is erased, so the throwable is thrown as-is, checked or not, without a throws clause. The
     * return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
