/*
 * Supplies the composable bodies for buttons and list items, with one class covering all of them.
 * Each instance holds an index. A Compose caller invokes it with a scope, a Composer and change
 * flags. invoke ignores the scope and forwards the Composer and flags to the content lambda. That
 * lambda calls Content, where a when on index chooses which icons, spacers and texts to emit. The
 * companion builds one shared instance for each index from 0 to 29 and also exposes a few
 * design-token values created through DesignTokenSample.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.Build

/*
 * Contents of buttons and list items, picked by index. The scope is a RowScope
 * for button contents and a LazyItemScope for list items.
 */
public class ScreenContentLambda11(public val index: Int) : Function3<Any, Composer, Int, Unit> {
  /**
   * Takes the three-argument shape used for scoped content such as a Row body or a lazy list item.
   * The scope is typed Any and is never read, so the same instance fits either scope.
   */
  override fun invoke(
    scope: Any,
    composer: Composer,
    changed: Int,
  ) {
    // The cast treats the parameterless composable content as a function of a Composer and an Int
    // of change flags. Both are passed through unchanged from the caller.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
  }

  /**
   * Created once per instance and reused on every invoke. It only delegates to Content, so what
   * gets drawn depends on index alone.
   */
  private val content: @Composable () -> Unit = { Content() }

  @Composable
  private fun Content() {
    // Only index 25 wraps its children in a layout of its own. In every other branch, the icon,
    // spacer and text are placed by whatever layout the caller runs this in, for example side by
    // side in a Row. Any index outside 0 to 28, including a negative one, reaches the else branch.
    when (index) {
      0 -> {
        // The icon has a null contentDescription, so the Text that follows carries the button's
        // meaning for accessibility.
        Icon(imageVector = Icons.AutoMirrored.Filled.Logout, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Odhlásit se")
      }
      1 -> Text(text = "Zpět")
      2 -> Text(text = "Připojit k účtu")
      3 -> Text(
        text = "Moje žádosti",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineMedium,
      )
      4 -> Text(text = "Načíst další termíny")
      5 -> Text(text = "Ponechat")
      6 -> Text(text = "Žádosti o opravu", color = SectionTitleColor, fontWeight = FontWeight.Bold)
      7 -> Text(text = "Uložit")
      8 -> Text(text = "Stáhnout")
      9 -> Text(
        text = "Jednorázové odjezdy",
        modifier = Modifier.padding(horizontal = 16.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
      )
      10 -> {
        Icon(imageVector = Icons.Filled.Build, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "Žádosti o opravu a komunikace")
      }
      11 -> {
        Icon(imageVector = Icons.AutoMirrored.Filled.Help, contentDescription = null)
        // size sets both width and height to 8dp. The spacers at indices 0 and 10 set only an 8dp
        // width.
        Spacer(modifier = Modifier.size(8.dp))
        Text(text = "Mám zájem / dotaz")
      }
      12 -> Text(text = "Zavřít")
      13 -> Text(text = "Zrušit")
      14 -> Text(text = "Poptávky k jízdám", color = SectionTitleColor, fontWeight = FontWeight.Bold)
      15 -> Text(text = "Zrušit rezervaci")
      16 -> Text(text = "Přijmout nabídku")
      // Indices 12, 17 and 18 all render the same label with the same default style, so those
      // three companion instances give identical output.
      17 -> Text(text = "Zavřít")
      18 -> Text(text = "Zavřít")
      19 -> Text(text = "Přihlásit do fronty")
      20 -> Text(text = "Načíst nabídku")
      21 -> Text(text = "Další")
      22 -> Text(text = "Vymazat")
      23 -> Text(text = "Zrušit filtry")
      24 -> Text(text = "Použít")
      // The Row spans the full width with 20dp of padding above and below. Arrangement.Center puts
      // the indeterminate spinner in the middle horizontally.
      25 -> Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
        horizontalArrangement = Arrangement.Center,
      ) {
        CircularProgressIndicator()
      }
      26 -> Text(text = "Předchozí")
      27 -> Text(text = "U zobrazených akcí zatím není termín pro kalendář.")
      28 -> Text(
        text = "Najděte si svou jízdu",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineMedium,
      )
      else -> {
        // Index 29 and every unknown index land here: a 4dp-tall spacer followed by a bold
        // titleLarge text.
        Spacer(modifier = Modifier.height(4.dp))
        Text(
          text = "Průvodce a tematické stránky",
          fontWeight = FontWeight.Bold,
          style = MaterialTheme.typography.titleLarge,
        )
      }
    }
  }

  /**
   * Each property is created once when the companion initialises, so every use of a name shares
   * one instance.
   */
  public companion object {
    // TextSpacing's tokens (DesignTokenSamples.kt; sizes guessed from the names).
    @JvmField public val spaceXxsContent: Any = DesignTokenSample.space(2f)
    @JvmField public val spaceXsContent: Any = DesignTokenSample.space(4f)
    @JvmField public val radiusMContent: Any = DesignTokenSample.radius(8f)
    @JvmField public val radiusLContent: Any = DesignTokenSample.radius(16f)
    @JvmField public val borderWidthContent: Any = DesignTokenSample.border(1f)

    /**
     * Each instance's index selects the matching branch in Content. For example, index 0 renders
     * the icon, gap and label.
     */
    public val logoutButton: ScreenContentLambda11 = ScreenContentLambda11(0)

    public val backTextButton: ScreenContentLambda11 = ScreenContentLambda11(1)

    public val linkAccountButton: ScreenContentLambda11 = ScreenContentLambda11(2)

    public val myRequestsItem: ScreenContentLambda11 = ScreenContentLambda11(3)

    public val loadMoreTermsButton: ScreenContentLambda11 = ScreenContentLambda11(4)

    public val keepButton: ScreenContentLambda11 = ScreenContentLambda11(5)

    public val repairRequestsItem: ScreenContentLambda11 = ScreenContentLambda11(6)

    public val saveButton: ScreenContentLambda11 = ScreenContentLambda11(7)

    public val downloadButton: ScreenContentLambda11 = ScreenContentLambda11(8)

    public val oneTimeDeparturesItem: ScreenContentLambda11 = ScreenContentLambda11(9)

    public val repairAndContactButton: ScreenContentLambda11 = ScreenContentLambda11(10)

    public val interestedButton: ScreenContentLambda11 = ScreenContentLambda11(11)

    public val closeButton: ScreenContentLambda11 = ScreenContentLambda11(12)

    public val cancelButton: ScreenContentLambda11 = ScreenContentLambda11(13)

    public val rideInquiriesItem: ScreenContentLambda11 = ScreenContentLambda11(14)

    public val cancelReservationButton: ScreenContentLambda11 = ScreenContentLambda11(15)

    public val acceptOfferButton: ScreenContentLambda11 = ScreenContentLambda11(16)

    public val closeTextButton: ScreenContentLambda11 = ScreenContentLambda11(17)

    public val closeQueueTextButton: ScreenContentLambda11 = ScreenContentLambda11(18)

    public val joinQueueButton: ScreenContentLambda11 = ScreenContentLambda11(19)

    public val loadOfferButton: ScreenContentLambda11 = ScreenContentLambda11(20)

    public val nextButton: ScreenContentLambda11 = ScreenContentLambda11(21)

    public val clearButton: ScreenContentLambda11 = ScreenContentLambda11(22)

    public val clearFiltersButton: ScreenContentLambda11 = ScreenContentLambda11(23)

    public val applyButton: ScreenContentLambda11 = ScreenContentLambda11(24)

    public val loadingIndicatorItem: ScreenContentLambda11 = ScreenContentLambda11(25)

    public val previousButton: ScreenContentLambda11 = ScreenContentLambda11(26)

    public val noTermsNoticeItem: ScreenContentLambda11 = ScreenContentLambda11(27)

    public val findYourRideItem: ScreenContentLambda11 = ScreenContentLambda11(28)

    /**
     * Index 29 has no case of its own and is rendered by the else branch.
     */
    public val guideAndThemesItem: ScreenContentLambda11 = ScreenContentLambda11(29)
  }
}
