/*
 * Produces one piece of composable content chosen by kind, with isAlternate choosing between two
 * label texts or two widgets within that kind. invoke receives a v0.n_2 composer as p1 and a
 * numeric flags value as p2. Every arm first tests the low two bits of p2 together with
 * composer.C(), and calls composer.T() instead of emitting anything when that test passes. Most
 * arms pass a single string to s0.H3_2.b; kinds 3, 7 and 9 pass icons or a widget, and kind 4
 * builds a padded container holding an icon, a spacer call and a text. Both constructor fields are
 * read-only, so one instance yields the same arm on every call.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Mail

/**
 * Implements Function2 with untyped parameters, so callers must pass a v0.n_2 first and a Number
 * second, or the casts inside invoke throw ClassCastException.
 */
class ModerationDialogContent(
    @JvmField val isAlternate: Boolean,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Every arm returns Unit, so the returned value carries no data; only the calls made on the
     * composer have an effect.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kinds 0 and 1 share this string as the fallback when isAlternate is false.
        val optionalNoteLabel = "Pozn\u00e1mka (voliteln\u00e1)"
        // The Modifier companion starts each modifier chain below. For example, kind 4 extends it
        // with fillMaxWidth(1.0f) and then padding(22.dp).
        val modifier = androidx.compose.ui.Modifier
        val arg0 = Unit
        // Any kind other than 0 through 11, such as 12 or -1, reaches the final else arm.
        when (kind) {
            0 -> {
                val composer = p1 as v0.n_2
                // Nothing changed and the composer may skip: jump to the end of the group
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // The run of nulls, zeros and false fills the positional parameters of
                    // s0.H3_2.b, so only the text and the composer vary. The trailing 131070 is
                    // shared by every text-only arm, while kind 4 passes 65534 and kind 6 passes
                    // 131068.
                    s0.H3_2.b(
                        if (isAlternate) "Zp\u016fsob vy\u0159\u00edzen\u00ed" else optionalNoteLabel,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                return arg0
            }
            1 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b(
                        if (isAlternate) "D\u016fvod" else optionalNoteLabel,
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                return arg0
            }
            2 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b(
                        if (isAlternate) "Pov\u011b\u0159it moder\u00e1tora?" else "Odebrat opr\u00e1vn\u011bn\u00ed?",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                return arg0
            }
            3 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else if (isAlternate) {
                    composer.Z(-946230401)
                    // When isAlternate is true, s0.M1.a receives a 22.dp size modifier in place of
                    // the send icon that the other branch uses.
                    s0.M1.a(modifier.size(22.dp), 0L, 2f, 0L, 0, composer, 390, 26)
                    composer.q(false)
                } else {
                    composer.Z(-946110989)
                    // The AutoMirrored send icon is given a content description, and the
                    // AutoMirrored set flips it in right-to-left layouts.
                    s0.U0_2.a(Icons.AutoMirrored.Filled.Send, "Odeslat", null, 0L, composer, 48, 12)
                    composer.q(false)
                }
                return arg0
            }
            4 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // The container modifier applies full width first and then 22.dp padding on
                    // every side, so the padding sits inside the full-width bounds.
                    val columnModifier = modifier.fillMaxWidth(1.0f).padding(22.dp)
                    // c0.v_2.a receives Arrangement.Top and Alignment.Start, and the resulting
                    // measurePolicy is handed to v0.b_2.A before any child call is made.
                    val measurePolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                    // compoundKeyHash and localMap are read before composer.d0(); the hash is
                    // compared with composer.N() again after the node branch.
                    val compoundKeyHash = composer.P
                    val localMap = composer.n()
                    val materializedModifier = H0.a_2.c(columnModifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    // composer.O selects between m(nodeFactory) and n0(). The same flag later
                    // forces the compound key hash to be written even when it matches.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    // v0.b_2.A is called with three distinct g1.k_2 fields (f, e, d) together with
                    // the measure policy, the local map and the materialized modifier. Between
                    // these calls, A.e.s runs only when composer.O is set or the hash differs.
                    v0.b_2.A(g1.k_2.f, measurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setCompoundKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != compoundKeyHash) {
                        A.e.s(compoundKeyHash, composer, compoundKeyHash, setCompoundKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materializedModifier, composer)
                    // The mail icon has no content description. Its tint is field a of the object
                    // read through composer.l(s0.l0_2.a), and any other type there makes the cast
                    // to s0.j0_2 throw.
                    s0.U0_2.a(Icons.Filled.Mail, null, null, (composer.l(s0.l0_2.a) as s0.j0_2).a, composer, 48, 4)
                    // A height(8.dp) modifier is passed to c0.c_2.d between the icon call and the
                    // text call.
                    c0.c_2.d(modifier.height(8.dp), composer)
                    val text = if (isAlternate) "V\u0161echny zpr\u00e1vy jsou p\u0159e\u010dten\u00e9"
                    else "Schr\u00e1nka je zat\u00edm pr\u00e1zdn\u00e1"
                    // Unlike the other text arms, this one passes a style (field g of the s0.O3_2
                    // read from the composer) and 65534 as the trailing integer.
                    s0.H3_2.b(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.l(s0.P3_2.a) as s0.O3_2).g, composer, 0, 0, 65534,
                    )
                    // composer.q(true) closes this arm, unlike the q(false) calls in kind 3, and
                    // it must come after every child call.
                    composer.q(true)
                }
                return arg0
            }
            5 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b(
                        if (isAlternate) "Upozorn\u011bn\u00ed k j\u00edzd\u00e1m" else "\u010clensk\u00e1 upozorn\u011bn\u00ed",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                return arg0
            }
            6 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b(
                        if (isAlternate) "K va\u0161im j\u00edzd\u00e1m zat\u00edm nem\u00e1te \u017e\u00e1dn\u00e9 upozorn\u011bn\u00ed."
                        else "\u017d\u00e1dn\u00e9 \u010dlensk\u00e9 upozorn\u011bn\u00ed.",
                        modifier.fillMaxWidth(1.0f).padding(20.dp),
                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068,
                    )
                }
                return arg0
            }
            7 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    s0.U0_2.a(
                        Icons.AutoMirrored.Filled.ArrowBack, if (isAlternate) "Zp\u011bt na seznam" else "Zav\u0159\u00edt",
                        null, 0L, composer, 0, 12,
                    )
                }
                return arg0
            }
            8 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b(
                        if (isAlternate) "Hledat v rezervac\u00edch akce" else "Hledat rezervace nap\u0159\u00ed\u010d akcemi",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                return arg0
            }
            9 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    // Build the home icon once and cache it
                    var homeIcon: androidx.compose.ui.graphics.vector.ImageVector? = Z3.K3_2.a
                    if (homeIcon == null) {
                        // The builder is named Filled.Home with a 24 by 24 size and viewport. The
                        // path calls that follow define the shape in sequence, so their order must
                        // be kept.
                        val iconBuilder = U0.e("Filled.Home", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = U0.G_2.a
                        val fill = O0.M_2(O0.r_2.b)
                        val path = A.v0_2(2)
                        path.n(10.0f, 20.0f)
                        path.t(-6.0f)
                        path.k(4.0f)
                        path.t(6.0f)
                        path.k(5.0f)
                        path.t(-8.0f)
                        path.k(3.0f)
                        path.l(12.0f, 3.0f)
                        path.l(2.0f, 12.0f)
                        path.k(3.0f)
                        path.t(8.0f)
                        path.e()
                        // path.a and the fill built by O0.M_2(O0.r_2.b) go into the builder
                        // through U0.e.a, and then b() produces the ImageVector that is cached.
                        U0.e.a(iconBuilder, path.a, 0, fill)
                        homeIcon = iconBuilder.b()
                        Z3.K3_2.a = homeIcon
                    }
                    s0.U0_2.a(
                        homeIcon,
                        if (isAlternate) "Hlavn\u00ed ve\u0159ejn\u00e1 \u010d\u00e1st" else "Ve\u0159ejn\u00e1 \u010d\u00e1st",
                        null, 0L, composer, 0, 12,
                    )
                }
                return arg0
            }
            10 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b(
                        if (isAlternate) "Obnovit trasu z archivu?" else "P\u0159esunout trasu do archivu?",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                return arg0
            }
            11 -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b(
                        if (isAlternate) "Porovn\u00e1n\u00ed p\u0159ed zve\u0159ejn\u011bn\u00edm"
                        else "Porovn\u00e1n\u00ed p\u0159ed pou\u017eit\u00edm cen",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                return arg0
            }
            else -> {
                val composer = p1 as v0.n_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b(
                        if (isAlternate) "Smazat celou evidenci?" else "Smazat z\u00e1znam?",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                }
                return arg0
            }
        }
    }
}
