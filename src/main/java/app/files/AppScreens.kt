/*
 * Builds the screen that lists one type of vault file, and the top bar the vault screens share.
 * FilesScreen lays out a Scaffold whose top bar and body are ComposeLambdaWrapper objects, chosen
 * by their last argument. Its add button launches pickerIntent for the label, and the picker's
 * result goes to FilePickerResultHandler with the view model, context and label. pickerIntent
 * matches the exact string "Photos", so any other label, including "photos", asks for videos. The
 * VaultTopBar overload that takes a Composer only runs the composable VaultTopBar inside
 * composer.compose and ignores its three Int arguments.
 */
package app.files

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.coroutine.VaultViewModel
import app.numpad.ComposeLambdaWrapper
import app.ui.compose
import com.appyhigh.applock.R

/**
 * The vault's files of one type ([label], e.g. "Photos"): the list, and the button that adds
 * files from the system picker.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FilesScreen(label: String, viewModel: VaultViewModel) {
    // The context is captured into FilePickerResultHandler, which runs when the picker returns,
    // outside composition.
    val context = LocalContext.current
    // Read here, during composition, because the top bar gets the scheme as an argument and does
    // not read the theme itself.
    val colorScheme = MaterialTheme.colorScheme
    // What the picker returns goes to the import (FilePickerResultHandler kind 0).
    val picker = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FilePickerResultHandler(viewModel, context, label, 0) as (ActivityResult) -> Unit,
    )
    // Top bar and body are ComposeLambdaWrapper objects invoked at once. Kind 1 gets the label and
    // the colour scheme; kind 2 gets the label and the view model.
    Scaffold(
        topBar = { ComposeLambdaWrapper(0, label, colorScheme, 1)() },
        floatingActionButton = {
            FloatingActionButton(onClick = { picker.launch(pickerIntent(label)) }) {
                // The string resource is the icon's content description, so screen readers
                // announce the add button.
                Icon(Icons.Filled.Add, stringResource(R.string.vault_add))
            }
        },
    ) { padding ->
        Box(Modifier.padding(padding)) { ComposeLambdaWrapper(0, label, viewModel, 2)() }
    }
}

/** The system's document picker for [label]'s files ("Photos": images, else videos), several at once. */
fun pickerIntent(label: String): Intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
    .addCategory(Intent.CATEGORY_OPENABLE)
    .setType(if (label == "Photos") "image/*" else "video/*")
    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

/** [VaultTopBar] in the compiled form that ScreenContentLambda2 kind 2 calls. */
@Suppress("UNUSED_PARAMETER")
fun VaultTopBar(changed: Int, defaults: Int, mask: Int, onBack: ActivityCallback, colorScheme: ColorScheme, composer: Composer, title: String) =
    composer.compose { VaultTopBar(title, onBack, colorScheme) }

/** The vault screens' top bar: [title] and a back arrow ([onBack]). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VaultTopBar(title: String, onBack: () -> Unit, colorScheme: ColorScheme) {
    // The arrow only calls onBack; where it leads is the caller's choice, e.g. ActivityCallback
    // kind 1 in FileTypeHeader finishes the activity. Title and arrow both use onPrimaryContainer
    // so they stand out against the primaryContainer bar.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.vault_back))
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorScheme.primaryContainer,
            titleContentColor = colorScheme.onPrimaryContainer,
            navigationIconContentColor = colorScheme.onPrimaryContainer,
        ),
    )
}
