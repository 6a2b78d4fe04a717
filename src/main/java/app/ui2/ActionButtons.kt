/*
 * Supplies fixed Czech captions for action buttons, each as a composable lambda whose RowScope
 * receiver fits the trailing content slot of the Material3 buttons, so a caller writes, for
 * example, Button(onClick = ...) { ActionButtons.plus(this) } or passes ActionButtons.plus as
 * content. The object keeps no state and every lambda only emits one Text, so calls need no
 * ordering. @JvmField turns each property into a plain static field, letting Java code read it
 * without a getter.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

// Label content for Button, OutlinedButton and TextButton
object ActionButtons {

    /**
     * Text uses its default style, so the surrounding button's content colour and typography
     * decide how the caption looks.
     */
    @JvmField val blockSelectedSeats: @Composable RowScope.() -> Unit = {
        Text("Zablokovat vybraná sedadla")
    }

    @JvmField val completeBooking: @Composable RowScope.() -> Unit = {
        Text("Dokončit rezervaci")
    }

    @JvmField val refreshServerState: @Composable RowScope.() -> Unit = {
        Text("Obnovit serverový stav")
    }

    @JvmField val continueNext: @Composable RowScope.() -> Unit = {
        Text("Další")
    }

    @JvmField val openBooking: @Composable RowScope.() -> Unit = {
        Text("Otevřít rezervaci")
    }

    @JvmField val startNewSelection: @Composable RowScope.() -> Unit = {
        Text("Začít nový výběr")
    }

    /**
     * goBack, goBackThird and goBackAgain render identical text, so editing one caption leaves the
     * other two unchanged.
     */
    @JvmField val goBack: @Composable RowScope.() -> Unit = {
        Text("Zpět")
    }

    @JvmField val loadOffer: @Composable RowScope.() -> Unit = {
        Text("Načíst nabídku")
    }

    @JvmField val goBackToCheck: @Composable RowScope.() -> Unit = {
        Text("Zpět ke kontrole")
    }

    /**
     * The character here is the Unicode minus sign, not an ASCII hyphen, so it matches the width
     * of the plus label.
     */
    @JvmField val minus: @Composable RowScope.() -> Unit = {
        Text("−")
    }

    @JvmField val keepFreeSeatsOnRoute: @Composable RowScope.() -> Unit = {
        Text("Ověřit volná místa na této cestě")
    }

    @JvmField val offerWholeGroupBothRoutes: @Composable RowScope.() -> Unit = {
        Text("Nabídnout celou skupinu a obě cesty")
    }

    @JvmField val verifyHoldState: @Composable RowScope.() -> Unit = {
        Text("Ověřit stav držení")
    }

    @JvmField val plus: @Composable RowScope.() -> Unit = {
        Text("+")
    }

    /**
     * Text wraps by default, so this long caption may span several lines inside the button's row.
     */
    @JvmField val ensureFullRefund: @Composable RowScope.() -> Unit = {
        Text("Zajistit celou náhradu; původní doklady ponechat platné")
    }

    @JvmField val goBackThird: @Composable RowScope.() -> Unit = {
        Text("Zpět")
    }

    @JvmField val verifyAndRetryRequest: @Composable RowScope.() -> Unit = {
        Text("Ověřit a zopakovat požadavek")
    }

    @JvmField val releaseSeatsAndLeave: @Composable RowScope.() -> Unit = {
        Text("Uvolnit místa a odejít")
    }

    /**
     * The arrow is part of the caption string, not a separate icon.
     */
    @JvmField val bookingBack: @Composable RowScope.() -> Unit = {
        Text("← Rezervace")
    }

    @JvmField val verifyPendingAcceptance: @Composable RowScope.() -> Unit = {
        Text("Ověřit totožné přijetí")
    }

    @JvmField val confirmAfterCheck: @Composable RowScope.() -> Unit = {
        Text("Po kontrole výslovně potvrdit")
    }

    @JvmField val verifyPendingRequest: @Composable RowScope.() -> Unit = {
        Text("Ověřit totožnou žádost")
    }

    @JvmField val checkPriceAndLoadSeats: @Composable RowScope.() -> Unit = {
        Text("Spočítat cenu a načíst místa")
    }

    @JvmField val goBackAgain: @Composable RowScope.() -> Unit = {
        Text("Zpět")
    }

    @JvmField val restoreExactState: @Composable RowScope.() -> Unit = {
        Text("Obnovit přesný stav")
    }

    @JvmField val repeatSavedRequestAfterCheck: @Composable RowScope.() -> Unit = {
        Text("Po kontrole zopakovat stejný uložený požadavek; peníze znovu nepředávat")
    }

    @JvmField val stayHere: @Composable RowScope.() -> Unit = {
        Text("Zůstat")
    }

    @JvmField val verifyServerPriceAvailability: @Composable RowScope.() -> Unit = {
        Text("Ověřit serverovou cenu a dostupnost")
    }

    @JvmField val openSavedBooking: @Composable RowScope.() -> Unit = {
        Text("Otevřít uloženou rezervaci")
    }

    @JvmField val queueFullRequest: @Composable RowScope.() -> Unit = {
        Text("Zařadit celý požadavek do fronty")
    }
}
