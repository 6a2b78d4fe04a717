/*
 * Draws one piece of form label content, either a Czech text or a Material icon, chosen by the
 * integer index stored in the instance. Because the class implements the composable function type
 * itself, an instance can be passed anywhere a `@Composable () -> Unit` slot is expected, and each
 * invocation re-runs the `when` on that index. The companion object holds prebuilt instances under
 * readable property names, so callers pick labels by property instead of by raw number.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FormLabelRenderer(val index: Int) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // Indices 0–28, 30 and 31 each have their own branch. Index 29, negative numbers and anything
    // above 31 reach `else`, which shows the same phone text as index 0.
    when (index) {
      0 -> {
        // Kontaktní telefon
        Text(text = "Kontaktní telefon")
      }

      1 -> {
        // Text propagační SMS
        Text(text = "Text propagační SMS")
      }

      2 -> {
        // Název
        Text(text = "Název")
      }

      3 -> {
        // Vydané jízdenky a balíčky
        Text(text = "Vydané jízdenky a balíčky")
      }

      // Icon branches 4, 5, 12 and 14 have no visible text, so their Czech `contentDescription` is
      // what accessibility services announce for them.
      4 -> {
        Icon(
          imageVector = Icons.AutoMirrored.Filled.ArrowBack,
          contentDescription = "Zpět",
        )
      }

      5 -> {
        Icon(
          imageVector = Icons.Filled.Refresh,
          contentDescription = "Obnovit",
        )
      }

      6 -> {
        // Maximum na jednu rezervaci
        Text(text = "Maximum na jednu rezervaci")
      }

      7 -> {
        // Přijaté rezervace
        Text(text = "Přijaté rezervace")
      }

      // Index 8 is drawn as decorative. A null `contentDescription` keeps accessibility services
      // from announcing it, and `Color.Unspecified` keeps the vector's own colors instead of
      // tinting it with the content color. The Box wraps the icon's size, and Center only matters
      // when the parent forces a larger minimum size.
      8 -> {
        Box(
          modifier = Modifier,
          contentAlignment = androidx.compose.ui.Alignment.Center,
        ) {
          Icon(
            imageVector = Icons.Filled.Image,
            contentDescription = null,
            tint = androidx.compose.ui.graphics.Color.Unspecified,
          )
        }
      }

      9 -> {
        // Část veřejné adresy za /akce/ bez mezer.
        Text(text = "Část veřejné adresy za /akce/ bez mezer.")
      }

      10 -> {
        // Veřejný kontakt pro dotazy cestujících.
        Text(text = "Veřejný kontakt pro dotazy cestujících.")
      }

      11 -> {
        // Maximální kapacita
        Text(text = "Maximální kapacita")
      }

      // Indices 12 and 14 draw the same Edit icon. Only their content descriptions tell them
      // apart.
      12 -> {
        Icon(
          imageVector = Icons.Filled.Edit,
          contentDescription = "Upravit akci",
        )
      }

      13 -> {
        // Označení úseku
        Text(text = "Označení úseku")
      }

      14 -> {
        Icon(
          imageVector = Icons.Filled.Edit,
          contentDescription = "Upravit termín",
        )
      }

      15 -> {
        // Volitelný veřejný telefon k akci
        Text(text = "Volitelný veřejný telefon k akci.")
      }

      16 -> {
        // Nastavení typů jízdenek
        Text(text = "Nastavení typů jízdenek")
      }

      17 -> {
        // Číslo vlaku
        Text(text = "Číslo vlaku")
      }

      18 -> {
        // Bez soupravy
        Text(text = "Bez soupravy")
      }

      19 -> {
        // Text propagační SMS
        Text(text = "Text propagační SMS")
      }

      20 -> {
        // Tiskové šablony jízdenek
        Text(text = "Tiskové šablony jízdenek")
      }

      21 -> {
        // Veřejný název zobrazený cestujícím.
        Text(text = "Veřejný název zobrazený cestujícím.")
      }

      22 -> {
        // Kontaktní e-mail
        Text(text = "Kontaktní e-mail")
      }

      // The 0–10 000 range appears only in this displayed text. Nothing in this class checks any
      // value against it.
      23 -> {
        // Limit 0–10 000 lze uložit i pod obsazenost nebo nad plán míst. Dosavadní nároky zůstávají; dostupnost nových míst určí server.
        Text(text = "Limit 0–10 000 lze uložit i pod obsazenost nebo nad plán míst. Dosavadní nároky zůstávají; dostupnost nových míst určí server.")
      }

      24 -> {
        // Adresa akce
        Text(text = "Adresa akce")
      }

      25 -> {
        // Akce a termíny
        Text(text = "Akce a termíny")
      }

      26 -> {
        // Nastavení rezervací
        Text(text = "Nastavení rezervací")
      }

      27 -> {
        // Délku SMS včetně odkazů ověří server v Propagaci akce.
        Text(text = "Délku SMS včetně odkazů ověří server v Propagaci akce.")
      }

      28 -> {
        // Název
        Text(text = "Název")
      }

      // Written for ThemeKeys' extra and auxiliary labels (plain words from their names).
      30 -> Text(text = "Doplňující údaje")

      31 -> Text(text = "Pomocné údaje")

      else -> {
        // Kontaktní telefon
        Text(text = "Kontaktní telefon")
      }
    }
  }

  /**
   * Each property is built once, together with the companion object, so every access returns the
   * same instance. No property uses index 8.
   */
  companion object {
    public val contactPhoneLabel: FormLabelRenderer =
        FormLabelRenderer(0)

    public val smsTextLabel: FormLabelRenderer =
        FormLabelRenderer(index = 1)

    public val nameLabel: FormLabelRenderer =
        FormLabelRenderer(index = 2)

    public val issuedTicketsLabel: FormLabelRenderer =
        FormLabelRenderer(index = 3)

    public val backButtonLabel: FormLabelRenderer =
        FormLabelRenderer(index = 4)

    public val restoreLabel: FormLabelRenderer =
        FormLabelRenderer(index = 5)

    public val maxReservationLabel: FormLabelRenderer =
        FormLabelRenderer(index = 6)

    public val acceptedReservationsLabel: FormLabelRenderer =
        FormLabelRenderer(index = 7)

    public val publicAddressNoteLabel: FormLabelRenderer =
        FormLabelRenderer(index = 9)

    public val publicContactNoteLabel: FormLabelRenderer =
        FormLabelRenderer(index = 10)

    public val maxCapacityLabel: FormLabelRenderer =
        FormLabelRenderer(index = 11)

    public val editActionLabel: FormLabelRenderer =
        FormLabelRenderer(index = 12)

    public val segmentMarkingLabel: FormLabelRenderer =
        FormLabelRenderer(index = 13)

    public val editTermLabel: FormLabelRenderer =
        FormLabelRenderer(index = 14)

    public val optionalPhoneLabel: FormLabelRenderer =
        FormLabelRenderer(index = 15)

    public val trainTypesLabel: FormLabelRenderer =
        FormLabelRenderer(index = 16)

    public val trainNumberLabel: FormLabelRenderer =
        FormLabelRenderer(index = 17)

    public val noTrainLabel: FormLabelRenderer =
        FormLabelRenderer(index = 18)

    /**
     * Index 19 renders exactly the same text as index 1, and index 28 (nameTitleLabel) matches
     * index 2 (nameLabel), so these pairs look identical on screen.
     */
    public val smsTextNoteLabel: FormLabelRenderer =
        FormLabelRenderer(index = 19)

    public val ticketTemplatesLabel: FormLabelRenderer =
        FormLabelRenderer(index = 20)

    public val publicNameLabel: FormLabelRenderer =
        FormLabelRenderer(index = 21)

    public val contactEmailLabel: FormLabelRenderer =
        FormLabelRenderer(index = 22)

    public val limitNoteLabel: FormLabelRenderer =
        FormLabelRenderer(index = 23)

    public val addressLabel: FormLabelRenderer =
        FormLabelRenderer(index = 24)

    public val actionsAndTermsLabel: FormLabelRenderer =
        FormLabelRenderer(index = 25)

    public val reservationSettingsLabel: FormLabelRenderer =
        FormLabelRenderer(index = 26)

    public val smsLengthNoteLabel: FormLabelRenderer =
        FormLabelRenderer(index = 27)

    public val nameTitleLabel: FormLabelRenderer =
        FormLabelRenderer(index = 28)

    /**
     * Index 29 has no branch in `invoke`. Both this property and unusedLabel therefore fall to
     * `else` and render the same text as contactPhoneLabel.
     */
    public val defaultPhoneLabel: FormLabelRenderer =
        FormLabelRenderer(index = 29)

    public val unusedLabel: FormLabelRenderer = FormLabelRenderer(index = 29)

    /**
     * These use the two highest branch indices, and any index above 31 falls to `else`.
     */
    public val extraLabel: FormLabelRenderer = FormLabelRenderer(index = 30)

    public val auxiliaryLabel: FormLabelRenderer = FormLabelRenderer(index = 31)
  }
}
