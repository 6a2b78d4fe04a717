package app.ui2

import androidx.compose.runtime.Composer

/**
 * The recurring-services bar's title (CampaignReportContent kind 2): the built TextLabelComposable
 * ("Pravidelný spoj" in edit mode, else "Pravidelné spoje", over [text]) as the lambda class the
 * decompiled code builds.
 */
class RecurringTopBarTitle(private val editMode: Boolean, private val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) { TextLabelComposable(editMode, text) }
}

