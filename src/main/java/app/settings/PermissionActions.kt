package app.settings

import androidx.compose.runtime.MutableState
import com.appyhigh.applock.ui.onboarding.PermissionActivity
import app.applock.ui.AppListViewModel
import app.applock.ui.PermissionSteps

class PermissionActions(
    val target: Any,
    val value: Int,
    val kind: Int
) : () -> Unit {

    /**
     * This constructor always selects kind 0, the theme cycle.
     */
    constructor(value: Int, target: AppListViewModel) : this(target, value, 0)

    override fun invoke(): Unit = when (kind) {
        0 -> {
            // Cycles the theme: Auto -> Light -> Dark -> Auto.
            val viewModel = target as AppListViewModel
            // Values outside 0..2 leave the theme unchanged.
            when (value) {
                0 /* Auto */ -> viewModel.setThemeMode(1)
                1 /* Light */ -> viewModel.setThemeMode(2)
                2 /* Dark */ -> viewModel.setThemeMode(0)
                else -> Unit
            }
            Unit
        }
        1 -> {
            // Marks the permission as granted and passes on the next index.
            val permissionGranted = target as MutableState<Boolean>
            permissionGranted.value = true
            // Stores the step after value. For example, value 2 stores 3.
            PermissionSteps.setCurrentStep(value + 1)
            Unit
        }
        else -> {
            // Launches the activity's request for this index.
            val activity = target as PermissionActivity
            activity.permissionLauncher.launch(value)
            Unit
        }
    }
}
