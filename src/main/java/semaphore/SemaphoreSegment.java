/*
 * Segment of the kotlinx coroutines segment list that holds a semaphore's slots in an atomic
 * array. Its reported slot count and its array size both read SemaphoreConfig.slotsPerSegment.
 */
package semaphore;

import kotlinx.coroutines.internal.Segment;

import json.JsonBuilder;

import java.util.concurrent.atomic.AtomicReferenceArray;

final public class SemaphoreSegment extends Segment<SemaphoreSegment> {
    public AtomicReferenceArray segments = new AtomicReferenceArray<>(SemaphoreConfig.slotsPerSegment);

    public SemaphoreSegment(long id, SemaphoreSegment previous, int pointerCount) {
        super(id, previous, pointerCount);
    }

    @Override
    final public int getNumberOfSlots() {
        return SemaphoreConfig.slotsPerSegment;
    }

    @Override
    final public String toString() {
        // Produces text such as SemaphoreSegment[id=3, hashCode=12345].
        return JsonBuilder.builderOf("SemaphoreSegment[id=").append(id).append(", hashCode=").append(hashCode()).append(']').toString();
    }
}
