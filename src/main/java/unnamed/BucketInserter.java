/*
 * A BiConsumer that fills the bucket array of a ReadOnlyClassToSerializerMap from type-key and
 * serializer pairs. Each pair goes to the slot hashCode & _mask and is pushed onto the head of
 * that slot's chain. For example, with _mask 7 and hash 13 the slot is 13 & 7 = 5. The array must
 * hold at least _mask + 1 slots. Duplicate keys are both kept, with the newest first.
 */
package unnamed;

import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ser.impl.ReadOnlyClassToSerializerMap;
import com.fasterxml.jackson.databind.util.TypeKey;

import java.util.function.BiConsumer;

public final class BucketInserter implements BiConsumer {
    public final ReadOnlyClassToSerializerMap map;
    public final ReadOnlyClassToSerializerMap.Bucket[] buckets;

    public BucketInserter(final ReadOnlyClassToSerializerMap map, final ReadOnlyClassToSerializerMap.Bucket[] buckets) {
        this.map = map;
        this.buckets = buckets;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        final ReadOnlyClassToSerializerMap map = this.map;
        final ReadOnlyClassToSerializerMap.Bucket[] buckets = this.buckets;
        final TypeKey key = (TypeKey) o;
        final JsonSerializer<Object> jsonSerializer = (JsonSerializer<Object>) o2;
        final int hashCode = key.hashCode();
        final int index = hashCode & map._mask;
        buckets[index] = new ReadOnlyClassToSerializerMap.Bucket(buckets[index], key, jsonSerializer);
    }
}
