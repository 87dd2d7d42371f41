/*
 * Suspend lambda that logs a failed remote-config fetch. invoke takes the error message, and
 * create builds a fresh instance holding it in L$0. invokeSuspend then writes the message to the
 * error log. The body never suspends, so invoke runs it at once and returns Unit.
 */
package session.config;

import kotlin.Unit;

import coroutinebase.SuspendLambdaImpl;

import coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import android.util.Log;

import kotlin.ResultKt;

public final class ConfigFetchFailureLogger extends SuspendLambdaImpl implements Function2<Object, Object, Object> {
    public Object L$0;

    public ConfigFetchFailureLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ConfigFetchFailureLogger configFetchFailureLogger = new ConfigFetchFailureLogger(2, continuation);
        configFetchFailureLogger.L$0 = obj;
        return configFetchFailureLogger;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        String str = (String) obj;
        ConfigFetchFailureLogger configFetchFailureLogger = (ConfigFetchFailureLogger) create((Continuation) continuation, str);
        Unit unit = Unit.INSTANCE;
        configFetchFailureLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in on resumption is rethrown here, before anything is logged.
        ResultKt.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + (String) this.L$0);
        return Unit.INSTANCE;
    }
}
