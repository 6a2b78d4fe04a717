package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

// The contents that TypographyTokens2 wraps, written from that holder (their texts are given nowhere:
// each shows the name of its style in that style of the theme, a guess from the names).

/** One sample text in the theme style chosen by [kind], as a (composer, changed) block. */
internal class StyleSample(private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        val typography = MaterialTheme.typography
        when (kind) {
            0 -> Text("Nadpis", style = typography.titleLarge)
            1 -> Text("Podnadpis", style = typography.titleMedium)
            2 -> Text("Text", style = typography.bodyMedium)
            3 -> Text("Popisek", style = typography.bodySmall)
            4 -> Text("Štítek", style = typography.labelMedium)
            else -> Text("Tlačítko", style = typography.labelLarge)
        }
    }
}

object ParcelConstants {
    @JvmField val titleStyleBlock: Any = StyleSample(0)
    @JvmField val subtitleStyleBlock: Any = StyleSample(1)
}
