/*
 * Creates daemon threads, so they do not keep the JVM alive. With namingMode 1, every thread gets
 * the bare prefix. Otherwise each thread's name gets a suffix from the shared counter, which is
 * incremented before use: with prefix "io" and a counter at 0, the names are "io-1", then "io-2".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final int namingMode;
    public final String namePrefix;
    public final AtomicInteger threadCounter;

    public NamedThreadFactory(final int namingMode, final String namePrefix, final AtomicInteger threadCounter) {
        this.namingMode = namingMode;
        this.namePrefix = namePrefix;
        this.threadCounter = threadCounter;
    }

    @Override
    public final Thread newThread(final Runnable target) {
        final Thread thread = new Thread(target, (this.namingMode != 1) ? (this.namePrefix + "-" + this.threadCounter.incrementAndGet()) : this.namePrefix);
        thread.setDaemon(true);
        return thread;
    }
}
