/*
 * Maps a fixed integer id to one block of static content emitted through a composer. The companion
 * builds one instance per id, 0 through 30. On each call, e either skips when the change flags and
 * the composer allow it, or runs the when on id and passes one fixed string, modifier or icon to
 * the calls chosen for that id. The class implements M5.f_2, so an instance can stand wherever
 * that type is expected.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import app.ui2.AiSettingsScreens.headerBadge
import app.ui2.AiSettingsScreens.showSectionHeader
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.unit.dp
/**
 * id is the only state and never changes after construction, so a given instance emits the same
 * content on every call.
 */
class StaticContentLambda(@JvmField val id: Int) : M5.f_2 {
  /**
   * o1 is never read. o2 must be a v0.n_2 and o3 a Number, or the casts fail with an exception; a
   * null o3 fails as well.
   */
  override fun e(o1: Any?, o2: Any?, o3: Any?): Any? {
    val composer = o2 as v0.n_2
    // Only bits 0 and 4 of changed matter for the skip test. With 16 (bit 4 set, bit 0 clear) the
    // mask gives 16 and the call may skip. With 17 or 0 the mask gives 17 or 0, and the when
    // always runs. Because && short-circuits, C() is consulted only once the mask matches.
    val changed = (o3 as Number).toInt()
    // Nothing changed and the composer may skip: leave the group as it is.
    if ((changed and 0x11) == 16 && composer.C()) {
      // T() is called only on the skip path, right before the early return, so the when never runs
      // on that call.
      composer.T()
      return y5.p_2.a
    }
    // Any id other than 0–28 and 30 lands in else, and id 29 from the companion is such a case.
    // Several ids emit identical content: 0, 6 and 15 share one string; 1, 7, 13 and 23 share
    // another; 2 and 18 share another; 5 and 27 both pass a 24 dp height.
    when(id) {
      0 -> {
        s0.H3_2.b("Uložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      1 -> {
        s0.H3_2.b("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      2 -> {
        s0.H3_2.b("Upravit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      3 -> {
        s0.H3_2.b("Obnovit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      4 -> {
        s0.H3_2.b("Načíst modely z runtime", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      5 -> {
        // Modifier.height(24f.dp) gives c0.c_2.d a fixed 24 dp height, and id 27 repeats this call
        // exactly.
        c0.c_2.d(androidx.compose.ui.Modifier.height(24f.dp), composer)
      }
      6 -> {
        s0.H3_2.b("Uložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      7 -> {
        s0.H3_2.b("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      8 -> {
        s0.H3_2.b("Nová výjimka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      9 -> {
        // fillMaxWidth(1.0f) requests the full available width; the remaining arguments are zeros.
        s0.M1.c(androidx.compose.ui.Modifier.fillMaxWidth(1.0f), 0L, 0L, 0, 0.0f, composer, 6)
      }
      10 -> {
        s0.H3_2.b("Přidat spolek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      11 -> {
        s0.H3_2.b("Spustit porovnání", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      12 -> {
        s0.H3_2.b("Nastavení je společné pro interního průvodce a AI Grafického studia. Zákaz modelu nebo oprávnění zastaví i čekající úlohu.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      13 -> {
        s0.H3_2.b("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      14 -> {
        // Ids 14, 16 and 17 fill the slot just before composer with a field read from
        // composer.l(s0.P3_2.a) cast to s0.O3_2 (g for 14 and 16, f for 17). They also lower the
        // last integer from 131070 to 65534, which clears bit 16, and every shown call changes
        // both together.
        s0.H3_2.b("Funkce spolků", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.l(s0.P3_2.a) as s0.O3_2).g, composer, 6, 0, 65534)
      }
      15 -> {
        s0.H3_2.b("Uložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      16 -> {
        s0.H3_2.b("Modely", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.l(s0.P3_2.a) as s0.O3_2).g, composer, 6, 0, 65534)
      }
      17 -> {
        s0.H3_2.b("AI — modely, profily a spotřeba", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.l(s0.P3_2.a) as s0.O3_2).f, composer, 6, 0, 65534)
      }
      18 -> {
        s0.H3_2.b("Upravit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      19 -> {
        s0.H3_2.b("Zpět na nabídku jízd", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      20 -> {
        s0.H3_2.b("Ochrana soukromí", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      21 -> {
        s0.H3_2.b("Obnovit heslo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      22 -> {
        // showSectionHeader receives 6 as its first argument here, while headerBadge at id 25
        // receives 0.
        showSectionHeader(6, "Podmínky z TTP a TJŘ", composer)
      }
      23 -> {
        s0.H3_2.b("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      24 -> {
        showSectionHeader(6, "Skutečný stav vozidel", composer)
      }
      25 -> {
        headerBadge(0, "Výpočet není povolením k jízdě. Hodnoty z DYPOD jsou pouze kontrolní návrh a musí je potvrdit odborně způsobilá osoba podle platných TTP, TJŘ a předpisu dopravce.", composer)
      }
      26 -> {
        s0.H3_2.b("Spočítat a uložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      27 -> {
        c0.c_2.d(androidx.compose.ui.Modifier.height(24f.dp), composer)
      }
      28 -> {
        // Id 28 is the only branch that makes three calls, in this order: the Description icon, an
        // 8 dp width modifier passed to c0.c_2.d, then the string.
        s0.U0_2.a(Icons.Filled.Description, null, null, 0L, composer, 48, 12)
        c0.c_2.d(androidx.compose.ui.Modifier.width(8f.dp), composer)
        s0.H3_2.b("Stáhnout nebo sdílet PDF", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      // The AI settings list's remove button (EventFieldDescriptors), label read off its name.
      30 -> {
        s0.H3_2.b("Odebrat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
      }
      else -> {
        showSectionHeader(6, "Potvrzení odborně způsobilé osoby", composer)
      }
    }
    // The skip path and this path return the same y5.p_2.a, so a caller cannot tell from the
    // result whether content was emitted.
    return y5.p_2.a
  }

  companion object {
    @JvmField
    val saveButton: StaticContentLambda = StaticContentLambda(0)

    @JvmField
    val cancelTextButton: StaticContentLambda = StaticContentLambda(1)

    @JvmField
    val editButton: StaticContentLambda = StaticContentLambda(2)

    @JvmField
    val restoreTextButton: StaticContentLambda = StaticContentLambda(3)

    @JvmField
    val loadModelsOutlinedButton: StaticContentLambda = StaticContentLambda(4)

    @JvmField
    val spacerItem: StaticContentLambda = StaticContentLambda(5)

    @JvmField
    val saveFormButton: StaticContentLambda = StaticContentLambda(6)

    @JvmField
    val cancelFormTextButton: StaticContentLambda = StaticContentLambda(7)

    @JvmField
    val newExceptionOutlinedButton: StaticContentLambda = StaticContentLambda(8)

    @JvmField
    val dividerItem: StaticContentLambda = StaticContentLambda(9)

    @JvmField
    val addClubOutlinedButton: StaticContentLambda = StaticContentLambda(10)

    @JvmField
    val runComparisonButton: StaticContentLambda = StaticContentLambda(11)

    @JvmField
    val sharedSettingsItem: StaticContentLambda = StaticContentLambda(12)

    @JvmField
    val closeTextButton: StaticContentLambda = StaticContentLambda(13)

    @JvmField
    val clubFunctionsItem: StaticContentLambda = StaticContentLambda(14)

    @JvmField
    val confirmSaveButton: StaticContentLambda = StaticContentLambda(15)

    @JvmField
    val modelsItem: StaticContentLambda = StaticContentLambda(16)

    @JvmField
    val aiSettingsItem: StaticContentLambda = StaticContentLambda(17)

    @JvmField
    val editFormButton: StaticContentLambda = StaticContentLambda(18)

    @JvmField
    val backToOffersTextButton: StaticContentLambda = StaticContentLambda(19)

    @JvmField
    val privacyTextButton: StaticContentLambda = StaticContentLambda(20)

    @JvmField
    val resetPasswordTextButton: StaticContentLambda = StaticContentLambda(21)

    @JvmField
    val termsItem: StaticContentLambda = StaticContentLambda(22)

    @JvmField
    val discardTextButton: StaticContentLambda = StaticContentLambda(23)

    @JvmField
    val vehicleStateItem: StaticContentLambda = StaticContentLambda(24)

    @JvmField
    val calculationWarningItem: StaticContentLambda = StaticContentLambda(25)

    @JvmField
    val calculateSaveButton: StaticContentLambda = StaticContentLambda(26)

    @JvmField
    val pdfSpacerItem: StaticContentLambda = StaticContentLambda(27)

    @JvmField
    val exportPdfButton: StaticContentLambda = StaticContentLambda(28)

    /**
     * No case lists 29, so confirmItem reaches the else header.
     */
    @JvmField
    val confirmItem: StaticContentLambda = StaticContentLambda(29)

    /**
     * Thirty is the highest id. An instance built with any id that has no matching case would emit
     * the same header as confirmItem.
     */
    @JvmField
    val removeButton: StaticContentLambda = StaticContentLambda(30)
  }
}
