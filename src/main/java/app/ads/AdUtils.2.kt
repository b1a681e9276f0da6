// AdUtils.2: the parts of AdUtils.kt that cannot compile here (kotlinx-serialization and material-color-utilities internals, Firebase Analytics),
// kept aside as they were until they can join AdUtils.kt again. Not built (app/pom.xml excludes it).

// AdUtils.kt, lines 21-31 of the first commit:
import search.SearchRange
import search.SearchResult
import com.google.android.gms.measurement.internal.zzab
import g5.I_2
import g5.W_2
import g5.d_2
import g5.f0_2
import g5.m0_2
import g5.n0_2
import g5.w0_2
import solver.RootFinder

// AdUtils.kt, lines 33-33 of the first commit:
import kotlin.math.abs

// AdUtils.kt, lines 35-38 of the first commit:
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.SerializersModule

// AdUtils.kt, lines 54-56 of the first commit:
        @JvmField
        var analytics: zzab? = null


// AdUtils.kt, lines 80-116 of the first commit:
        // Binary search over 0..100; once the value reaches the upper bound, indices nearer 50 are preferred.
        @JvmStatic
        fun findRoot(lower: Double, upper: Double): SearchResult {
            // s supplies the valueAt probes and the bounds the solver gets; the caller's lower and
            // upper go into the result untouched.
            val s = SearchRange(lower, upper)
            var lo = 0
            var hi = 100

            // Each pass keeps mid in lo..hi-1, so valueAt is asked for at most index 100.
            while (lo < hi) {
                // Division rounds down, so mid stays below hi; lo=49 and hi=50 give mid=49.
                val mid = (lo + hi) / 2
                // Compares the neighbours mid and mid+1; when this holds and the bound test fails,
                // the search keeps only indices right of mid.
                val increasingAfter = s.valueAt(mid) < s.valueAt(mid + 1)
                // A value within 0.01 of upper counts as having reached the bound.
                val nearEnd = s.valueAt(mid) >= (s.upper - 1e-2)

                // The other case: lo=50 and hi=100 give mid=75, and abs(50-50)=0 is below
                // abs(100-50)=50, so control falls through to hi=75.
                if (nearEnd) {
                    // Near the bound the range moves toward whichever end lies nearer 50. Example:
                    // lo=0, hi=100 gives mid=50, both ends are 50 away, so lo becomes 50.
                    if (abs(lo - 50) >= abs(hi - 50)) {
                        // When lo already equals mid, lo=mid would not shrink the range and the
                        // loop would never end.
                        if (lo == mid) break
                        lo = mid
                        // Without this continue, hi = mid would also run and leave lo equal to hi,
                        // which ends the search early.
                        continue
                    }
                } else if (increasingAfter) {
                    lo = mid + 1
                    continue
                }
                // Also taken when the value is near the bound but hi is farther from 50 than lo.
                hi = mid
            }

            // The final lo is the index handed to the solver.
            val r = RootFinder.solve(s.lower, s.upper, lo)
            // Only r comes from the search; the other two fields echo the arguments.
            return SearchResult(lower, upper, r)
        }


// AdUtils.kt, lines 125-168 of the first commit:
        fun KClass<*>.createSerializer(args: ArrayList<KSerializer<*>>, componentType: () -> KClass<*>?): KSerializer<out Any?>? {
            // Each branch reads args by position, so args must hold one serializer per type
            // parameter. If no branch matches, f0_2.d is tried with the same args.
            return when {
                // Every list-like class gets d_2 with 0, HashSet gets 1 and the other sets get 2;
                // the trailing number alone tells these cases apart.
                this == Collection::class || this == List::class || this == List::class || this == ArrayList::class -> d_2(args[0], 0)
                this == HashSet::class -> d_2(args[0], 1)
                this == Set::class || this == Set::class || this == LinkedHashSet::class -> d_2(args[0], 2)
                // Maps read args[0] and args[1]; HashMap passes 0 and the other maps pass 1.
                this == HashMap::class -> I_2(args[0], args[1], 0)
                this == Map::class || this == Map::class || this == LinkedHashMap::class -> I_2(args[0], args[1], 1)
                // Map.Entry and Pair share W_2 and differ only in the trailing 0 or 1.
                this == Map.Entry::class -> W_2(args[0], args[1], 0)
                this == Pair::class -> W_2(args[0], args[1], 1)
                // Triple reads args[2], so an args list with fewer than three entries throws
                // IndexOutOfBoundsException here.
                this == Triple::class -> w0_2(args[0], args[1], args[2])
                // Arrays take their class from componentType, which must not return null here or
                // the cast throws; args[0] is passed along with it.
                toJavaClass().isArray -> n0_2(componentType() as KClass<Any>, args[0])
                else -> null
            } ?: f0_2.d(this, *args.toTypedArray())
        }

        /**
         * Always passes false; a null from here is what makes the lenient branch of
         * serializersForTypes return null.
         */
        @JvmStatic
        fun SerializersModule.serializerForType(type: KType): KSerializer<*>? = I4.a_2.O(this, type, false)

        /**
         * f0_2.d is tried first, and the m0_2.a map, keyed by KClass, is consulted only when that
         * gives null; a class found in neither yields null.
         */
        @JvmStatic
        fun KClass<*>.findSerializer(): KSerializer<*>? = f0_2.d(this) ?: (m0_2.a as Map<*, *>)[this] as KSerializer<*>?

        @JvmStatic
        fun SerializersModule.serializersForTypes(typeArguments: List<KType>, typeParamsRequired: Boolean): ArrayList<KSerializer<*>>? = if (!typeParamsRequired) {
            // Presized to the number of type arguments, so an empty type list gives an empty,
            // non-null list.
            ArrayList<KSerializer<*>>(typeArguments.size).also { list ->
                for (typeArg in typeArguments) {
                    // One type without a serializer makes the whole result null.
                    val serializer: KSerializer<*> = serializerForType(typeArg) ?: return null
                    list += serializer
                }
            }
        } else {
            // Calls I4.a_2.O with true directly instead of serializerForType, which would pass
            // false.
            ArrayList<KSerializer<*>>(typeArguments.size).also { list ->
                for (typeArg in typeArguments) {
                    // Here a missing serializer throws instead of returning null.
                    val serializer: KSerializer<*> = I4.a_2.O(this, typeArg, true)
                        ?: throw SerializationException("Serializer for class '${f0_2.g(typeArg).simpleName ?: "<local class name not available>"}' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n")
                    list += serializer
                }
            }
        }

        @JvmStatic
