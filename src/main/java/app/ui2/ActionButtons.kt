package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import s0.b

// Label content for Button, OutlinedButton and TextButton
object ActionButtons {

    @JvmField val blockSelectedSeats: @Composable RowScope.() -> Unit = {
        b("Zablokovat vybraná sedadla")
    }

    @JvmField val completeBooking: @Composable RowScope.() -> Unit = {
        b("Dokončit rezervaci")
    }

    @JvmField val refreshServerState: @Composable RowScope.() -> Unit = {
        b("Obnovit serverový stav")
    }

    @JvmField val continueNext: @Composable RowScope.() -> Unit = {
        b("Další")
    }

    @JvmField val openBooking: @Composable RowScope.() -> Unit = {
        b("Otevřít rezervaci")
    }

    @JvmField val startNewSelection: @Composable RowScope.() -> Unit = {
        b("Začít nový výběr")
    }

    @JvmField val goBack: @Composable RowScope.() -> Unit = {
        b("Zpět")
    }

    @JvmField val loadOffer: @Composable RowScope.() -> Unit = {
        b("Načíst nabídku")
    }

    @JvmField val goBackToCheck: @Composable RowScope.() -> Unit = {
        b("Zpět ke kontrole")
    }

    /**
     * This is the Unicode minus sign, not an ASCII hyphen, so it matches the width of the plus
     * label.
     */
    @JvmField val minus: @Composable RowScope.() -> Unit = {
        b("−")
    }

    @JvmField val keepFreeSeatsOnRoute: @Composable RowScope.() -> Unit = {
        b("Ověřit volná místa na této cestě")
    }

    @JvmField val offerWholeGroupBothRoutes: @Composable RowScope.() -> Unit = {
        b("Nabídnout celou skupinu a obě cesty")
    }

    @JvmField val verifyHoldState: @Composable RowScope.() -> Unit = {
        b("Ověřit stav držení")
    }

    @JvmField val plus: @Composable RowScope.() -> Unit = {
        b("+")
    }

    /**
     * The text promises a full refund while the original documents stay valid, so the action
     * behind it must keep both true.
     */
    @JvmField val ensureFullRefund: @Composable RowScope.() -> Unit = {
        b("Zajistit celou náhradu; původní doklady ponechat platné")
    }

    /**
     * goBack, goBackThird and goBackAgain render the same "Zpět" text but are separate fields, so
     * each call site keeps its own instance.
     */
    @JvmField val goBackThird: @Composable RowScope.() -> Unit = {
        b("Zpět")
    }

    @JvmField val verifyAndRetryRequest: @Composable RowScope.() -> Unit = {
        b("Ověřit a zopakovat požadavek")
    }

    @JvmField val releaseSeatsAndLeave: @Composable RowScope.() -> Unit = {
        b("Uvolnit místa a odejít")
    }

    @JvmField val bookingBack: @Composable RowScope.() -> Unit = {
        b("← Rezervace")
    }

    @JvmField val verifyPendingAcceptance: @Composable RowScope.() -> Unit = {
        b("Ověřit totožné přijetí")
    }

    @JvmField val confirmAfterCheck: @Composable RowScope.() -> Unit = {
        b("Po kontrole výslovně potvrdit")
    }

    @JvmField val verifyPendingRequest: @Composable RowScope.() -> Unit = {
        b("Ověřit totožnou žádost")
    }

    @JvmField val checkPriceAndLoadSeats: @Composable RowScope.() -> Unit = {
        b("Spočítat cenu a načíst místa")
    }

    @JvmField val goBackAgain: @Composable RowScope.() -> Unit = {
        b("Zpět")
    }

    @JvmField val restoreExactState: @Composable RowScope.() -> Unit = {
        b("Obnovit přesný stav")
    }

    /**
     * The text promises the same saved request is repeated and no money is sent again, so the
     * retry must reuse it, not build a new one.
     */
    @JvmField val repeatSavedRequestAfterCheck: @Composable RowScope.() -> Unit = {
        b("Po kontrole zopakovat stejný uložený požadavek; peníze znovu nepředávat")
    }

    @JvmField val stayHere: @Composable RowScope.() -> Unit = {
        b("Zůstat")
    }

    @JvmField val verifyServerPriceAvailability: @Composable RowScope.() -> Unit = {
        b("Ověřit serverovou cenu a dostupnost")
    }

    @JvmField val openSavedBooking: @Composable RowScope.() -> Unit = {
        b("Otevřít uloženou rezervaci")
    }

    @JvmField val queueFullRequest: @Composable RowScope.() -> Unit = {
        b("Zařadit celý požadavek do fronty")
    }
}
