/*
 * Holds thirty shared function objects, each fixed to one index by the companion, whose invoke
 * uses that index to pick one hard-coded text call. Every branch casts its first argument to the
 * scope type it expects, its second to v0.n_2 and its third to a Number. The low bits of that
 * Number decide whether the text call runs at all. Indices 0 to 28 each have their own branch, and
 * every other value, 29 included, falls to the else branch. An instance keeps no state beyond its
 * index, and invoke returns Unit whichever branch ran.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Composable text content for list items and button labels; [index] selects which one is drawn. */
class TextContent(@JvmField val index: Int) : (Any?, Any?, Any?) -> Any? {

    // Each branch skips drawing when the composer reports that nothing changed.
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Nothing range-checks index: the when matches 0 through 28 exactly, and any other value,
        // negative or large, takes the else branch.
        when (index) {
            // Index 0, used by REQUESTS_HEADER, is the only branch that gives the text call a
            // modifier, a top padding of 10 dp.
            0 -> {
                // Branches 0, 2, 7, 10 and 11 expect a lazy list item scope, so these instances
                // can only be used inside list item content; the others expect the RowScope scope
                // used for button labels.
                scope as LazyItemScope
                // The cast throws if the second argument is null or any type other than v0.n_2,
                // and every branch repeats it.
                val composer = composerArg as v0.n_2
                // Any Number is accepted; toInt keeps only the low 32 bits, so a Long of
                // 0x100000010 becomes 16 and passes the bit test below.
                val intValue = (changedArg as Number).toInt()
                // The mask keeps bits 0x10 and 0x01 and requires 0x10 alone: 16 gives 16 and the
                // C() check follows, while 17 gives 17 and 0 gives 0, and both of those go
                // straight to the else path. Because of the short-circuiting &&, C() is called
                // only when the bit test holds.
                if ((intValue and 0x11) == 16 && composer.C()) {
                    // Taken only when both checks hold, and then this branch makes no text call
                    // for this invocation.
                    composer.T()
                } else {
                    // Only branches 0 and 7 make this s0.Q1.f call, and both make it before the
                    // text call with the same arguments, composer fourth.
                    s0.Q1.f(null, 0.0f, 0L, composer, 0, 7)
                    // Field h of the looked-up object is passed as the last value before composer;
                    // branch 7 reads g from the same lookup, and every other branch passes null in
                    // that slot.
                    val style = (composer.l(s0.P3_2.a) as s0.O3_2).h
                    // Its trailing 54, 0, 65532 differ from the 6, 0, 131070 of the plain
                    // branches; branches with the same argument shape share the same trailing
                    // numbers, so copy them from a matching branch when changing arguments.
                    s0.H3_2.b("Žádosti a rozesílky",
                            androidx.compose.ui.Modifier.padding(top = 10f.dp), 0L, 0L,
                            null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 54, 0, 65532)
                }
            }
            // Index 1, CANCEL, makes the same call as index 28, CANCEL_ALTERNATE, so the two
            // constants render identically here.
            1 -> {
                // Unlike branch 0, this cast needs a RowScope and throws for any other scope, null
                // included.
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070)
                }
            }
            // Index 2, NO_PROMOTION_CONTACTS, is a plain text call but still needs a
            // LazyItemScope, unlike the RowScope labels around it.
            2 -> {
                scope as LazyItemScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Zatím tu není žádný propagační kontakt.", null, 0L, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }
            // Index 3, REJECT, is a RowScope label with the plain trailing numbers 6, 0, 131070.
            3 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Zamítnout", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                }
            }
            // Index 4, QR_PNG, has the same argument shape as index 6, JPG_IMAGE, and the two
            // differ only in their text.
            4 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("QR PNG", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070)
                }
            }
            // Index 5, PAUSE, and index 8, ACTIVATE, are separate branches that differ only in
            // their text.
            5 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Pozastavit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                }
            }
            6 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Obrázek JPG", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                }
            }
            // Index 7, PROMOTION_HISTORY_HEADER, needs a LazyItemScope and, like branch 0, runs
            // the s0.Q1.f call first.
            7 -> {
                scope as LazyItemScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.Q1.f(null, 0.0f, 0L, composer, 0, 7)
                    // There is no modifier here, only the g style, so the trailing numbers are 6,
                    // 0, 65534 rather than branch 0's 54, 0, 65532.
                    s0.H3_2.b("Historie propagace", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            (composer.l(s0.P3_2.a) as s0.O3_2).g, composer, 6, 0, 65534)
                }
            }
            8 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Aktivovat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                }
            }
            // Index 9, DELETE, makes exactly the same call as index 19, DELETE_OUTLINED; nothing
            // in this class tells the two apart.
            9 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Smazat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070)
                }
            }
            // Index 10, NO_PROMOTIONS, and index 11, NO_EVENT_PROMOTIONS, both need a
            // LazyItemScope, and passing a RowScope throws at the cast.
            10 -> {
                scope as LazyItemScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Zatím tu není žádná propagace.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 6, 0, 131070)
                }
            }
            // Index 11 is the last branch expecting a LazyItemScope; every branch from 12 on, and
            // the else branch, casts to RowScope.
            11 -> {
                scope as LazyItemScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Zatím nebyla zadaná žádná propagace této akce.", null, 0L, 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
            }
            // Indices 12 to 15 (PAST_DATES, CURRENT_DATES, PREVIOUS_DATES, NEXT_DATES) are four
            // separate branches with the plain argument shape.
            12 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Proběhlé termíny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                }
            }
            13 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Aktuální termíny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                }
            }
            14 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Předchozí termíny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                }
            }
            15 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Další termíny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                }
            }
            // Index 16, HEADING, is a RowScope label like its neighbours; it passes no style, so
            // it keeps the plain trailing numbers.
            16 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Nadpis", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070)
                }
            }
            17 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070)
                }
            }
            18 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Nahrát do knihovny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 131070)
                }
            }
            // Index 19, DELETE_OUTLINED, has a call that copies branch 9's, so a change to one
            // delete label does not reach the other.
            19 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Smazat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070)
                }
            }
            // Indices 20 to 22 (PHOTO, LIST, VARIABLES) are plain RowScope labels with identical
            // argument shape.
            20 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Foto", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070)
                }
            }
            21 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Seznam", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070)
                }
            }
            22 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Proměnné", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                }
            }
            23 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Only this label passes a FontWeight in the fifth position, and its
                    // flag arguments change to 196614 and 131038 to match; the italic label in the
                    // next branch passes nothing there.
                    s0.H3_2.b("B", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            196614, 0, 131038)
                }
            }
            // Index 24, ITALIC, keeps the plain 6, 0, 131070 and passes no style; apart from its
            // text, no argument here differs from the plain labels.
            24 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("I", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070)
                }
            }
            // Index 25, INSERT, is separate from INSERT_LINK, which reaches the else branch and
            // shows a different, longer text.
            25 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Vložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070)
                }
            }
            // Indices 26 and 27 (PREVIEW, DISCARD_CHANGES) follow the plain shape, and only their
            // text differs.
            26 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Náhled", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070)
                }
            }
            27 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Zrušit změny", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                }
            }
            // Index 28, CANCEL_ALTERNATE, is the highest index with its own branch, and its call
            // matches branch 1 exactly.
            28 -> {
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            6, 0, 131070)
                }
            }
            else -> {
                // This branch is reached by index 29, INSERT_LINK, and equally by any value
                // outside 0 to 28, such as -1 or 30. A new constant therefore needs its own branch
                // above this one, or it shows this text; the cast here is to RowScope.
                scope as RowScope
                val composer = composerArg as v0.n_2
                val intValue = (changedArg as Number).toInt()
                if ((intValue and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Vložit odkaz", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 6, 0, 131070)
                }
            }
        }
        // Returns Unit after whichever branch ran; a failed cast above throws instead, so nothing
        // is returned then.
        return Unit
    }

    /**
     * Each constant is one shared instance fixed to an index; since only the index picks the
     * branch, renumbering a constant or reordering branches changes which text it shows.
     */
    companion object {
        /**
         * The LazyItemScope instances are this one, NO_PROMOTION_CONTACTS,
         * PROMOTION_HISTORY_HEADER, NO_PROMOTIONS and NO_EVENT_PROMOTIONS; every other constant
         * casts its scope to RowScope.
         */
        @JvmField val REQUESTS_HEADER = TextContent(0)
        @JvmField val CANCEL = TextContent(1)
        @JvmField val NO_PROMOTION_CONTACTS = TextContent(2)
        @JvmField val REJECT = TextContent(3)
        @JvmField val QR_PNG = TextContent(4)
        @JvmField val PAUSE = TextContent(5)
        @JvmField val JPG_IMAGE = TextContent(6)
        @JvmField val PROMOTION_HISTORY_HEADER = TextContent(7)
        @JvmField val ACTIVATE = TextContent(8)
        @JvmField val DELETE = TextContent(9)
        @JvmField val NO_PROMOTIONS = TextContent(10)
        @JvmField val NO_EVENT_PROMOTIONS = TextContent(11)
        @JvmField val PAST_DATES = TextContent(12)
        @JvmField val CURRENT_DATES = TextContent(13)
        @JvmField val PREVIOUS_DATES = TextContent(14)
        @JvmField val NEXT_DATES = TextContent(15)
        @JvmField val HEADING = TextContent(16)
        @JvmField val CLOSE = TextContent(17)
        @JvmField val UPLOAD_TO_LIBRARY = TextContent(18)
        /**
         * Same text and arguments as DELETE at index 9, despite the different name.
         */
        @JvmField val DELETE_OUTLINED = TextContent(19)
        @JvmField val PHOTO = TextContent(20)
        @JvmField val LIST = TextContent(21)
        @JvmField val VARIABLES = TextContent(22)
        @JvmField val BOLD = TextContent(23)
        @JvmField val ITALIC = TextContent(24)
        @JvmField val INSERT = TextContent(25)
        @JvmField val PREVIEW = TextContent(26)
        @JvmField val DISCARD_CHANGES = TextContent(27)
        /**
         * Same text and arguments as CANCEL at index 1.
         */
        @JvmField val CANCEL_ALTERNATE = TextContent(28)
        /**
         * Index 29 has no when branch of its own; it reaches the else branch, which shows its
         * text.
         */
        @JvmField val INSERT_LINK = TextContent(29)
    }
}
