// DefaultDecoder.2: the parts of DefaultDecoder.kt that cannot compile here (Kotlin standard library and kotlinx-serialization internals),
// kept aside as they were until they can join DefaultDecoder.kt again. Not built (app/pom.xml excludes it).

// DefaultDecoder.kt, lines 6-8 of the first commit:
import app.ads.AdUtils
import c5.l_2
import g5.f0_2

// DefaultDecoder.kt, lines 11-11 of the first commit:
import kotlinx.serialization.KSerializer

// DefaultDecoder.kt, lines 16-18 of the first commit:
import kotlin.reflect.KType
import v4.f
import v4.i_2

// DefaultDecoder.kt, lines 126-133 of the first commit:

        // Returns the shared empty instance when the backing store holds no entries.
        fun ensureNotExhausted(set: i_2): i_2 {
            // The call to c() happens on every check, whichever value is returned.
            val backing: f = set.b
            // c() runs before k is read, so the emptiness check sees k as left by that call.
            backing.c()
            // A k of 0 or below returns the shared i_2.c instead of the given set; any positive k,
            // e.g. 1, returns set itself.
            return if (backing.k <= 0) i_2.c else set
        }

// DefaultDecoder.kt, lines 248-283 of the first commit:
        // Looks up a cached serializer for the type first, then builds one from its type arguments.
        fun findSerializer(module: G2.f, type: KType, failOnMissing: Boolean): KSerializer<Any?>? {
            // The result of f0_2.g keys every lookup below, with or without type arguments.
            val rootClass = f0_2.g(type)
            val isMarkedAsNullable = type.isMarkedNullable
            val tArguments = type.arguments
            val argumentTypes = tArguments.map { it as KType }

            // Example: String has no arguments and is not nullable, so l_2.a.b is asked;
            // List<Int>? has one argument and is nullable, so l_2.d.a gets the class and [Int],
            // and a failed Result counts as not found.
            val serializer =
                if (argumentTypes.isEmpty()) {
                    // Nullable and non-null types are looked up separately, so each form gets its
                    // own result.
                    if (isMarkedAsNullable) l_2.b.b(rootClass) else l_2.a.b(rootClass)
                } else {
                    (if (isMarkedAsNullable) l_2.d.a(rootClass, argumentTypes)
                    else l_2.c.a(rootClass, argumentTypes)).getOrNull()
                }

            // A hit from either branch is returned as found, with no nullable wrapping added here.
            if (serializer != null) return serializer

            // Without type arguments no further lookup is made
            if (argumentTypes.isNotEmpty()) {
                // A missing serializer for any type argument ends the lookup with null.
                val serializers = AdUtils.serializersForTypes(module, argumentTypes, failOnMissing)
                    ?: return null

                // The lambda supplies the classifier of the first type argument.
                AdUtils.createSerializer(rootClass, serializers) { argumentTypes[0].classifier }?.let {
                    // Only a nullable type, e.g. Map<String, Int>?, gets its built serializer
                    // passed through z.a_2.r.
                    return when (isMarkedAsNullable) {
                        false -> it
                        true -> z.a_2.r(it)
                    }
                }
            }
            // Reached after a miss when there are no type arguments, or when createSerializer
            // gives null.
            return null
        }

