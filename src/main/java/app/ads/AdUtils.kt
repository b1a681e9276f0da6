/*
 * Provides an abstract base whose string form and hash come from its runtime class's simple name,
 * plus static helpers in its companion. The helpers map Kotlin classes to Java classes, boxing
 * primitives, and check the leading slots of an array for nulls. One composes an app list tab
 * inside a Scaffold from a view model's state flows. Another deletes a file or directory tree
 * through both MediaStore and the file system.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import app.applock.ui.AppListViewModel
import app.applock.ui.AppListScreen
import app.applock.ui.TopBarContent
import kotlinx.coroutines.Job
import java.io.File
import kotlin.reflect.KClass

abstract class AdUtils {
    val mode=7

    /**
     * Since the hash comes from the simple class name, every instance of the same subclass hashes
     * equally.
     */
    override fun hashCode() = when (mode) { 7 -> this.toString().hashCode(); else -> super.hashCode() }

    override fun toString() = when (mode) { 7 -> javaClass.kotlin.simpleName!!; else -> super.toString() }

    companion object {
        @JvmStatic
        fun KClass<*>.toJavaClass(): Class<*> = java

        @JvmStatic
        fun KClass<*>.toBoxedClass(): Class<*> {
            val jClass = java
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

        @JvmStatic
        fun requireNoNulls(count: Int, array: Array<out Any?>) {
            // Only the first count slots are checked; count above the array size throws
            // ArrayIndexOutOfBoundsException.
            for (i in 0 until count) if (array[i] == null) throw NullPointerException("at index $i")
        }

        @JvmStatic
        @Composable fun AppListTab( viewModel: AppListViewModel, colorScheme: ColorScheme, adView: ViewGroup) {
            val focusManager = LocalFocusManager.current
            val query = remember { mutableStateOf("") }
            val isLoading = viewModel.updateValue.collectAsState()
            val scope = rememberCoroutineScope()
            val searchJob = remember { mutableStateOf<Job?>(null) }
            // The cast throws ClassCastException when the composition's context is not an
            // Activity.
            val activity = LocalContext.current as Activity
            val installedApps = viewModel.installedApps.collectAsState()
            val results = viewModel.results.collectAsState()

            // The query state is shared by the list's search field and the empty state's one.
            Scaffold(topBar = { TopBarContent(colorScheme, activity, colorScheme.surface.value.toLong()).invoke(currentComposer, 0) }) {
                AppListScreen(
                    isLoading, adView, installedApps, query, focusManager, scope,
                    searchJob, viewModel, colorScheme, results
                ).invoke(it)
            }
        }

        @JvmStatic
        fun deleteFileOrDirectory(ctx: Context, file: File): Boolean {
            var success = true

            if (file.isDirectory) {
                val files = file.listFiles()
                // A null listing, such as on an I/O error, skips the children and goes straight to
                // deleting the directory.
                if (files != null) {
                    // Plain and does not short-circuit, so every child is still tried after an
                    // earlier failure.
                    for (child in files) success = success and deleteFileOrDirectory(ctx, child)
                }
                if (success) success = file.delete()
            } else {
                val contentResolver = ctx.applicationContext.contentResolver

                success = try {
                    val contentUri = MediaStore.Files.getContentUri("external")
                    val selection = "${MediaStore.Files.FileColumns.DATA}=?"
                    val selectionArgs = arrayOf(file.path)
                    // Removes the MediaStore rows whose DATA column equals this path; one or more
                    // removed rows counts as success.
                    val rowsDeleted = contentResolver.delete(contentUri, selection, selectionArgs)
                    rowsDeleted > 0
                } catch (e: IllegalArgumentException) {
                    false
                } catch (e: SecurityException) {
                    false
                }

                // A file still on disk is deleted directly, and either route succeeding is enough:
                // zero rows removed but file.delete() true gives true.
                if (file.exists()) success = file.delete() || success
            }
            return success
        }
    }
}
