package app.fileopen

import androidx.compose.ui.graphics.ImageBitmap
import app.vault.VaultFile

/**
 * What the opened-file screen shows of a vault file: its VaultFiles row (null when it has none)
 * and, for an image, the picture.
 */
class FileOpenState(val vaultFile: VaultFile?, val picture: ImageBitmap?)
