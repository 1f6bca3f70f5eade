/*
 * Holds one sequence number in a volatile field, so a write from one thread is seen by later reads
 * in others; read-modify-write updates are not atomic.
 */
package unnamed;

public class SequenceNumberHolder {
    public volatile long sequenceNumber;

    public SequenceNumberHolder(final long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }
}
