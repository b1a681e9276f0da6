/*
 * Runs one of five composable calls chosen by kind, casting the two stored arguments to the types
 * that call expects.
 */
package app.numpad

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import app.applock.ui.AppListViewModel
import app.coroutine.VaultViewModel
import app.files.FileListScreen
import app.files.FileTypeHeader
import app.files.DismissCallback
import com.appyhigh.applock.ui.home.HomeActivity
import com.appyhigh.applock.ui.splash.SplashActivity

class ComposeLambdaWrapper(val changedFlags: Int, val firstArg: Any?, val secondArg: Any?, val kind: Int) {
	@Composable
	operator fun invoke() {
		// Values 0 to 3 each pick their own branch; any other kind, negatives included, runs the
		// SplashActivity branch.
		when(kind) {
			0 -> {
				// An argument of the wrong class throws ClassCastException at its cast; for
				// function types only the arity is checked at runtime, not the parameter types.
				val onNumberClick = firstArg as (String) -> Unit
				val onDeleteClick = secondArg as () -> Unit
				NumberPad(onNumberClick, onDeleteClick)
			}
			1 -> {
				val fileType = firstArg as String
				val colorScheme = secondArg as ColorScheme
				FileTypeHeader(fileType, colorScheme)
			}
			2 -> {
				val fileType = firstArg as String
				val viewModel = secondArg as VaultViewModel
				FileListScreen(fileType, viewModel)
			}
			3 -> {
				val activity = firstArg as HomeActivity
				val viewModel = secondArg as AppListViewModel
				activity.Content(viewModel)
			}
			else -> {
				val activity = firstArg as SplashActivity
				activity.Content(secondArg as DismissCallback)
			}
		}
	}
}
