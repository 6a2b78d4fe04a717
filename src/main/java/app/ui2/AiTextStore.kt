package app.ui2

/** Texts the AI has prepared, kept by key for the time the app runs. */
object AiTextStore {
    val cache: MutableMap<String, String> = mutableMapOf()
}
