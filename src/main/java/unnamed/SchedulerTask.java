/*
 * One object that can serve as either of two library callbacks. As a critical section, execute
 * forwards a scheduler, a transport context and an event to DefaultScheduler.b. As an event-store
 * function, apply forwards the store, the context, the event data and the supplied database or
 * cursor to SQLiteEventStore.e or p. Which use fits depends on the constructor: kind 0 suits
 * execute, while kinds 1 and 2 suit apply.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

public final class SchedulerTask implements SynchronizationGuard.CriticalSection, SQLiteEventStore.Function
{
    /**
     * 0 from the scheduler constructor, 1 and 2 from the store constructors; apply sends kind 1 to
     * e and every other kind to p.
     */
    public final int kind;
    public final Object owner;
    public final TransportContext context;
    /**
     * An EventInternal for kinds 0 and 1, a List for kind 2.
     */
    public final Object event;

    public SchedulerTask(DefaultScheduler scheduler, TransportContext transportContext, EventInternal eventInternal)
    {
        this.kind = 0;
        this.owner = scheduler;
        this.context = transportContext;
        this.event = eventInternal;
    }

    public SchedulerTask(SQLiteEventStore sqLiteEventStore, TransportContext transportContext, EventInternal eventInternal)
    {
        this.kind = 1;
        this.owner = sqLiteEventStore;
        this.context = transportContext;
        this.event = eventInternal;
    }

    public SchedulerTask(SQLiteEventStore sqLiteEventStore, List eventList, TransportContext transportContext)
    {
        this.kind = 2;
        this.owner = sqLiteEventStore;
        this.event = eventList;
        this.context = transportContext;
    }

    @Override
    public Object apply(Object input)
    {
        switch (kind)
        {
            // For kind 1 the input must be a SQLiteDatabase.
            case 1: return SQLiteEventStore.e((SQLiteEventStore) owner, (TransportContext) context, (EventInternal) event, (SQLiteDatabase) input);
            // This arm needs the input to be a Cursor and the event field to hold a List.
            default: return SQLiteEventStore.p((SQLiteEventStore) owner, (List) event, (TransportContext) context, (Cursor) input);
        }
    }

    @Override
    public Object execute()
    {
        // Ignores kind and casts owner to DefaultScheduler, so only kind 0 fits here.
        return DefaultScheduler.b((DefaultScheduler) owner, (TransportContext) context, (EventInternal) event);
    }
}
