package studio.design

/** A print document's format: the value the server takes and its label. */
enum class PrintFormat(val value: String, val label: String) {
    A4_POSTER("a4-poster", "Plakát A4"),
    A6_FLYER("a6-flyer", "Leták A6"),
}
