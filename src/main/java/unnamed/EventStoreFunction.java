/*
 * Wraps one of two SQLiteEventStore operations as a Function, with the store and transport context
 * captured up front. The chosen operation then runs later against whatever database apply
 * receives.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class EventStoreFunction implements SQLiteEventStore.Function {
    
    // Selects which event store operation runs
    public final int action;
    
    public final SQLiteEventStore store;
    
    public final TransportContext context;
    
    @Override
    public final Object apply(Object obj) {
        // An action of 0 selects operation i, and every other value selects k.
        switch (action) {
            case 0:
                // The argument must be an SQLiteDatabase, or the cast throws ClassCastException.
                return SQLiteEventStore.i(store, context, (SQLiteDatabase) obj);
            default:
                return SQLiteEventStore.k(store, context, (SQLiteDatabase) obj);
        }
    }
    
    public EventStoreFunction(SQLiteEventStore store, TransportContext context, int action) {
        this.action = action;
        this.store = store;
        this.context = context;
    }
}
