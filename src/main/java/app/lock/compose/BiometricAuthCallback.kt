/*
 * Routes biometric prompt results: a success calls the activity's onAuthenticated, while errors
 * and failed attempts send a message string to onError.
 */
package app.lock.compose

import androidx.biometric.BiometricPrompt
import com.appyhigh.applock.ui.lock.LockActivity

class BiometricAuthCallback(
    private val onError: (String) -> Unit,
    private val activity: LockActivity
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        onError("Authentication error: $errString")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        activity.onAuthenticated()
    }

    /**
     * This is called for a rejected attempt, which is separate from a terminal error.
     */
    override fun onAuthenticationFailed() {
        onError("Authentication failed")
    }
}
