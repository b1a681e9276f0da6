/*
 * Pairs a stored encrypted file name with its original name and MIME type.
 */
package app.vault

data class VaultFile(
    @JvmField val encryptedFileName: String,
    @JvmField val originalFileName: String,
    @JvmField val mimeType: String
)
