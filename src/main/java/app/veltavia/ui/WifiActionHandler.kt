/*
 * Reads the SSID of the current Wi-Fi connection and either passes it to the view model's
 * addNetwork, which ignores a name already listed, or shows an error toast when no usable name is
 * available.
 */
package app.veltavia.ui

import android.content.Context
import android.net.wifi.WifiManager
import android.widget.Toast
import com.appyhigh.applock.R
import com.appyhigh.applock.ui.wifi.VeltaViaActivity

/**
 * The add button of the Wi-Fi screen: trusts the network the device is connected to now.
 */
class WifiActionHandler(
    private val activity: VeltaViaActivity,
) : () -> Unit {
    override fun invoke() {
        val wifiManager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The SSID comes in quotes; with no connection, or without location access, it reads
        // "<unknown ssid>" and only an error toast is shown.
        @Suppress("DEPRECATION")
        val ssid = wifiManager.connectionInfo?.ssid?.removeSurrounding("\"")
        // An empty name is treated like no connection.
        if (ssid.isNullOrEmpty() || ssid == "<unknown ssid>") {
            Toast.makeText(activity.applicationContext, R.string.wifi_inaccessible, Toast.LENGTH_SHORT).show()
        } else {
            // The name arrives with its quotes already stripped, so "\"Home\"" is stored as Home.
            activity.viewModel.addNetwork(ssid)
        }
    }
}
