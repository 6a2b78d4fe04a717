/*
 * Fetches the schema from store.remote and serializes it to UTF-8 JSON bytes. It then sets the
 * state's download to a file named akce-schema.json and copies the other fields unchanged.
 */
package app.ui2

class SchemaExporter(
    private val store: CreationViewModel2
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val schema = store.remote.schema()
        val data = AiSettingsScreens.toJsonString(schema).toByteArray(Charsets.UTF_8)
        store.update { current ->
            current.copy(
                download = CreationDownload(
                    name = "akce-schema.json",
                    mime = "application/json",
                    bytes = data
                )
            )
        }
    }
}
