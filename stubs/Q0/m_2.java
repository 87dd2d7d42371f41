package Q0;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import java.util.concurrent.Executor;

/** Stub: the obfuscated name of transport-runtime's Uploader; it is the real class. */
public class m_2 extends Uploader {
    public m_2(Context context, L0.f_2 backendRegistry, R0.d_2 eventStore, d_2 workScheduler, Executor executor, S0.c_2 guard, T0.b_2 clock, T0.b_2 uptimeClock, R0.c_2 clientHealthMetricsStore) {
        super(context, backendRegistry, eventStore, workScheduler, executor, guard, clock, uptimeClock, clientHealthMetricsStore);
    }
}
