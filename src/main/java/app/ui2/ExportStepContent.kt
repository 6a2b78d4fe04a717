/*
 * Renders one fixed piece of an export-step screen, chosen by an integer index set at
 * construction: a 24 dp spacer, a full-width divider, a message line, or a text label. Most labels
 * use default styling, and two use the heading style taken from the current typography. The class
 * is itself a function taking a scope, the Composer and a change mask, so an instance can be
 * passed wherever a lambda of that shape is expected. The companion builds one shared instance for
 * each index from 0 through 29, so the same object can be reused across recompositions.
 */
package app.ui2

import androidx.compose.ui.Modifier
import layout.SpacerKt
import material.DividerKt
import material.TextKt
import material.Typography
import material.TypographyKt
import runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

/**
 * index is read only by the when below. Values 0–28 each have their own branch, and every other
 * value, including 29 and any negative number, draws the label in the else branch.
 */
class ExportStepContent(private val index: Int) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave the group as it is
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Returning straight after skipToGroupEnd leaves the previously emitted content in
            // place for this group instead of emitting it again.
            composer.skipToGroupEnd()
            return
        }
        // Each branch emits exactly one element. Indices 0, 14 and 27 draw the same spacer, and 4
        // and 9 the same divider, so those separate instances render identically.
        when (index) {
            0 -> SpacerKt.Spacer(Modifier.height(24f.dp), composer)
            // Text gets its string, nulls or zeros for the other optional arguments, then 6 and 0
            // after the composer and 131070 (0x1FFFE) last. Every plain label below repeats this
            // exact pattern.
            1 -> TextKt.Text("Zkontrolovat přílohy návrhu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            2 -> TextKt.Text("Otevřít správu sbírky a odměn", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            3 -> TextKt.Text("Převzít neveřejný koncept", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            4 -> DividerKt.Divider(Modifier.fillMaxWidth(1.0f), 0L, 0L, 0, 0.0f, composer, 6)
            // This is the only branch that goes through MessageText instead of Text, passing false
            // and the trailing ints 6 and 2.
            5 -> MessageText("Koncept sbírky a odměny byly převzaty. Pokračujte v běžné správě.", false, composer, 6, 2)
            6 -> TextKt.Text("Porovnat vybraný termín", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            7 -> TextKt.Text("Pokračovat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            8 -> TextKt.Text("Převzetí pouze připraví běžný generátor. Platné jízdenky vzniknou až po samostatném potvrzení Vydat.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            9 -> DividerKt.Divider(Modifier.fillMaxWidth(1.0f), 0L, 0L, 0, 0.0f, composer, 6)
            10 -> TextKt.Text("Připravit běžný generátor", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            11 -> TextKt.Text("Načíst uložený stav", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            12 -> TextKt.Text("Výsledek vydání zatím není potvrzený. Načtěte stav; požadavek se sám neopakuje.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            13 -> TextKt.Text("Otevřít balíček a tiskové soubory", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            14 -> SpacerKt.Spacer(Modifier.height(24f.dp), composer)
            15 -> TextKt.Text("Odejít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            16 -> TextKt.Text("Odebrat tento úsek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            17 -> TextKt.Text("Posunout úsek výše", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            18 -> TextKt.Text("Přidat úsek ze seznamu tras", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // Unlike the plain labels, this passes the headingStyle read from LocalTypography via
            // composer.consume, and the cast throws if the provided value is not a Typography. Its
            // last argument is 65534 (0xFFFE), which differs from 131070 only by bit 16 (65536),
            // in the same call where a style is given instead of null.
            19 -> TextKt.Text("Navázané údaje z návrhu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(TypographyKt.LocalTypography) as Typography).headingStyle, composer, 6, 0, 65534)
            20 -> TextKt.Text("Prohlédnout nebo doplnit obrázky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            21 -> TextKt.Text("Znovu načíst ze serveru", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            22 -> TextKt.Text("Otevřít existující projekt", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            23 -> TextKt.Text("Návrh nemá grafické prvky.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            24 -> TextKt.Text("Návrh nemá navázané údaje. Texty jsou pevnou součástí tiskoviny.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // This second heading is built the same way as index 19, with the consumed
            // headingStyle and the 65534 mask.
            25 -> TextKt.Text("Vrstvy návrhu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(TypographyKt.LocalTypography) as Typography).headingStyle, composer, 6, 0, 65534)
            26 -> TextKt.Text("Předat a otevřít ve Studiu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            27 -> SpacerKt.Spacer(Modifier.height(24f.dp), composer)
            28 -> TextKt.Text("Převzít linku do průvodce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            else -> TextKt.Text("Porovnat a převzít ceny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
    }

    companion object {
        /**
         * Names ending in Second or Third repeat an earlier spacer or divider at a different
         * index, so each name maps to its own object even when the output is the same.
         */
        @JvmField val SpacerItem: ExportStepContent = ExportStepContent(0)
        @JvmField val CheckAttachmentsButtonText: ExportStepContent = ExportStepContent(1)
        @JvmField val OpenCollectionManagementButtonText: ExportStepContent = ExportStepContent(2)
        @JvmField val TakeOverPrivateDraftButtonText: ExportStepContent = ExportStepContent(3)
        @JvmField val DividerItem: ExportStepContent = ExportStepContent(4)
        @JvmField val DraftTakenOverMessageItem: ExportStepContent = ExportStepContent(5)
        @JvmField val CompareSelectedDateButtonText: ExportStepContent = ExportStepContent(6)
        @JvmField val ContinueButtonText: ExportStepContent = ExportStepContent(7)
        @JvmField val TakeOverNoticeItem: ExportStepContent = ExportStepContent(8)
        @JvmField val DividerItemSecond: ExportStepContent = ExportStepContent(9)
        @JvmField val PrepareGeneratorButtonText: ExportStepContent = ExportStepContent(10)
        @JvmField val LoadSavedStateButtonText: ExportStepContent = ExportStepContent(11)
        @JvmField val UnconfirmedIssueNoticeItem: ExportStepContent = ExportStepContent(12)
        @JvmField val OpenPackageButtonText: ExportStepContent = ExportStepContent(13)
        @JvmField val SpacerItemSecond: ExportStepContent = ExportStepContent(14)
        @JvmField val LeaveButtonText: ExportStepContent = ExportStepContent(15)
        @JvmField val RemoveSegmentButtonText: ExportStepContent = ExportStepContent(16)
        @JvmField val MoveSegmentUpButtonText: ExportStepContent = ExportStepContent(17)
        @JvmField val AddSegmentButtonText: ExportStepContent = ExportStepContent(18)
        @JvmField val LinkedDataHeaderItem: ExportStepContent = ExportStepContent(19)
        @JvmField val ReviewImagesButtonText: ExportStepContent = ExportStepContent(20)
        @JvmField val ReloadFromServerButtonText: ExportStepContent = ExportStepContent(21)
        @JvmField val OpenExistingProjectButtonText: ExportStepContent = ExportStepContent(22)
        @JvmField val NoGraphicsItem: ExportStepContent = ExportStepContent(23)
        @JvmField val NoLinkedDataItem: ExportStepContent = ExportStepContent(24)
        @JvmField val LayersHeaderItem: ExportStepContent = ExportStepContent(25)
        @JvmField val HandOverToStudioButtonText: ExportStepContent = ExportStepContent(26)
        @JvmField val SpacerItemThird: ExportStepContent = ExportStepContent(27)
        @JvmField val TakeOverLineButtonText: ExportStepContent = ExportStepContent(28)
        /**
         * Index 29 has no branch of its own and renders through else, so editing the else text
         * changes what this constant shows.
         */
        @JvmField val ComparePricesButtonText: ExportStepContent = ExportStepContent(29)
    }
}
