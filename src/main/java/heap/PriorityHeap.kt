/*
 * Keeps HeapItem elements in a growable array as a binary min-heap ordered by compareTo. Each item
 * stores its owner in heap and its slot in index, and swap updates index on every move, so
 * removeAtIndex can take out any item by its stored slot and then restore order by sifting up or
 * down. The element count lives in _size and is touched only through sizeUpdater.
 */
package heap

import tasks.HeapItem
import tasks.HeapOwner

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public open class PriorityHeap<T>
        where T : HeapItem, T : Comparable<T> {

    @JvmField
    public var items: Array<T?>? = null

    // number of elements in the heap, accessed through sizeUpdater
    @Volatile
    private var _size = 0

    public fun add(item: T) {
        // The cast throws ClassCastException unless the concrete heap also implements HeapOwner.
        item.heap = this as HeapOwner
        var items = this.items
        // The array starts at 4 slots and doubles when full: with 4 items in 4 slots, the next add
        // copies into 8 slots.
        if (items == null) {
            @Suppress("UNCHECKED_CAST")
            items = arrayOfNulls<HeapItem>(4) as Array<T?>
            this.items = items
        } else if (sizeUpdater.get(this) >= items.size) {
            items = items.copyOf(sizeUpdater.get(this) * 2)
            this.items = items
        }
        val i = sizeUpdater.get(this)
        sizeUpdater.set(this, i + 1)
        items[i] = item
        item.index = i
        siftUp(i)
    }

    public fun siftUp(start: Int) {
        var i = start
        while (i > 0) {
            val items = items!!
            // The parent of slot i is (i - 1) / 2, so slot 5 compares with slot 2; the loop stops
            // once the parent is not greater.
            val parentIndex = (i - 1) / 2
            if (items[parentIndex]!! <= items[i]!!) return
            swap(i, parentIndex)
            i = parentIndex
        }
    }

    public fun removeAtIndex(index: Int): T {
        val items = items!!
        // decrement size and move last element to the removed index
        sizeUpdater.set(this, sizeUpdater.get(this) - 1)
        // Example: with 5 items, removing index 1 drops the size to 4 and swaps slot 1 with slot
        // 4, so the former last element is sifted from slot 1 and the removed item ends up in slot
        // 4. Removing the last slot skips the swap and the sifting.
        if (index < sizeUpdater.get(this)) {
            swap(index, sizeUpdater.get(this))
            // Sift this element up to remove any violation of heap-order
            val parentIndex = (index - 1) / 2
            if (index > 0 && items[index]!! < items[parentIndex]!!) {
                swap(index, parentIndex)
                siftUp(parentIndex)
            } else {
                // Otherwise sift it down
                var i = index
                while (true) {
                    var min = i * 2 + 1
                    if (min >= sizeUpdater.get(this)) break
                    val current = this.items!!
                    val right = min + 1
                    if (right < sizeUpdater.get(this) && current[right]!! < current[min]!!) {
                        min = right
                    }
                    if (current[i]!! <= current[min]!!) break
                    swap(i, min)
                    i = min
                }
            }
        }
        // Remove the last element from array
        return items[sizeUpdater.get(this)]!!.also {
            it.heap = null
            it.index = -1
            items[sizeUpdater.get(this)] = null // aid GC
        }
    }

    public fun swap(pos1: Int, pos2: Int) {
        val items = items!!
        val tmp = items[pos2]!!
        val other = items[pos1]!!
        items[pos1] = tmp
        items[pos2] = other
        // Update heap indices
        tmp.index = pos1
        other.index = pos2
    }

    public companion object {
        /**
         * newUpdater requires the exact field name and a volatile Int field, which _size is.
         */
        @JvmField
        public val sizeUpdater: AtomicIntegerFieldUpdater<PriorityHeap<*>> =
            AtomicIntegerFieldUpdater.newUpdater(PriorityHeap::class.java, "_size")
    }
}
