package app.vault

/**
 * Holds a file's encrypted name with its original name and MIME type.
 */
data class VaultFile(
    val encryptedFileName: String,
    val originalFileName: String,
    val mimeType: String
)
