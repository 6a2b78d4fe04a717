package app.layout

/** The layout state a reset puts back (FlagSetterAction's kind 5 writes [initial] into its state). */
class DefaultLayoutState private constructor() {
    companion object {
        @JvmField
        val initial = DefaultLayoutState()
    }
}
