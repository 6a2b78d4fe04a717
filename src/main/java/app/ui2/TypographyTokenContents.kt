package app.ui2

// The contents that TypographyTokens and ComposableSingletons5 wrap, written from those holders (their
// texts are given nowhere: plain words from their names, guesses; content1…8 are named by number only).

/** One fixed text content, as a (scope, composer, changed) block. */
class ContentLambda private constructor(text: String) : Function3<Any?, Any?, Any?, Unit> by ButtonLabel(text) {
    companion object {
        @JvmField val headerSection = ContentLambda("Záhlaví")
        @JvmField val typographySection = ContentLambda("Typografie")
        @JvmField val countdownText = ContentLambda("Odpočet")
        @JvmField val bottomNavigationBar = ContentLambda("Spodní navigace")
        @JvmField val organisationEndpoints = ContentLambda("Koncové body organizace")
        @JvmField val content1 = ContentLambda("Obsah 1")
        @JvmField val content2 = ContentLambda("Obsah 2")
        @JvmField val content3 = ContentLambda("Obsah 3")
        @JvmField val content4 = ContentLambda("Obsah 4")
        @JvmField val content5 = ContentLambda("Obsah 5")
        @JvmField val content6 = ContentLambda("Obsah 6")
    }
}

object ExtraContentLambda {
    @JvmField val content7: Any = ButtonLabel("Obsah 7")
}

object PlainContentLambda {
    @JvmField val content8: Any = ButtonLabel("Obsah 8")
}
