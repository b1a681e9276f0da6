/*
 * Lets one class play one of several roles, chosen by type: a weak bitmap cache, a growable char
 * buffer, a reference counter, a capped rollout assignment list, a lazily loaded codec list or a
 * varint reader. The data field holds the role's backing object and size holds its counter, length
 * or limit, so each method casts data to the class its role expects and must only be called on a
 * holder of that type. The cache methods share size as an access counter that triggers trimCache,
 * and the char buffer methods share size as the count of used chars.
 */
package app.util

import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Log
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.internal.ads.hc
import com.google.android.gms.internal.ads.zzacg
import com.google.android.gms.internal.ads.zzed
import com.google.android.gms.internal.ads.zzfga
import com.google.android.gms.internal.ads.zzgee
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzq
import com.google.android.gms.internal.play_billing.zzr
import java.lang.ref.WeakReference
import java.util.Collections
import buffers.CharArrayPools
import buffers.PoolLimits
import cache.BitmapCache
import cache.CacheEntry
import cache.CacheKey
import cache.CacheResult
import callbacks.ReleaseCallback

/**
 * Holder whose role is chosen by [type]: weak bitmap cache, char buffer, reference counter,
 * rollout assignment list, codec list or varint reader.
 */
class ResourceHolder : zzgee, hc, BitmapCache {
    /**
     * Fixed at construction; toString is the only method that checks it.
     */
    @JvmField
    val type: Int
    /**
     * Backing object whose class depends on the role, for example a map of key to entry lists for
     * the cache or a CharArray for the buffer.
     */
    @JvmField
    var data: Any? = null
    /**
     * Role-specific number: accesses since the last trim, used chars, reference count, assignment
     * cap, codec list kind, or total bytes consumed by readVarint.
     */
    @JvmField
    var size: Int = 0

    /**
     * @param type selects the role of this holder and how [data] and [size] start out
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            4 -> {
                // reference counter
                this.data = null
                this.size = 0
            }
            5 -> {
                // char buffer, the array is supplied later
                this.data = null
                this.size = 0
            }
            6 -> {
                this.data = StringBuilder()
                this.size = 0
            }
            8 -> {
                // rollout assignments, at most 128
                this.data = ArrayList<Any>()
                this.size = 128
            }
            9 -> {
                // weak bitmap cache
                this.data = LinkedHashMap<Any, Any>()
                this.size = 0
            }
            else -> {
                // scratch buffer for reading varints
                this.data = zzed(8)
                this.size = 0
            }
        }
    }

    /**
     * Lets callers supply the backing object directly, such as the char array for a buffer, the
     * callback for a counter or the client used by fetchBillingOverride.
     */
    constructor(data: Any?, size: Int, type: Int) {
        this.type = type
        this.data = data
        this.size = size
    }

    /** Codec list holder; either flag selects MediaCodecList.ALL_CODECS instead of REGULAR_CODECS. */
    constructor(allCodecs: Boolean, alsoAllCodecs: Boolean) {
        this.type = 3
        // The codec list itself stays null until the first zza or zzb call loads it.
        this.size = if (allCodecs || alsoAllCodecs) 1 else 0
    }


    @Synchronized
    override fun putBitmap(
        key: CacheKey,
        bitmap: Bitmap,
        map: Map<Bitmap.Config, Any>,
        bitmapSize: Int,
    ) {
        val entries = data as LinkedHashMap<CacheKey, ArrayList<CacheEntry>>
        var values = entries[key]
        if (values == null) {
            values = ArrayList()
            entries[key] = values
        }

        // The identity hash alone can collide, so a match below also requires the weak reference
        // to return this exact bitmap.
        val newkey = System.identityHashCode(bitmap)
        val entry = CacheEntry(newkey, WeakReference(bitmap), map, bitmapSize)

        // Entries stay sorted by size, largest first.
        val size = values.size
        var inserted = false
        for (j in 0 until size) {
            val existing = values[j]
            // Keeps lists sorted largest first: with sizes 300, 200, 100 and a new size of 150,
            // slots 0 and 1 are skipped and the entry goes in at slot 2. An equal size lands
            // before the existing one.
            if (bitmapSize < existing.size) continue

            if (
                existing.identityHashCode == newkey &&
                existing.bitmap.get() === bitmap
            ) {
                // Only the entry at the first slot whose size is not larger is compared, and a
                // matching one is replaced in place rather than duplicated.
                values[j] = entry
            } else {
                values.add(j, entry)
            }
            inserted = true
            break
        }

        // Reached for an empty list or a bitmap smaller than all others, so it goes at the end.
        if (!inserted) {
            values.add(entry)
        }
        // Post-increment compares the old value, so a trim runs on the eleventh put or get since
        // the last trim, and trimCache resets the counter to 0.
        if (this.size++ >= 10) {
            trimCache()
        }
    }


    /** Drops entries whose bitmaps were collected and keys left without entries. */
    fun trimCache() {
        this.size = 0
        val iterator = (data as LinkedHashMap<*, ArrayList<CacheEntry>>).values.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.size > 1) {
                var removed = 0
                // The range is fixed at the starting size, and removed shifts the index back after
                // each removal: for entries A collected, B live, C collected, A goes at index 0,
                // then B is checked at index 0 and C at index 1.
                for (i in 0..<next.size) {
                    val index = i - removed
                    if (next[index].bitmap.get() == null) {
                        next.removeAt(index)
                        removed++
                    }
                }
                if (next.isEmpty()) {
                    iterator.remove()
                }
            } else if (next.firstOrNull()?.bitmap?.get() == null) {
                iterator.remove()
            }
        }
    }

    @Synchronized
    override fun getBitmap(key: CacheKey): CacheResult? {
        val entries = data as LinkedHashMap<CacheKey, ArrayList<CacheEntry>>
        val values = entries[key] ?: return null
        val size = values.size
        var cacheResult: CacheResult? = null
        // The first live entry is the largest one, since lists are kept sorted. Collected entries
        // are skipped here and only removed by a trim.
        for (i in 0..<size) {
            val entry = values[i]
            val bitmap = entry.bitmap.get()
            cacheResult = if (bitmap != null) CacheResult(bitmap, entry.extras) else null
            if (cacheResult != null) break
        }
        if (this.size++ >= 10) {
            trimCache()
        }
        return cacheResult
    }

    @Synchronized
    override fun trimToLevel(level: Int) {
        // Any level from 10 upward except exactly 20 purges collected entries, and other levels
        // leave the map as it is.
        if (level >= 10 && level != 20) {
            this.trimCache()
        }
    }

    /**
     * Grows only when the array length is at or below the required length, to the larger of the
     * required length and twice the current length: a 16-char array holding 10 chars plus 8 more
     * becomes 20, while 4 chars plus 10 more becomes 14.
     */
    fun ensureCapacity(currentLength: Int, additional: Int) {
        val required = additional + currentLength
        val chars = data as CharArray
        if (chars.size <= required) {
            val doubled = currentLength * 2
            if (required < doubled) {
                data = chars.copyOf(doubled)
                return
            } else {
                data = chars.copyOf(required)
                return
            }
        }
    }

    override fun f(feature: String, mimeType: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return codecCapabilities.isFeatureSupported(feature)
    }

    @Synchronized
    fun retain() {
        // Paired with release, and both lock on this holder.
        size = size + 1
    }

    @Synchronized
    fun getConditions(): List<Any?> {
        // Returns a copy wrapped read-only, so a later setConditions does not change a list
        // already handed out.
        return Collections.unmodifiableList(ArrayList(data as ArrayList<*>))
    }

    /** Runs the stored callback once the count drops to zero or below. */
    @Synchronized
    fun release() {
        size = size - 1
        // A null callback means nothing runs, and because the test is at or below zero, each
        // further release after reaching zero runs the callback again.
        if (size <= 0) {
            val task = data as ReleaseCallback?
            task?.run()
        }
    }

    /** Hands the char array back to the shared pool while the pool stays under its limit. */
    fun recycle() {
        // The running total lives in pool.a. An array that would push the total to MAX_CHARS or
        // beyond is simply not added, and data keeps its reference either way.
        val pool = CharArrayPools.shared
        val chars = data as CharArray
        synchronized(pool) {
            val total = pool.a
            if (chars.size + total < PoolLimits.MAX_CHARS) {
                pool.a = total + chars.size
                (pool.b as ArrayDeque<CharArray>).addLast(chars)
            }
        }
    }

    /** Replaces the stored assignments, keeping at most [size] of them. */
    @Synchronized
    fun setConditions(list: List<Any?>): Boolean {
        val assignments = data as ArrayList<Any?>
        // Old assignments are cleared first, even when the new list gets truncated.
        assignments.clear()
        if (list.size > size) {
            Log.w(
                "FirebaseCrashlytics",
                "Ignored 0 entries when adding rollout assignments. Maximum allowable: $size",
                null
            )
            // Keeps the first size entries, so with the cap of 128, a list of 130 keeps indices 0
            // to 127.
            val limited = list.subList(0, size)
            // addAll returns true when anything was added, so an empty input list returns false.
            return assignments.addAll(limited)
        }
        return assignments.addAll(list)
    }

    fun appendText(text: String) {
        val length = text.length
        if (length != 0) {
            // For an empty string nothing changes. Otherwise, with 5 used chars, "abc" fills
            // indices 5 to 7 and size becomes 8.
            this.ensureCapacity(this.size, length)
            val chars = data as CharArray
            val offset = size
            text.toCharArray(
                chars, offset,
                0, text.length,
            )
            this.size += length
        }
    }

    override fun m(feature: String, codecCapabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return codecCapabilities.isFeatureRequired(feature)
    }

    fun fetchBillingOverride(connection: zzr) {
        // Data must hold the billing client, and size picks the operation name sent with the
        // request.
        val client = data as BillingClientImpl

        try {
            if (client.billingService == null) {
                // Routes a missing service into the same failure handling as a call that throws.
                throw NullPointerException()
            }

            client.billingService.y0(
                client.context.packageName,
                when (size) {
                    2 -> "LAUNCH_BILLING_FLOW"
                    3 -> "ACKNOWLEDGE_PURCHASE"
                    4 -> "CONSUME_ASYNC"
                    5 -> "IS_FEATURE_SUPPORTED"
                    6 -> "START_CONNECTION"
                    7 -> "QUERY_PRODUCT_DETAILS_ASYNC"
                    else -> "QUERY_SKU_DETAILS_ASYNC"
                },
                BillingOverrideCallback(connection)
            )

        } catch (exception: Exception) {
            client.logFailure(107, 28, BillingResults.overrideFailure)
            zze.h("BillingClientTesting", "An error occurred while retrieving billing override.", exception)

            // Fields a, b and c are nulled only when the check on the resolver's future returns
            // true, and d is set in every failure.
            connection.d = true
            connection.b?.let { resolver ->
                val future = resolver.c
                if (zzq.h.q(future, null, 0)) {
                    zzq.c(future)
                    connection.a = null
                    connection.b = null
                    connection.c = null
                }
            }
        }
    }

    fun readVarint(reader: zzacg): Long {
        // Byte 0 of the scratch array holds the leading byte, and the rest of the value is read
        // into the indices after it.
        val store = data as zzed
        var result: Long
        reader.e(store.a, 0, 1, false)
        val byte0 = store.a[0].toInt() and 0xFF

        if (byte0 == 0) {
            // A zero leading byte yields Long.MIN_VALUE, and that byte is not added to size.
            result = Long.MIN_VALUE
        } else {
            // The position of the first set bit gives the total length in bytes.
            var mask = 128
            var octetCount = 0
            // The leading byte is nonzero here, so a set bit is found within eight steps. A
            // leading bit at 128 means one byte, at 64 two bytes, and so on.
            for (i in 0..7) {
                octetCount++
                if ((byte0 and mask) != 0) break
                mask = mask shr 1
            }

            // Clears the length marker bit: a leading byte of binary 0100_0001 followed by 0x02
            // gives 1, then 1 shifted left by 8 plus 2 equals 258.
            var value = (byte0 and mask.inv()).toLong()

            reader.e(store.a, 1, octetCount - 1, false)

            for (i in 1 until octetCount) {
                value = value shl 8
                value += (store.a[i].toInt() and 0xFF).toLong()
            }

            // Adds the bytes consumed by this value, so size totals the bytes read across calls.
            size += octetCount
            result = value
        }

        return result
    }

    override fun toString(): String {
        // Only the char buffer role returns its used text, from index 0 up to size.
        if (type != 5) {
            return super.toString()
        }
        val chars = data as CharArray
        return String(chars, 0, size)
    }

    override fun zza(): Int {
        if (data == null) {
            // Loaded once with size as the list kind and reused by every later call.
            data = MediaCodecList(size).codecInfos
        }

        return (data as Array<MediaCodecInfo>).size
    }

    override fun zzb(index: Int): MediaCodecInfo {
        if (data == null) {
            data = MediaCodecList(size).codecInfos
        }

        return (data as Array<MediaCodecInfo>)[index]
    }

    override fun zze_3(): Boolean {
        return true
    }

    override fun zza(e: Throwable) {
        zzv.zzp().h("BufferingUrlPinger.attributionReportingManager", e)
    }

    override fun zzb(s: Any?) {
        // The argument must be a String, and the stored size is passed as the first argument.
        val value = s as String
        val c = size
        val target = data as zzfga
        target.b(c, value)
    }
}
