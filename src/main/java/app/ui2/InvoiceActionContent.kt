/*
 * Holds ready-made composable lambdas for button labels and lazy list items as fields of one
 * object, so each lambda is created once and every caller gets the same instance. RowScope lambdas
 * fit the content slot of Material3 buttons and show only a Text label. LazyItemScope lambdas go
 * into lazy list items and show headings or progress indicators. No field holds state or needs
 * calls in a set order.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

/**
 * As a Kotlin object it is initialized on first access, and each val then keeps one lambda for the
 * process, which gives Compose a stable reference across recompositions.
 */
object InvoiceActionContent {

    @JvmField
    val reselectExactOriginal: @Composable RowScope.() -> Unit = {
        Text("Znovu vybrat přesně stejný původní doklad")
    }

    @JvmField
    val restoreActualState: @Composable RowScope.() -> Unit = {
        Text("Obnovit skutečný stav")
    }

    @JvmField
    val fixRejectedForm: @Composable RowScope.() -> Unit = {
        Text("Opravit serverem odmítnutý formulář")
    }

    @JvmField
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text("Zrušit")
    }

    @JvmField
    val closeDialog: @Composable RowScope.() -> Unit = {
        Text("Zavřít")
    }

    @JvmField
    val importMeasurementButton: @Composable RowScope.() -> Unit = {
        Text("Import měření")
    }

    /**
     * Same label as cancelButton, but a separate lambda expression, so the two fields are
     * different instances.
     */
    @JvmField
    val cancelDocumentButton: @Composable RowScope.() -> Unit = {
        Text("Zrušit")
    }

    @JvmField
    val publishDraft: @Composable RowScope.() -> Unit = {
        Text("Publikovat současný koncept")
    }

    @JvmField
    val createButton: @Composable RowScope.() -> Unit = {
        Text("Založit")
    }

    @JvmField
    val uploadButton: @Composable RowScope.() -> Unit = {
        Text("Nahrát")
    }

    /**
     * The style is read from MaterialTheme.typography during composition, so the heading follows
     * whatever theme is provided above the list.
     */
    @JvmField
    val importedDocumentsItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Importovaná měření",
            style = MaterialTheme.typography.h,
        )
    }

    /**
     * No progress value is passed, so this is an indeterminate LinearProgressIndicator stretched
     * across the full width of the item.
     */
    @JvmField
    val fullWidthDividerItem: @Composable LazyItemScope.() -> Unit = {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }

    @JvmField
    val activeDiscoveriesItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Aktivní nálezy",
            style = MaterialTheme.typography.g,
        )
    }

    @JvmField
    val seoTitlesContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "SEO cíle a obsah",
            style = MaterialTheme.typography.g,
        )
    }

    @JvmField
    val diagnosticsButton: @Composable RowScope.() -> Unit = {
        Text("Diagnostika")
    }

    @JvmField
    val cancelThirdButton: @Composable RowScope.() -> Unit = {
        Text("Zrušit")
    }

    @JvmField
    val saveDraftButton: @Composable RowScope.() -> Unit = {
        Text("Uložit koncept")
    }

    @JvmField
    val newTargetButton: @Composable RowScope.() -> Unit = {
        Text("Nový cíl")
    }

    @JvmField
    val uploadImageButton: @Composable RowScope.() -> Unit = {
        Text("Nahrát obrázek")
    }

    @JvmField
    val importActionButton: @Composable RowScope.() -> Unit = {
        Text("Importovat")
    }

    @JvmField
    val backToActionButton: @Composable RowScope.() -> Unit = {
        Text("Zpět na akci")
    }

    @JvmField
    val reloadOfferButton: @Composable RowScope.() -> Unit = {
        Text("Načíst nabídku znovu")
    }

    @JvmField
    val openTermsButton: @Composable RowScope.() -> Unit = {
        Text("Přečíst obchodní podmínky")
    }

    @JvmField
    val openCancelTermsButton: @Composable RowScope.() -> Unit = {
        Text("Přečíst storno podmínky")
    }

    @JvmField
    val closeAgainButton: @Composable RowScope.() -> Unit = {
        Text("Zavřít")
    }

    @JvmField
    val loadMoreButton: @Composable RowScope.() -> Unit = {
        Text("Další")
    }

    /**
     * Both Text calls are emitted straight into the item scope with no Column around them. The
     * explicit fontWeight arguments override the weight carried by each typography style, and the
     * first text takes its color from SystemErrorScreen.textColor.
     */
    @JvmField
    val diagnosticsWebApiContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Diagnostika webu a API",
            color = SystemErrorScreen.textColor,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.m,
        )
        Text(
            text = "Provozní chyby",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.e,
        )
    }

    @JvmField
    val cancelFourthButton: @Composable RowScope.() -> Unit = {
        Text("Zrušit")
    }

    /**
     * The spinner is centred only because the Row fills the width; without fillMaxWidth the Row
     * would wrap the spinner and Arrangement.Center would have no effect.
     */
    @JvmField
    val columnSectionContent: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            CircularProgressIndicator()
        }
    }

    @JvmField
    val previousButton: @Composable RowScope.() -> Unit = {
        Text("Předchozí")
    }

    /**
     * Slots of ComposableSingletonsExtra. Only content9 (lambda9, the dismiss button of a
     * RewardEditorLambda dialog) is shown anywhere; nothing uses the others, so they show nothing.
     */
    @JvmField
    val content1: @Composable RowScope.() -> Unit = {}

    /**
     * An empty lambda composes nothing, so a button given one of these slots has no label.
     */
    @JvmField
    val content2: @Composable RowScope.() -> Unit = {}

    @JvmField
    val content7: @Composable RowScope.() -> Unit = {}

    @JvmField
    val content8: @Composable RowScope.() -> Unit = {}

    /**
     * In this group of content fields, this is the only one that renders something: a single Text.
     */
    @JvmField
    val content9: @Composable RowScope.() -> Unit = {
        Text("Zrušit")
    }
}
