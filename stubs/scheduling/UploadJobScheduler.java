package scheduling;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;

import persistence.EventQueue;

/** Stub: an invented name for transport-runtime's JobInfoScheduler; it is the real class. */
public class UploadJobScheduler extends JobInfoScheduler {
    public UploadJobScheduler(Context context, EventQueue eventStore, SchedulerSettings config) {
        super(context, eventStore, config);
    }
}
