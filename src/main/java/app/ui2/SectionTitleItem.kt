package app.ui2

/** A section heading shown centred in a list (the composable SectionTitle draws one from a String). */
interface SectionTitle {
    val text: String
}
