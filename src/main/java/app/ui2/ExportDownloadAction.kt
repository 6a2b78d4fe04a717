package app.ui2

/**
 * State change after a download of the creation screen: kind 1 hands the exported task bundle to
 * the file picker as a pending download, kind 2 shows the loaded image of the selected asset.
 */
class ExportDownloadAction(private val kind: Int, private val bytes: ByteArray) : (CreationState) -> CreationState {
    override fun invoke(state: CreationState): CreationState = when (kind) {
        1 -> state.copy(
            download = CreationDownload(
                name = "${state.task?.id ?: "export"}.zip",
                mime = "application/zip",
                bytes = bytes,
            ),
            pickerLaunched = false,
        )
        else -> state.copy(assetImage = bytes)
    }
}
