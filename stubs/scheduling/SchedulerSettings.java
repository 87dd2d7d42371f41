package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

/** Stub: an invented name for transport-runtime's SchedulerConfig; it is the real class. */
public abstract class SchedulerSettings extends SchedulerConfig {
}
