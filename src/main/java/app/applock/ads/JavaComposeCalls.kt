package app.applock.ads

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// Material calls of the compiled (Java) lambdas here whose library forms take value-class
// parameters (Color, Dp), which Java cannot call under their mangled names.

/** Text with the theme's defaults. */
@Composable
fun PlainText(text: String) = Text(text)

/** Top bar colours on the surface colour raised to [elevation] dp. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun elevatedTopAppBarColors(colorScheme: ColorScheme, elevation: Float): TopAppBarColors =
    TopAppBarDefaults.topAppBarColors(containerColor = colorScheme.surfaceColorAtElevation(elevation.dp))

/** Top app bar with a title, a navigation icon and its colours, the other slots at their defaults. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigationTopAppBar(title: @Composable () -> Unit, navigationIcon: @Composable () -> Unit, colors: TopAppBarColors) =
    TopAppBar(title = title, navigationIcon = navigationIcon, colors = colors)

/** Scaffold with a top bar, the other slots at their defaults. */
@Composable
fun TopBarScaffold(topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) =
    Scaffold(topBar = topBar, content = content)
