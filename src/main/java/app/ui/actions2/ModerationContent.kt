/*
 * Holds fixed Compose content lambdas for the volunteer moderation screens, each taking a composer
 * n_2 and a changed-flags Int. Each lambda passes one Czech string to H3_2.b, except two:
 * SPACER_ITEM passes only a height, and ADD_POSITION_BUTTON adds an icon call before its text.
 * Every one uses the same guard. It makes its calls unless changed masked with 17 is exactly 16
 * and composer.C() returns true, and in that case it calls composer.T() instead. LazyItemScope
 * values need a lazy-list item receiver and RowScope values need a row receiver. Each is a
 * top-level val, so one lambda instance is reused on every use.
 */
package app.ui.actions2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import s0.H3_2
import s0.O3_2
import s0.P3_2
import s0.Q1
import s0.U0_2
import v0.n_2
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

// Content lambdas for the volunteer screens; each one skips when its inputs did not change.

val EMPTY_OFFERS_ITEM: LazyItemScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        // Worked guard: changed = 16 gives 16 and 17 = 16, so this runs only when composer.C() is
        // false. Changed = 0 or 17 gives 0 or 17, which is not 16, so it always runs. The text
        // says the association has no offer yet.
        H3_2.b(
            "Spolek zatím nemá žádnou nabídku.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
        )
    } else {
        // Reached only when the masked flags are exactly 16 and composer.C() is true; composer.T()
        // is then the only call.
        composer.T()
    }
}

/**
 * Has no text. It passes only a Modifier of fixed 8 dp height and the composer to c0.c_2.d, with
 * no flag integers.
 */
val SPACER_ITEM: LazyItemScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        c0.c_2.d(
            Modifier.height(8f.dp),
            composer
        )
    } else {
        composer.T()
    }
}

/**
 * Like every RowScope value here, it can only be invoked with a RowScope receiver. Its text means
 * keep the application.
 */
val KEEP_LOGIN_BUTTON: RowScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        H3_2.b(
            "Ponechat přihlášku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
        )
    } else {
        composer.T()
    }
}

/**
 * Holds no click handling; only the text "Odeslat" (send) and the composer are passed.
 */
val SEND_BUTTON: RowScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        H3_2.b(
            "Odeslat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
        )
    } else {
        composer.T()
    }
}

/**
 * Despite the name, the text reads "lift the ban".
 */
val CANCEL_ORDER_BUTTON: RowScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        H3_2.b(
            "Zrušit zákaz", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
        )
    } else {
        composer.T()
    }
}

val LOGOUT_BUTTON: RowScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        H3_2.b(
            "Odhlásit se", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
        )
    } else {
        composer.T()
    }
}

val FILTER_BUTTON: RowScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        H3_2.b(
            "Filtrovat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
        )
    } else {
        composer.T()
    }
}

/**
 * The argument list wraps differently but matches the other single-text calls, ending in 6, 0,
 * 131070.
 */
val NO_FILTER_MATCH_ITEM: LazyItemScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        H3_2.b(
            "Žádná zveřejněná nabídka neodpovídá filtru.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 131070
        )
    } else {
        composer.T()
    }
}

/**
 * Makes two calls in order inside the same row, U0_2.a with the Material Add icon and then H3_2.b.
 */
val ADD_POSITION_BUTTON: RowScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        U0_2.a(
            Icons.Filled.Add,
            null,
            null,
            0L,
            composer,
            48,
            12
        )
        // This is the only text call given a Modifier: 6 dp start padding. Its trailing integers
        // are 54 and 131068 rather than 6 and 131070.
        H3_2.b(
            "Přidat pozici",
            Modifier.padding(start = 6f.dp),
            0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 54, 0, 131068
        )
    } else {
        composer.T()
    }
}

/**
 * The text says no application has arrived yet.
 */
val NO_LOGIN_ITEM: LazyItemScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        H3_2.b(
            "Zatím nepřišla žádná přihláška.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
        )
    } else {
        composer.T()
    }
}

/**
 * The text means record a no-show.
 */
val RECORD_ABSENCE_BUTTON: RowScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        H3_2.b(
            "Evidovat nedostavení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
        )
    } else {
        composer.T()
    }
}

val NO_MESSAGES_ITEM: LazyItemScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        H3_2.b(
            "Chat zatím neobsahuje žádné zprávy.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
        )
    } else {
        composer.T()
    }
}

val SAVE_CHAT_SETTINGS_BUTTON: RowScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        H3_2.b(
            "Uložit nastavení chatu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
        )
    } else {
        composer.T()
    }
}

val NOTIFICATIONS_ITEM: LazyItemScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        // Same Q1.f arguments (null, 0f, 0L, 0, 7) as in LAST_MESSAGES_ITEM, and in both it is
        // called before the text.
        Q1.f(
            null,
            0f,
            0L,
            composer,
            0,
            7
        )
        // The fifteenth argument is field g of composer.l(P3_2.a) cast to O3_2; a value that is
        // not an O3_2 throws ClassCastException. With that slot filled, the last integer is 65534,
        // not 131070.
        H3_2.b(
            "Nevyřízená hlášení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.l(P3_2.a) as O3_2).g,
            composer, 6, 0, 65534
        )
    } else {
        composer.T()
    }
}

val LAST_MESSAGES_ITEM: LazyItemScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        Q1.f(
            null,
            0f,
            0L,
            composer,
            0,
            7
        )
        // Same header pattern as NOTIFICATIONS_ITEM, differing only in the text, which means
        // latest messages.
        H3_2.b(
            "Poslední zprávy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.l(P3_2.a) as O3_2).g,
            composer, 6, 0, 65534
        )
    } else {
        composer.T()
    }
}

val CLOSE_BUTTON: RowScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        H3_2.b(
            "Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
        )
    } else {
        composer.T()
    }
}

val RESOLVE_REPORT_BUTTON: RowScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        H3_2.b(
            "Vyřídit hlášení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
        )
    } else {
        composer.T()
    }
}

/**
 * Plain "Zrušit" (cancel), unlike CANCEL_ORDER_BUTTON, whose text lifts a ban.
 */
val CANCEL_BUTTON: RowScope.(n_2, Int) -> Unit = { composer, changed ->
    if ((changed and 17) != 16 || !composer.C()) {
        H3_2.b(
            "Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 131070
        )
    } else {
        composer.T()
    }
}
