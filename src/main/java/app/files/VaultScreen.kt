/*
 * Builds the Vault tab: one card per file type, showing how many files that type's folder holds.
 * Each count comes from a folder scan done once, when the content first composes. After that, a
 * count changes only through ScreenActions kind 2, the result handler of the launcher every card
 * uses to start FilesActivity. count counts only plain files, so subfolders are left out. A folder
 * that is missing or cannot be listed gives a null listFiles, which orEmpty turns into 0. Content
 * is the entry point for callers that hold a raw Composer: it casts the stored composable lambda
 * to a (Composer, Int) function and calls it.
 */
package app.files

import android.content.Context
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.coroutine.VaultViewModel
import app.settings.ScreenActions
import app.settings.TopAppBarLambda
import com.module.vault.activities.FilesActivity

/**
 * The home screen's Vault tab (the "vault" route, VaultRouteContent): the vault's Photos and Videos,
 * each with how many files it holds. A tap opens that type's files (FilesActivity); the count it
 * returns comes back through ScreenActions kind 2.
 */
object VaultScreen {
    /**
     * composer!! throws if a caller passes null; changed is passed on as given.
     */
    @Suppress("UNCHECKED_CAST")
    fun Content(composer: Composer?, changed: Int) = (content as (Composer, Int) -> Unit)(composer!!, changed)

    @Suppress("UNCHECKED_CAST")
    private val content: @Composable () -> Unit = {
        val context = LocalContext.current
        val photosCount = remember { mutableIntStateOf(count(context, "Photos")) }
        val videosCount = remember { mutableIntStateOf(count(context, "Videos")) }
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ScreenActions(2, photosCount, videosCount),
        )
        Scaffold(topBar = TopAppBarLambda(MaterialTheme.colorScheme, 1) as @Composable () -> Unit) { padding ->
            Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Both cards share one launcher, so a result from either type reaches the same
                // ScreenActions, which holds both counters.
                for ((type, count) in listOf("Photos" to photosCount, "Videos" to videosCount)) {
                    Card(
                        onClick = { launcher.launch(Intent(context, FilesActivity::class.java).putExtra(FilesActivity.FILE_TYPE, type)) },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Row(Modifier.padding(16.dp)) {
                            Text(type, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                            // Reading intValue here ties this text to its counter, so a new count
                            // written by ScreenActions recomposes it.
                            Text(count.intValue.toString(), style = MaterialTheme.typography.titleMedium)
                        }
                    }
                }
            }
        }
    }

    /** The vault's files of [type] in its folder, as FilesActivity lists them. */
    private fun count(context: Context, type: String) =
        VaultViewModel.folder(context, type).listFiles().orEmpty().count { it.isFile }
}
