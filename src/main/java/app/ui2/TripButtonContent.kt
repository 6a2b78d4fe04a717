/*
 * Draws one of a fixed set of button labels or layout elements, chosen by an integer index, as a
 * function that takes a scope, a composer of type n_2 and a changed bit mask. Each instance holds
 * only its index. invoke first checks the changed mask and composer.C(), and may return early
 * after composer.T(). Otherwise a when on the index does one of three things: it calls s0.H3_2.b
 * with a fixed Czech string, calls s0.M1.c with a full-width modifier, or calls c0.c_2.d with a 24
 * dp height modifier. The companion builds one shared instance for each index from 0 to 29, and
 * invoke never reads the scope argument.
 */
package app.ui2

import v0.n_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

/**
 * Function3 is implemented directly, so an instance can be passed wherever a three-argument
 * function with these parameter types is expected. Its only state is index, fixed at construction,
 * so one instance gives the same branch on every call and can be reused freely.
 */
class TripButtonContent(
    @JvmField val index: Int,
) : Function3<Any?, n_2, Int, Unit> {
    /**
     * changed is used only in the skip test below, and every callee gets the same literal 6 no
     * matter what changed holds. Labels and modifiers are built anew on each call that is not
     * skipped.
     */
    override fun invoke(scope: Any?, composer: n_2, changed: Int) {
        // Nothing changed and the composer can skip: reuse the previous output
        if ((changed and 0x11) == 16 && composer.C()) {
            // Reached only when changed masked with 0x11 equals 16, meaning bit 0x10 is set and
            // bit 0x01 is clear, and composer.C() returned true. For example, changed 0x10 gives
            // 16 and may skip, while 0x11 gives 17 and 0x00 gives 0, so both of those go on to the
            // when. Because && short-circuits, C() is not called at all when the mask test fails.
            composer.T()
            // Returning here means no branch below runs, so nothing new is passed to H3_2.b, M1.c
            // or c_2.d for this call.
            return
        }
        // The branch depends only on index: 0, 1, 3 to 6 and 9 to 28 give a text label, and 8
        // gives the c_2.d element. Negative numbers have no branch either, so they reach else just
        // like 29 and above do.
        when (index) {
            // Every label branch passes the literal string first and then the same fixed values,
            // with composer in the same position. Only the string differs, so adding a label means
            // copying one of these calls and changing its text.
            0 -> s0.H3_2.b(
                "Zobrazit soukromé obrázky návrhu",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            // Index 1, exposed as OPEN_PRICE_LIST, has the same call shape as index 0. The text is
            // a constant here, so changing what the button shows means editing this literal.
            1 -> s0.H3_2.b(
                "Otevřít a upravit aktuální ceník",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            // Indices 2 and 7, and every index not listed (29 and above), draw this same element
            // instead of a label, with a modifier built from androidx.compose.ui.Modifier and 1.0f.
            2 -> s0.M1.c(
                androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
                0L,
                0L,
                0,
                0.0f,
                composer,
                6,
            )

            // The label branches are not contiguous: indices 2, 7 and 8 sit between them, which
            // keeps the numbers in line with the companion constants that share this order.
            3 -> s0.H3_2.b(
                "Převzít nové ceny",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            // Index 4 backs OPEN_LINE_CALENDAR_TRIPS; like the other labels, it depends on nothing
            // but the composer and the literal.
            4 -> s0.H3_2.b(
                "Otevřít linku, kalendář a spoje",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            // Index 5 backs LOAD_SAVED_VERSION, and index 6 right after it backs
            // USE_CURRENT_SOURCES.
            5 -> s0.H3_2.b(
                "Načíst aktuální uloženou verzi",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            6 -> s0.H3_2.b(
                "Použít aktuální podklady",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            // Index 7 repeats the index 2 call exactly, with the same modifier and arguments, so
            // FIRST_PROGRESS_ITEM and SECOND_PROGRESS_ITEM draw the same output. A change meant
            // for only one of them must be made in just that branch.
            7 -> s0.M1.c(
                androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
                0L,
                0L,
                0,
                0.0f,
                composer,
                6,
            )

            // Index 8 is the only branch using c0.c_2.d, with a modifier built from androidx.compose.ui.Modifier and
            // 24 rather than 1.0f.
            8 -> c0.c_2.d(
                androidx.compose.ui.Modifier.height(24.dp),
                composer
            )

            // Index 9 starts the second run of labels, which goes on without gaps up to index 28.
            9 -> s0.H3_2.b(
                "Vybrat stanici",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            10 -> s0.H3_2.b(
                "Otevřít správu trasy",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            11 -> s0.H3_2.b(
                "Přiřadit vybranou stanici",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            12 -> s0.H3_2.b(
                "Znovu porovnat na serveru",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            // The same string is also passed to ButtonLabel for the companion's extraButton, which
            // is not an instance of this class and so never goes through this when.
            13 -> s0.H3_2.b(
                "Další",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            14 -> s0.H3_2.b(
                "Uložit rozpracovanou trasu",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            15 -> s0.H3_2.b(
                "Otevřít dokončenou trasu",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            16 -> s0.H3_2.b(
                "Ponechat",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            // Index 17 shows a different literal from index 13, although NEXT and NEXT_STEP have
            // similar names, so each must be edited separately.
            17 -> s0.H3_2.b(
                "Další krok",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            // Index 18 (PREVIOUS) and index 27 (PREVIOUS_STEP) are likewise separate branches with
            // their own literals.
            18 -> s0.H3_2.b(
                "Předchozí",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            19 -> s0.H3_2.b(
                "Spočítat náhled na serveru",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            20 -> s0.H3_2.b(
                "Převzít trasu",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            21 -> s0.H3_2.b(
                "Změnit síť",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            22 -> s0.H3_2.b(
                "Dokončit a uložit trasu",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            23 -> s0.H3_2.b(
                "Otevřít rozpracovaný editor",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            24 -> s0.H3_2.b(
                "Potvrdit",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            25 -> s0.H3_2.b(
                "Hledat / obnovit na serveru",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            // Index 26 backs BACK.
            26 -> s0.H3_2.b(
                "Zpět",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            27 -> s0.H3_2.b(
                "Předchozí krok",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            // Index 28 is the last label. Index 29, used by THIRD_PROGRESS_ITEM, has no branch of
            // its own and reaches else.
            28 -> s0.H3_2.b(
                "Znovu ověřit přístup",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                6,
                0,
                131070
            )

            else -> s0.M1.c(
                androidx.compose.ui.Modifier.fillMaxWidth(1.0f),
                0L,
                0L,
                0,
                0.0f,
                composer,
                6,
            )
        }
    }

    /**
     * Holds one shared instance for each index from 0 to 29, in order. The branch comes only from
     * the number passed in, so renumbering a constant changes what that name draws without any
     * compile error.
     */
    companion object {
        @JvmField val SHOW_PRIVATE_DESIGN_IMAGES = TripButtonContent(0)
        @JvmField val OPEN_PRICE_LIST = TripButtonContent(1)
        /**
         * FIRST_PROGRESS_ITEM, SECOND_PROGRESS_ITEM and THIRD_PROGRESS_ITEM all end in the same
         * M1.c call: the first two through their own branches, the third through else.
         */
        @JvmField val FIRST_PROGRESS_ITEM = TripButtonContent(2)
        @JvmField val ADOPT_NEW_PRICES = TripButtonContent(3)
        @JvmField val OPEN_LINE_CALENDAR_TRIPS = TripButtonContent(4)
        @JvmField val LOAD_SAVED_VERSION = TripButtonContent(5)
        @JvmField val USE_CURRENT_SOURCES = TripButtonContent(6)
        @JvmField val SECOND_PROGRESS_ITEM = TripButtonContent(7)
        /**
         * SPACER_ITEM, at index 8, is the only constant that reaches the c0.c_2.d branch with its
         * 24 dp height modifier.
         */
        @JvmField val SPACER_ITEM = TripButtonContent(8)
        @JvmField val SELECT_STATION = TripButtonContent(9)
        @JvmField val OPEN_ROUTE_MANAGEMENT = TripButtonContent(10)
        @JvmField val ASSIGN_SELECTED_STATION = TripButtonContent(11)
        @JvmField val COMPARE_AGAIN_ON_SERVER = TripButtonContent(12)
        /**
         * NEXT at 13 and NEXT_STEP at 17 are different instances with different literals.
         */
        @JvmField val NEXT = TripButtonContent(13)
        @JvmField val SAVE_ROUTE_DRAFT = TripButtonContent(14)
        @JvmField val OPEN_FINISHED_ROUTE = TripButtonContent(15)
        @JvmField val KEEP = TripButtonContent(16)
        @JvmField val NEXT_STEP = TripButtonContent(17)
        @JvmField val PREVIOUS = TripButtonContent(18)
        @JvmField val COMPUTE_PREVIEW_ON_SERVER = TripButtonContent(19)
        @JvmField val ADOPT_ROUTE = TripButtonContent(20)
        @JvmField val CHANGE_NETWORK = TripButtonContent(21)
        @JvmField val FINISH_AND_SAVE_ROUTE = TripButtonContent(22)
        @JvmField val OPEN_DRAFT_EDITOR = TripButtonContent(23)
        @JvmField val CONFIRM = TripButtonContent(24)
        @JvmField val SEARCH_ON_SERVER = TripButtonContent(25)
        @JvmField val BACK = TripButtonContent(26)
        @JvmField val PREVIOUS_STEP = TripButtonContent(27)
        /**
         * VERIFY_ACCESS_AGAIN, at index 28, is the highest index that has an explicit label
         * branch.
         */
        @JvmField val VERIFY_ACCESS_AGAIN = TripButtonContent(28)
        /**
         * Index 29 relies on the else branch, so adding an explicit branch for 29 later would
         * change what this constant draws.
         */
        @JvmField val THIRD_PROGRESS_ITEM = TripButtonContent(29)
        /** SessionKeys' user key button; its text is given nowhere (guess). */
        @JvmField val extraButton: Any = ButtonLabel("Další")
    }
}
