package app.ui2

/** A bank statement picked for import: its file name, MIME type and whole content. */
class BankImportFile(
    val name: String,
    val mimeType: String,
    val bytes: ByteArray,
)
