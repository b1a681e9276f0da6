/*
 * Click action whose behaviour kind picks. Kind 0 launches the folder picker passed as target, or
 * shows a toast when nothing is selected. Kind 1 and any other value pass the selection and target
 * state to showNextPage on IntroActivity or OnboardingActivity respectively.
 */
package app.files

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.appyhigh.applock.ui.onboarding.IntroActivity
import com.appyhigh.applock.ui.onboarding.OnboardingActivity

class ClickAction(
  private val fileSelectedList: List<*>,
  private val context: Context,
  private val target: Any?,
  private val kind: Int
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> {
        // Arguments must match the kind. Each branch casts target, and the other branches also
        // cast context and the list to ArrayList, so a mismatched argument throws
        // ClassCastException.
        val folderPicker = target as ManagedActivityResultLauncher<Void?, Uri?>
        if (fileSelectedList.isEmpty()) {
            Toast.makeText(context, "Please select atleast one file", Toast.LENGTH_SHORT).show()
            return Unit
        } else {
            folderPicker.launch(null)
            return Unit
        }
      }
      1 -> {
        IntroActivity.showNextPage(fileSelectedList as ArrayList<*>, context as IntroActivity, target as MutableState<Int>)
        return Unit
      }
      else -> {
        OnboardingActivity.showNextPage(fileSelectedList as ArrayList<*>, context as OnboardingActivity, target as MutableState<Int>)
        return Unit
      }
    }
  }
}
