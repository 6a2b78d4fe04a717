/*
 * Supplies the content for a set of buttons and list items as one class that dispatches on a fixed
 * index. The companion holds one shared instance for each index from 0 to 29. e casts its three
 * untyped arguments and hands them to one of three helpers, which draw a text label, an icon plus
 * a label, or a fixed-size box built from Alignment.Center. Each helper first tests the changed
 * flags and the composer, and then either calls composer.T() or emits its content. Two of the
 * icons are built from path data on first use and kept in static fields.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp


import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.RestoreFromTrash
/**
 * Implements M5.f_2 through e. Because index is a val set at construction, one instance always
 * takes the same branch on every call.
 */
class ActionButtonContent8(@JvmField val index: Int) : M5.f_2 {
    /**
     * A caller must pass the scope type its branch casts to, a v0.n_2 as p2 and a Number as p3, or
     * the cast throws ClassCastException. p3 is narrowed with toInt, so a Long 16 arrives as 16.
     */
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any {
        // Indices 0 to 28 each have their own branch. Index 29, held by closeFallbackTextButton,
        // and any other value such as -1 fall to else, which shows the same text as index 22.
        when (index) {
            // Icon branches pass the icon as a lambda, so sendIcon or keyIcon runs only when
            // iconLabelContent takes its else path. Labels shown next to an icon begin with a
            // space.
            0 -> iconLabelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), { sendIcon() }, " SMS")
            1 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Zru\u0161it")
            2 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Ulo\u017eit integraci")
            3 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Rotovat")
            4 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Rotovat")
            5 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Zru\u0161it")
            6 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Odvolat")
            7 -> iconLabelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), { keyIcon() }, " Vydat kl\u00ed\u010d")
            8 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Odvolat")
            9 -> iconLabelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), { Icons.Filled.DeleteForever }, " Vysypat cel\u00fd spravovateln\u00fd ko\u0161")
            10 -> iconLabelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), { Icons.Filled.RestoreFromTrash }, " Obnovit")
            11 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Ano, trvale vysypat")
            12 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "M\u00e1m bezpe\u010dn\u011b ulo\u017eeno")
            13 -> iconLabelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), { Icons.Filled.Add }, " Nov\u00e1 integrace")
            14 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Zru\u0161it")
            15 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "\u2190 P\u0159ehled integrac\u00ed")
            16 -> iconLabelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), { Icons.Filled.ContentCopy }, " Kop\u00edrovat")
            // This is the only branch that calls loadingItemContent, and it casts p1 to
            // LazyItemScope instead of RowScope.
            17 -> loadingItemContent(p1 as LazyItemScope, p2 as v0.n_2, (p3 as Number).toInt())
            18 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Na\u010d\u00edst star\u0161\u00ed")
            19 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Na\u010d\u00edst star\u0161\u00ed zpr\u00e1vy")
            20 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Ulo\u017eit")
            21 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Odebrat p\u00e1smo")
            22 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Zav\u0159\u00edt")
            23 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "P\u0159idat p\u00e1smo")
            24 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "P\u0159edchoz\u00ed")
            25 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Odpov\u011bd\u011bt")
            // p1 is cast to LazyItemScope but passed to labelContent, whose scope parameter is
            // Any, so only the cast checks the type.
            26 -> labelContent(p1 as LazyItemScope, p2 as v0.n_2, (p3 as Number).toInt(), "V tomto p\u0159ehledu nejsou \u017e\u00e1dn\u00e9 zpr\u00e1vy.")
            27 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Zp\u011bt na emaily")
            28 -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Poslat email")
            else -> labelContent(p1 as RowScope, p2 as v0.n_2, (p3 as Number).toInt(), "Zav\u0159\u00edt")
        }
        // Reached after whichever branch ran, so every index returns y5.p_2.a.
        return y5.p_2.a
    }

    /**
     * Emits a single s0.H3_2.b call carrying label and composer. The trailing constants are passed
     * unchanged on every call.
     */
    private fun labelContent(scope: Any, composer: v0.n_2, changed: Int, label: String) {
        // Skip when the composer reports nothing changed.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            s0.H3_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                131070)
        }
    }

    private fun iconLabelContent(scope: Any, composer: v0.n_2, changed: Int, icon: () -> androidx.compose.ui.graphics.vector.ImageVector, label: String) {
        // The test needs bit 4 set and bit 0 clear in changed. For 16, 16 and 0x11 gives 16, so
        // composer.C() is consulted. For 17 the result is 17 and for 0 it is 0, so both go
        // straight to the else path.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // icon() is invoked here each time the else path runs. For sendIcon and keyIcon the
            // cached vector keeps repeat calls from rebuilding paths. The icon is emitted before
            // the label.
            s0.U0_2.a(icon(), null, null, 0L, composer, 48, 12)
            s0.H3_2.b(label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                131070)
        }
    }

    private fun loadingItemContent(scope: LazyItemScope, composer: v0.n_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // The box fills the full width at 180 dp high, and its measure policy is built from
            // Alignment.Center and false.
            val modifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f).height(180.dp)
            val measurePolicy = c0.p_2.d(androidx.compose.ui.Alignment.Center, false)
            // The hash and the local map are read before composer.d0(), so the later check
            // compares N() against the value seen on entry.
            val compositeKeyHash = composer.P
            val localMap = composer.n()
            val materialized = H0.a_2.c(modifier, composer)
            val factory = g1.k_2.b
            composer.d0()
            // composer.O chooses between m(factory), given g1.k_2.b, and n0().
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.n0()
            }
            v0.b_2.A(g1.k_2.f, measurePolicy, composer)
            v0.b_2.A(g1.k_2.e, localMap, composer)
            val setCompositeKeyHash = g1.k_2.g
            // The hash write runs when composer.O is true or when N() differs from the hash read
            // on entry. Otherwise it is skipped.
            if (composer.O || composer.N() != compositeKeyHash) {
                A.e.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            v0.b_2.A(g1.k_2.d, materialized, composer)
            // s0.M1.a is the only child. It is emitted after the materialized modifier is set and
            // before the closing composer.q(true).
            s0.M1.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
            composer.q(true)
        }
    }

    // Built on first use and cached.
    private fun sendIcon(): androidx.compose.ui.graphics.vector.ImageVector {
        // Z3.z4_2.a acts as the cache: null means the icon is not built yet, and every call after
        // the first build returns the stored vector.
        var icon: androidx.compose.ui.graphics.vector.ImageVector? = Z3.z4_2.a
        if (icon == null) {
            val builder = U0.e("Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = U0.G_2.a
            val fill = O0.M_2(O0.r_2.b)
            // The capacity of 32 is only a starting size, and seven nodes are added.
            val nodes = java.util.ArrayList<Any>(32)
            // The outline runs from (2.01, 21) to (23, 12), then to (2.01, 3) and (2, 10). The two
            // relative steps then reach (17, 12) and (2, 14), and Close joins back to the start.
            nodes.add(androidx.compose.ui.graphics.vector.PathNode.MoveTo(2.01f, 21.0f))
            nodes.add(androidx.compose.ui.graphics.vector.PathNode.LineTo(23.0f, 12.0f))
            nodes.add(androidx.compose.ui.graphics.vector.PathNode.LineTo(2.01f, 3.0f))
            nodes.add(androidx.compose.ui.graphics.vector.PathNode.LineTo(2.0f, 10.0f))
            nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(15.0f, 2.0f))
            nodes.add(androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-15.0f, 2.0f))
            nodes.add(androidx.compose.ui.graphics.vector.PathNode.Close)
            @Suppress("UNCHECKED_CAST")
            U0.e.a(builder, nodes as List<Nothing>, 0, fill)
            icon = builder.b()
            // The vector is stored after builder.b(), so later calls skip the whole build.
            Z3.z4_2.a = icon
        }
        return icon
    }

    // Built on first use and cached.
    private fun keyIcon(): androidx.compose.ui.graphics.vector.ImageVector {
        // Uses the same caching scheme as sendIcon but with its own field, Z3.N3_2.a, so the two
        // icons never overwrite each other.
        var icon: androidx.compose.ui.graphics.vector.ImageVector? = Z3.N3_2.a
        if (icon == null) {
            val builder = U0.e("Filled.Key", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = U0.G_2.a
            val fill = O0.M_2(O0.r_2.b)
            // The path data is given as calls on A.v0_2, and path.a is what reaches U0.e.a
            // together with the fill.
            val path = A.v0_2(2)
            path.n(21.0f, 10.0f)
            path.k(-8.35f)
            path.g(11.83f, 7.67f, 9.61f, 6.0f, 7.0f, 6.0f)
            path.h(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f)
            path.p(2.69f, 6.0f, 6.0f, 6.0f)
            path.h(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f)
            path.j(13.0f)
            path.m(2.0f, 2.0f)
            path.m(2.0f, -2.0f)
            path.m(2.0f, 2.0f)
            path.m(4.0f, -4.04f)
            path.l(21.0f, 10.0f)
            path.e()
            // A second run of calls starts at (7, 15) after path.e(), and both runs are passed
            // together in path.a.
            path.n(7.0f, 15.0f)
            path.h(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f)
            path.h(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f)
            path.p(3.0f, 1.35f, 3.0f, 3.0f)
            path.g(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f)
            path.e()
            U0.e.a(builder, path.a, 0, fill)
            icon = builder.b()
            Z3.N3_2.a = icon
        }
        return icon
    }

    /**
     * Each field name only labels an instance. The index passed to the constructor is what decides
     * the content.
     */
    companion object {
        @JvmField
        val sendSmsButton: ActionButtonContent8 = ActionButtonContent8(0)

        @JvmField
        val cancelTextButton: ActionButtonContent8 = ActionButtonContent8(1)

        @JvmField
        val saveIntegrationButton: ActionButtonContent8 = ActionButtonContent8(2)

        @JvmField
        val rotateOutlinedButton: ActionButtonContent8 = ActionButtonContent8(3)

        /**
         * Indices 3 and 4 render identical content.
         */
        @JvmField
        val rotateButton: ActionButtonContent8 = ActionButtonContent8(4)

        @JvmField
        val dismissTextButton: ActionButtonContent8 = ActionButtonContent8(5)

        @JvmField
        val revokeTextButton: ActionButtonContent8 = ActionButtonContent8(6)

        @JvmField
        val issueKeyButton: ActionButtonContent8 = ActionButtonContent8(7)

        /**
         * Indices 6 and 8 render identical content.
         */
        @JvmField
        val revokeButton: ActionButtonContent8 = ActionButtonContent8(8)

        @JvmField
        val emptyBinOutlinedButton: ActionButtonContent8 = ActionButtonContent8(9)

        /**
         * Index 10 shows the RestoreFromTrash icon next to its label.
         */
        @JvmField
        val refreshButton: ActionButtonContent8 = ActionButtonContent8(10)

        @JvmField
        val confirmPermanentEmptyButton: ActionButtonContent8 = ActionButtonContent8(11)

        @JvmField
        val savedSafelyButton: ActionButtonContent8 = ActionButtonContent8(12)

        @JvmField
        val newIntegrationButton: ActionButtonContent8 = ActionButtonContent8(13)

        /**
         * Index 14 shows the same label as indices 1 and 5.
         */
        @JvmField
        val cancelTextButtonB: ActionButtonContent8 = ActionButtonContent8(14)

        @JvmField
        val backToOverviewTextButton: ActionButtonContent8 = ActionButtonContent8(15)

        @JvmField
        val copyButton: ActionButtonContent8 = ActionButtonContent8(16)

        /**
         * Index 17 requires a LazyItemScope as p1.
         */
        @JvmField
        val loadingItem: ActionButtonContent8 = ActionButtonContent8(17)

        @JvmField
        val loadOlderOutlinedButton: ActionButtonContent8 = ActionButtonContent8(18)

        @JvmField
        val loadOlderMessagesOutlinedButton: ActionButtonContent8 = ActionButtonContent8(19)

        @JvmField
        val saveButton: ActionButtonContent8 = ActionButtonContent8(20)

        @JvmField
        val removeBandTextButton: ActionButtonContent8 = ActionButtonContent8(21)

        @JvmField
        val closeTextButton: ActionButtonContent8 = ActionButtonContent8(22)

        @JvmField
        val addBandTextButton: ActionButtonContent8 = ActionButtonContent8(23)

        @JvmField
        val previousOutlinedButton: ActionButtonContent8 = ActionButtonContent8(24)

        @JvmField
        val replyButton: ActionButtonContent8 = ActionButtonContent8(25)

        /**
         * Index 26 also requires a LazyItemScope as p1, even though it renders only text.
         */
        @JvmField
        val emptyMessagesItem: ActionButtonContent8 = ActionButtonContent8(26)

        @JvmField
        val backToEmailsTextButton: ActionButtonContent8 = ActionButtonContent8(27)

        @JvmField
        val sendEmailButton: ActionButtonContent8 = ActionButtonContent8(28)

        /**
         * Index 29 has no branch of its own and takes the else path.
         */
        @JvmField
        val closeFallbackTextButton: ActionButtonContent8 = ActionButtonContent8(29)
    }
}
