package app.ui2

// The option labels RadioGroupContent shows, written from its calls. Kind 0's two options set the
// gallery moderation's status filter to its first and second entry, so they show those entries'
// labels; the other texts are given nowhere: neutral words from their names.

object ComposableCache3 {
    @JvmField val cachedLambdaD: Any = ButtonLabel(statusFilters[0].label)
    @JvmField val cachedLambdaE: Any = ButtonLabel(statusFilters[1].label)
    @JvmField val cachedLambdaF: Any = ButtonLabel("Popis")
}
