package app.ads

import android.app.Activity
import android.content.Context
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import app.applock.ui.AdViewModel
import app.applock.ui.AppListScreen
import app.applock.ui.TopBarContent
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
import java.io.File
import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.SerializersModule

abstract class AdUtils {
    val mode=7

    /**
     * The hash comes from the simple class name, so all instances of one subclass share it.
     */
    override fun hashCode() = when (mode) { 7 -> this.toString().hashCode(); else -> super.hashCode() }

    /**
     * simpleName is null for anonymous classes, so this throws for them.
     */
    override fun toString() = when (mode) { 7 -> javaClass.kotlin.simpleName!!.toString(); else -> super.toString() }

    companion object {
        @JvmField
        var analytics: zzab? = null

        @JvmStatic
        fun KClass<*>.toJavaClass(): Class<*> = java

        @JvmStatic
        fun KClass<*>.toBoxedClass(): Class<*> {
            val jClass = java
            // Non-primitive classes are already boxed and are returned unchanged.
            if (!jClass.isPrimitive) return jClass

            return when (jClass.name) {
                "boolean" -> Boolean::class.javaObjectType
                "char"    -> Char::class.javaObjectType
                "byte"    -> Byte::class.javaObjectType
                "short"   -> Short::class.javaObjectType
                "int"     -> Int::class.javaObjectType
                "float"   -> Float::class.javaObjectType
                "long"    -> Long::class.javaObjectType
                "double"  -> Double::class.javaObjectType
                "void"    -> Void::class.java
                else      -> jClass
            }
        }

        // Binary search over 0..100; once the value reaches the upper bound, indices nearer 50 are preferred.
        @JvmStatic
        fun findRoot(lower: Double, upper: Double): SearchResult {
            val s = SearchRange(lower, upper)
            var lo = 0
            var hi = 100

            // Each pass keeps mid in lo..hi-1, so valueAt is asked for at most index 100.
            while (lo < hi) {
                val mid = (lo + hi) / 2
                val increasingAfter = s.valueAt(mid) < s.valueAt(mid + 1)
                // A value within 0.01 of upper counts as having reached the bound.
                val nearEnd = s.valueAt(mid) >= (s.upper - 1e-2)

                if (nearEnd) {
                    // Near the bound the range moves toward whichever end lies nearer 50. Example:
                    // lo=0, hi=100 gives mid=50, both ends are 50 away, so lo becomes 50.
                    if (abs(lo - 50) >= abs(hi - 50)) {
                        // When lo already equals mid, lo=mid would not shrink the range and the
                        // loop would never end.
                        if (lo == mid) break
                        lo = mid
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
            return SearchResult(lower, upper, r)
        }

        @JvmStatic
        fun requireNoNulls(u: Int, array: Array<out Any?>) {
            // Only the first u slots are checked; u above the array size throws
            // ArrayIndexOutOfBoundsException.
            for (i in 0 until u) if (array[i] == null) throw NullPointerException("at index $i")
        }

        @JvmStatic
        fun KClass<*>.createSerializer(args: ArrayList<KSerializer<*>>, componentType: () -> KClass<*>?): KSerializer<out Any?>? {
            // Each branch reads args by position, so args must hold one serializer per type
            // parameter. If no branch matches, f0_2.d is tried with the same args.
            return when {
                this == Collection::class || this == List::class || this == List::class || this == ArrayList::class -> d_2(args[0], 0)
                this == HashSet::class -> d_2(args[0], 1)
                this == Set::class || this == Set::class || this == LinkedHashSet::class -> d_2(args[0], 2)
                this == HashMap::class -> I_2(args[0], args[1], 0)
                this == Map::class || this == Map::class || this == LinkedHashMap::class -> I_2(args[0], args[1], 1)
                this == Map.Entry::class -> W_2(args[0], args[1], 0)
                this == Pair::class -> W_2(args[0], args[1], 1)
                this == Triple::class -> w0_2(args[0], args[1], args[2])
                toJavaClass().isArray -> n0_2(componentType() as KClass<Any>, args[0])
                else -> null
            } ?: f0_2.d(this, *args.toTypedArray())
        }

        @JvmStatic
        fun SerializersModule.serializerForType(type: KType): KSerializer<*>? = I4.a_2.O(this, type, false)

        @JvmStatic
        fun KClass<*>.findSerializer(): KSerializer<*>? = f0_2.d(this) ?: (m0_2.a as Map<*, *>)[this] as KSerializer<*>?

        @JvmStatic
        fun SerializersModule.serializersForTypes(typeArguments: List<KType>, typeParamsRequired: Boolean): ArrayList<KSerializer<*>>? = if (!typeParamsRequired) {
            ArrayList<KSerializer<*>>(typeArguments.size).also { list ->
                for (typeArg in typeArguments) {
                    // One type without a serializer makes the whole result null.
                    val serializer: KSerializer<*> = serializerForType(typeArg) ?: return null
                    list += serializer
                }
            }
        } else {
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
        @Composable fun BannerAd( viewModel: AdViewModel, colorScheme: ColorScheme, adView: ViewGroup) {
            val keyboard = LocalFocusManager.current
            var query by remember { mutableStateOf("") }
            val updateValue = viewModel.updateValue.collectAsState()
            val scope = rememberCoroutineScope()
            val updateResult = remember { mutableStateOf<Any?>(null) }
            // Throws ClassCastException when not hosted in an Activity context.
            val activity = LocalContext.current as Activity
            val installedApps = viewModel.installedApps.collectAsState()
            val results = viewModel.results.collectAsState()

            // A null query from the list screen is ignored and the previous text is kept.
            Scaffold(topBar = { TopBarContent(colorScheme, activity, colorScheme.p) }) {
                AppListScreen(
                    updateValue, adView, installedApps, { query = it ?: return@AppListScreen }, keyboard, scope,
                    updateResult, viewModel, colorScheme, query, results
                )
            }
        }

        @JvmStatic
        fun deleteFileOrDirectory(ctx: Context, file: File): Boolean {
            var success = true

            if (file.isDirectory) {
                // listFiles gives null on an I/O error; the directory delete is then still tried.
                val files = file.listFiles()
                if (files != null) {
                    // The non-short-circuit and keeps deleting later children after one fails.
                    for (child in files) success = success and deleteFileOrDirectory(ctx, child)
                }
                // The directory is removed only when every child went, since a non-empty directory
                // cannot be deleted.
                if (success) success = file.delete()
            } else {
                val contentResolver = ctx.applicationContext.contentResolver

                success = try {
                    // Removes the MediaStore row whose DATA path equals this file's path.
                    val contentUri = MediaStore.Files.getContentUri("external")
                    val selection = "${MediaStore.Files.FileColumns.DATA}=?"
                    val selectionArgs = arrayOf(file.path)
                    val rowsDeleted = contentResolver.delete(contentUri, selection, selectionArgs)
                    rowsDeleted > 0
                } catch (e: IllegalArgumentException) {
                    false
                } catch (e: SecurityException) {
                    false
                }

                // If the file is still on disk, it is deleted directly; either route succeeding
                // counts as success.
                if (file.exists()) success = ((if (file.delete()) 1 else 0) != 0) || success
            }
            return success
        }
    }
}
