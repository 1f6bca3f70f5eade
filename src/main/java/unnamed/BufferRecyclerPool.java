/*
 * Holds the shared state for tracking BufferRecycler instances through soft references: a lock
 * object, a concurrent map used as a set of references, and the queue that collects cleared
 * references.
 */
package unnamed;

import com.fasterxml.jackson.core.util.BufferRecycler;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BufferRecyclerPool {

    public final Object lock = new Object();

    public final Map<SoftReference<BufferRecycler>, Boolean> _recyclerRefs = new ConcurrentHashMap<SoftReference<BufferRecycler>, Boolean>();

    public final ReferenceQueue<BufferRecycler> refQueue = new ReferenceQueue<BufferRecycler>();

    public static final class Holder {

        /**
         * Created when Holder is first touched, so the single pool is built lazily and JVM class
         * initialization makes the build thread-safe.
         */
        public static final BufferRecyclerPool instance = new BufferRecyclerPool();
    }
}
