/*
 * Suspend lambda that writes one session preference. It is created with the key, the new value and
 * the owning SessionDataStore, and receives the MutablePreferences to edit. A non-null value is
 * stored under the key, while a null value removes the key. In both cases the edited preferences
 * are then passed to SessionDataStore.persist. create copies the captured key, value and store
 * into a new instance holding the given preferences in L$0.
 */
package session.config;

import kotlin.Unit;

import coroutinebase.SuspendLambdaImpl;

import coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import preferences.MutablePreferences;
import preferences.PreferencesKey;

import kotlin.ResultKt;

public final class SessionPreferenceUpdater extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public Object L$0;
    public final PreferencesKey $key;
    public final Object $newValue;
    public final SessionDataStore this$0;

    public SessionPreferenceUpdater(Object obj, PreferencesKey key, SessionDataStore sessionDataStore, Continuation continuation) {
        super(2, continuation);
        this.$newValue = obj;
        this.$key = key;
        this.this$0 = sessionDataStore;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SessionPreferenceUpdater sessionPreferenceUpdater = new SessionPreferenceUpdater(this.$newValue, this.$key, this.this$0, continuation);
        sessionPreferenceUpdater.L$0 = obj;
        return sessionPreferenceUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        MutablePreferences mutablePreferences = (MutablePreferences) obj;
        // invoke builds a new instance through create and runs it at once with Unit, because the
        // body has no suspension point.
        SessionPreferenceUpdater sessionPreferenceUpdater = (SessionPreferenceUpdater) create((Continuation) continuation, mutablePreferences);
        Unit unit = Unit.INSTANCE;
        sessionPreferenceUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.L$0;
        PreferencesKey key = this.$key;
        Object obj2 = this.$newValue;
        if (obj2 != null) {
            Intrinsics.checkNotNullParameter(key, "key");
            mutablePreferences.set(key, obj2);
        } else {
            Intrinsics.checkNotNullParameter(key, "key");
            // Removal goes directly to preferencesMap, so the frozen check is made here before the
            // map is changed.
            mutablePreferences.checkNotFrozen();
            mutablePreferences.preferencesMap.remove(key);
        }
        SessionDataStore.persist(this.this$0, mutablePreferences);
        return Unit.INSTANCE;
    }
}
