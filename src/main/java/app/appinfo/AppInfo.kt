/*
 * Immutable record pairing an app's name, package, system flag and icon bitmap.
 */
package app.appinfo

import androidx.compose.ui.graphics.ImageBitmap

data class AppInfo(val name: String, val packageName: String, val isSystem: Boolean, val icon: ImageBitmap)
