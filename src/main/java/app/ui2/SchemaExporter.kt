package app.ui2

class SchemaExporter(
    private val store: CreationViewModel
) {
    suspend operator fun invoke() {
        val schema = store.remote.schema()
        // Encoded as UTF-8 to match the declared application/json download.
        val data = schema.toJsonString().toByteArray(Charsets.UTF_8)
        // Only the export field changes; the rest of the current state is copied unchanged.
        store.update { current ->
            current.copy(
                export = ExportDownload(
                    fileName = "akce-schema.json",
                    label = "Schema JSON",
                    mime = "application/json",
                    data = data
                )
            )
        }
    }
}
