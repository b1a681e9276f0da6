/*
 * Exercises the vault's file list, FilesActivity, and its viewer, FileOpenActivity, by reading and
 * acting on the Compose semantics tree. importPhoto answers the system picker with a content URI.
 * PickedFiles supplies the URI's name, a registered stream supplies the PNG bytes, and importPhoto
 * returns the single file stored in the Photos folder. act finds the node showing a label, climbs
 * to the nearest ancestor holding the wanted action, invokes it and settles the looper. The tests
 * follow one import through the stored bytes, the dao row, opening, sharing, deletion and the
 * count handed back to the home screen.
 */
package com.module.vault.activities

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import app.coroutine.VaultViewModel
import app.vault.VaultFile
import com.appyhigh.applock.AppRun
import com.appyhigh.applock.ui.home.launchHome
import com.appyhigh.applock.ui.onboarding.tap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * NATIVE graphics mode makes Bitmap.compress write a real PNG, so png and the stored copy can be
 * compared byte for byte.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilesActivityTest {
    /**
     * This is a getter, so each use reads the repository of the app AppRun is currently running,
     * not one captured when the test instance was built.
     */
    private val dao get() = AppRun.app.singletonComponent.lockerRepositoryProvider.get().vaultFilesDao

    /** A small red PNG, offered by the picker's provider as content://test.picker/[name]. */
    private val png: ByteArray = ByteArrayOutputStream().also {
        // A 4x4 red bitmap at quality 100. PNG is lossless, so the quality value does not change
        // the bytes.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @After
    fun close() = AppRun.close()

    private fun launch(): FilesActivity {
        Robolectric.setupContentProvider(PickedFiles::class.java, "test.picker")
        // The same folder name, Photos, is what importPhoto passes to VaultViewModel.folder to
        // find the stored file.
        val intent = Intent(AppRun.app, FilesActivity::class.java).putExtra("file_type", "Photos")
        return AppRun.launch(FilesActivity::class.java, intent).also { AppRun.settle() }
    }

    /** Adds holiday.png through the "Add files" button and the system picker's answer. */
    private fun importPhoto(activity: FilesActivity): File {
        val uri = Uri.parse("content://test.picker/holiday.png")
        // Opening this URI's stream yields png; the provider itself answers only the name and
        // type.
        shadowOf(AppRun.app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(png) }
        act(activity, "Add files", SemanticsActions.OnClick)
        // Robolectric records, rather than starts, the picker launched for a result, so the intent
        // is taken here to check it and to answer it.
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.action)
        assertEquals("image/*", pick.type)
        val picked = Intent().setData(uri)
        // Feeds the picker's answer back to the activity as if the user had chosen holiday.png.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked)
        // The import finishes after the result is delivered, and the list showing the original
        // name marks that it is done.
        AppRun.runUntil { "holiday.png" in texts(activity) }
        // Clears the recorded picker start so later peeks and nextStarted calls see only what the
        // test triggers next.
        shadowOf(activity).clearNextStartedActivities()
        // single() fails the test if the import stored no file or more than one. The file's name
        // is the one the dao is keyed by (findByEncryptedFileName), not holiday.png.
        return VaultViewModel.folder(AppRun.app, "Photos").listFiles()!!.single()
    }

    @Test
    fun anImportedPhotoIsListedStoredSharedOpenedAndDeleted() {
        val activity = launch()
        val stored = importPhoto(activity)
        assertArrayEquals(png, stored.readBytes())
        assertEquals(VaultFile(stored.name, "holiday.png", "image/png"), runBlocking { dao.findByEncryptedFileName(stored.name) })
        AppRun.runUntil { ShadowToast.getTextOfLatestToast() == "Files imported successfully" }
        // The result intent carries the folder's file count, with -1 only the default for a
        // missing extra. It must be 1 here and 0 after the delete below.
        assertEquals(1, shadowOf(activity).resultIntent.getIntExtra("count", -1))

        act(activity, "holiday.png", SemanticsActions.OnClick)
        val open = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(FileOpenActivity::class.java.name, open.component!!.className)
        // startActivityForResult is only recorded under Robolectric, so the viewer is launched by
        // hand from the captured intent.
        val viewer = AppRun.launch(FileOpenActivity::class.java, open)
        // The title and the picture, both under the original name.
        AppRun.runUntil { "holiday.png" in texts(viewer) && descriptions(viewer).contains("holiday.png") }
        AppRun.screenshot(viewer, "vault-opened-file")
        shadowOf(activity).clearNextStartedActivities()

        act(activity, "holiday.png", SemanticsActions.OnLongClick)
        act(activity, "Share", SemanticsActions.OnClick)
        // The share starts its chooser after the click returns, so the test waits until an
        // activity start is recorded before taking it.
        AppRun.runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT; that inner intent holds the
        // type, the stream and the grant.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The stored copy, handed out by the app's FileProvider.
        assertEquals("content://com.appyhigh.applock.fileprovider/vault/Photos/${stored.name}", shared.toString())
        // Only this flag lets the receiving app read the FileProvider URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The share ends the selection.
        AppRun.settle()
        assertFalse("Share" in texts(activity))

        act(activity, "holiday.png", SemanticsActions.OnLongClick)
        AppRun.screenshot(activity, "vault-selection")
        act(activity, "Delete", SemanticsActions.OnClick)
        AppRun.runUntil { "holiday.png" !in texts(activity) }
        assertFalse(stored.exists())
        assertNull(runBlocking { dao.findByEncryptedFileName(stored.name) })
        assertEquals(0, shadowOf(activity).resultIntent.getIntExtra("count", -1))
    }

    @Test
    fun actionsOnAnEmptySelectionOnlyAskForAFile() {
        val activity = launch()
        val stored = importPhoto(activity)
        act(activity, "holiday.png", SemanticsActions.OnLongClick)
        // A second tap unticks it: the selection is still on, but empty.
        act(activity, "holiday.png", SemanticsActions.OnClick)
        // Each action is tried while selection is on but empty. The toast is reset first, so a
        // toast left from the previous action cannot make the check pass.
        for (action in listOf("Share", "Delete", "Copy to folder")) {
            ShadowToast.reset()
            act(activity, action, SemanticsActions.OnClick)
            assertEquals("Please select atleast one file", ShadowToast.getTextOfLatestToast())
        }
        // No chooser or other activity may have started, and both the stored file and its row in
        // the list must remain.
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertTrue(stored.exists())
        assertTrue("holiday.png" in texts(activity))
    }

    @Test
    fun deletingTheOpenedFileRefreshesTheList() {
        val activity = launch()
        val stored = importPhoto(activity)
        act(activity, "holiday.png", SemanticsActions.OnClick)
        val open = shadowOf(activity).nextStartedActivityForResult.intent
        val viewer = AppRun.launch(FileOpenActivity::class.java, open)
        AppRun.runUntil { "holiday.png" in texts(viewer) }
        act(viewer, "Delete", SemanticsActions.OnClick)
        AppRun.runUntil { viewer.isFinishing }
        val answer = shadowOf(viewer).resultIntent
        // refreshRequired tells the list that a file is gone. With false as the default, a missing
        // extra fails the test.
        assertTrue(answer.getBooleanExtra("refreshRequired", false))
        assertFalse(stored.exists())
        // The files screen, told so, lists its files again.
        shadowOf(activity).receiveResult(open, shadowOf(viewer).resultCode, answer)
        AppRun.runUntil { "holiday.png" !in texts(activity) }
    }

    @Test
    fun theHomeScreensVaultTabOpensThePhotosAndCountsAnImport() {
        val home = launchHome()
        tap(home, "Vault")
        AppRun.runUntil { "Photos" in AppRun.texts(home) }
        // Reads the text right after Photos in tree order, which is the folder's count on the
        // Vault tab. If Photos were absent, indexOf would give -1 and the first text would be
        // read, which is why the tab is waited for above.
        fun photos() = AppRun.texts(home).let { it[it.indexOf("Photos") + 1] }
        assertEquals("0", photos())
        tap(home, "Photos")
        val open = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(FilesActivity::class.java.name, open.component!!.className)
        // This test starts FilesActivity from the home screen's intent instead of through
        // launch(), so the picker provider has to be registered here as well.
        Robolectric.setupContentProvider(PickedFiles::class.java, "test.picker")
        val files = AppRun.launch(FilesActivity::class.java, open)
        importPhoto(files)
        // Hands the files screen's result code and intent back to home as the system would, which
        // must raise the shown count from 0 to 1.
        shadowOf(home).receiveResult(open, shadowOf(files).resultCode, shadowOf(files).resultIntent)
        AppRun.runUntil { photos() == "1" }
        AppRun.screenshot(home, "vault-tab")
    }

    /** The picker's side of a picked document: its name and type (the bytes: registerInputStreamSupplier). */
    class PickedFiles : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf<Any>(uri.lastPathSegment!!)) }
        /**
         * Writes are not supported: insert returns null, and delete and update report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(activity: Activity): List<SemanticsNode> {
        // Depth-first search from the decor view for the first view that is a Compose root; it
        // gives null if the window holds none.
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        // Flattens the tree in pre-order, a node and then each child's subtree, which is the order
        // texts returns labels in.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // Lazy lists place their new rows only when laid out, which a paused looper may not have done yet.
        val root = root(activity.window.decorView)!!.apply { measureAndLayoutForTest() }
        // In the unmerged tree each text and description stays on its own node, often a child of
        // the clickable one, which is why act climbs to a parent.
        return all(root.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(activity: Activity) =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun descriptions(activity: Activity) =
        nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    /** Does what a finger does on what shows [label] (a text or an icon's description): [action]. */
    private fun act(activity: Activity, label: String, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
        // first() throws NoSuchElementException when no node shows the label, which fails the test
        // with that error.
        var node: SemanticsNode? = nodes(activity).first { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } ||
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(label)
        }
        // Climbs parents until one holds the action. If the root is passed without finding it,
        // node is null and the !! below throws.
        while (node != null && action !in node.config) node = node.parent
        node!!.config[action].action!!.invoke()
        // Settles the looper so the action's effects are visible to the next read of the tree.
        AppRun.settle()
    }
}
