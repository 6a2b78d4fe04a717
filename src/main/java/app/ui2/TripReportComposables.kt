/*
 * Holds thirty fixed content blocks built from Czech strings, Material icons, Modifier sizes, two
 * hand-built chevron vectors and one centred box, and the integer variant decides which block e
 * runs. The method e expects a v0.n_2 in o2 and a Number in o3, and ignores o1. Every branch has
 * the same shape: cast both arguments, test the integer against mask 0x11 together with
 * composer.C(), then either call composer.T() or make the block's calls, and finally return the
 * value read from y5.p_2.a. The companion creates one shared instance for each variant from 0 to
 * 29. The two chevron vectors are built on first use and then kept in static fields, so every
 * instance reuses them.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Edit
import outlines.ComposeOutlines
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Composable content blocks for list items and buttons, selected by [variant].
 * Each block skips its content when the changed flags report no change and the composer allows skipping.
 */
class TripReportComposables(@JvmField val variant: Int) : M5.f_2 {

    /**
     * Picks a branch from the variant field and runs it. Because variant is fixed at construction,
     * a given instance always takes the same branch.
     */
    override fun e(o1: Any?, o2: Any?, o3: Any?): Any? {
        // Width, height, padding and fillMaxWidth chains start from the Modifier companion. Each
        // chain returns a new modifier and leaves the companion as it was.
        val modifierCompanion = androidx.compose.ui.Modifier
        // Every branch returns this same value, whether it skipped or made its calls.
        val unit = y5.p_2.a
        // Values 0 to 28 have their own branches. Anything else, including 29 and negative
        // numbers, falls through to the else branch.
        when (variant) {
            0 -> {
                // If o2 is not a v0.n_2, this cast throws ClassCastException before any content
                // call runs.
                val composer = o2 as v0.n_2
                // A null o3 makes the cast throw. A Long or Double is truncated by toInt before
                // the mask test.
                val changed = (o3 as Number).toInt()
                // 0x11 is 17, covering bits 0 and 4. With changed = 16, 16 and 17 gives 16, so the
                // skip path is taken if composer.C() is true. With changed = 17 the result is 17
                // and the content is made. With changed = 18 the result is again 16.
                if ((changed and 0x11) == 16 && composer.C()) {
                    // On the skip path composer.T() is the only call; no string, icon or modifier
                    // is passed anywhere.
                    composer.T()
                } else {
                    // Variants 0, 2, 3 and 6 all call showLabel with the leading 6. The string is
                    // the only thing that differs between them.
                    AdPreviewKt.showLabel(6, "Nejsou zde žádné přidělené provozní jízdy.", composer)
                }
                return unit
            }
            1 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The calls run in a fixed order: the Description icon, then c0.c_2.d with an
                    // 8 dp width modifier, then the string. Variants 9 and 10 repeat this exact
                    // order and differ only in their strings.
                    s0.U0_2.a(Icons.Filled.Description, null, null, 0L, composer, 48, 12)
                    c0.c_2.d(modifierCompanion.width(8.0f.dp), composer)
                    // Calls with only a string pass defaults and the trailing 6, 0, 131070. Where
                    // extra non-default arguments are passed (modifier, color, weight or style),
                    // the first and last trailing ints change as well, as in variants 13, 16 and
                    // 17.
                    s0.H3_2.b("Protokol PDF", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                }
                return unit
            }
            2 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    AdPreviewKt.showLabel(6, "Pro tento výběr nejsou uložené brzdicí protokoly.", composer)
                }
                return unit
            }
            3 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    AdPreviewKt.showLabel(6, "K přiděleným jízdám není přiřazená souprava.", composer)
                }
                return unit
            }
            4 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Unlike variants 1, 9 and 10, this block passes only its string, with no icon
                    // call and no width call.
                    s0.H3_2.b("Jízdní řád této jízdy PDF", null, 0L, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            5 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Variants 5, 7, 8 and 11 have identical bodies: a single c0.c_2.d call with a
                    // 12 dp height modifier.
                    c0.c_2.d(modifierCompanion.height(12.0f.dp), composer)
                }
                return unit
            }
            6 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    AdPreviewKt.showLabel(6, "K přiděleným jízdám není uložená žádná trasa.", composer)
                }
                return unit
            }
            7 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    c0.c_2.d(modifierCompanion.height(12.0f.dp), composer)
                }
                return unit
            }
            8 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    c0.c_2.d(modifierCompanion.height(12.0f.dp), composer)
                }
                return unit
            }
            9 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.U0_2.a(Icons.Filled.Description, null, null, 0L, composer, 48, 12)
                    c0.c_2.d(modifierCompanion.width(8.0f.dp), composer)
                    s0.H3_2.b("Souhrnný jízdní řád PDF", null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            10 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.U0_2.a(Icons.Filled.Description, null, null, 0L, composer, 48, 12)
                    c0.c_2.d(modifierCompanion.width(8.0f.dp), composer)
                    s0.H3_2.b("Podklady strojvedoucího PDF", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            11 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    c0.c_2.d(modifierCompanion.height(12.0f.dp), composer)
                }
                return unit
            }
            12 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.U0_2.a(Icons.Filled.Delete, null, null, 0L, composer, 48, 12)
                    // This is the same icon, width and text order as variant 1, but with the
                    // Delete icon and a 7 dp width instead of 8 dp.
                    c0.c_2.d(modifierCompanion.width(7.0f.dp), composer)
                    s0.H3_2.b("Odstranit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070)
                }
                return unit
            }
            13 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Reads composer.l(s0.P3_2.a), casts the result to s0.O3_2 and takes field g.
                    // If the result has another type, the cast throws. The style goes into the
                    // fifteenth argument, and the flags change to 196614 and 65502.
                    val currentTextStyle = (composer.l(s0.P3_2.a) as s0.O3_2).g
                    s0.H3_2.b("Komunikace", null, 0L, 0L, FontWeight.ExtraBold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        currentTextStyle, composer, 196614, 0, 65502)
                }
                return unit
            }
            14 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070)
                }
                return unit
            }
            15 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Here the text call comes first and the chevron icon second, the reverse of
                    // variant 18.
                    s0.H3_2.b("Další", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 6, 0, 131070)
                    // The vector is cached in the static field Z3.J2_2.a. Only the first run that
                    // finds null builds it, and every later run from any instance goes straight to
                    // the icon call.
                    var existingVec = Z3.J2_2.a
                    if (existingVec == null) {
                        // The name string and the four 24f values go to U0.e, which returns the
                        // builder that the path is added to.
                        val vectorBuilder = U0.e("AutoMirrored.Filled.NavigateNext", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                            true, 96)
                        val defaultFillType = U0.G_2.a
                        val brush = O0.M_2(O0.r_2.b)
                        // The initial capacity is 32, but only seven nodes are added.
                        val pathNodes = ArrayList<Any>(32)
                        pathNodes.add(PathNode.MoveTo(10.0f, 6.0f))
                        pathNodes.add(PathNode.LineTo(8.59f, 7.41f))
                        pathNodes.add(PathNode.LineTo(13.17f, 12.0f))
                        // From (13.17, 12) the relative step (-4.58, 4.59) lands at (8.59, 16.59),
                        // one leg of a chevron pointing right.
                        pathNodes.add(PathNode.RelativeLineTo(-4.58f, 4.59f))
                        pathNodes.add(PathNode.LineTo(10.0f, 18.0f))
                        // From (10, 18) the relative step (6, -6) reaches the tip at (16, 12), and
                        // Close returns to the start at (10, 6).
                        pathNodes.add(PathNode.RelativeLineTo(6.0f, -6.0f))
                        pathNodes.add(PathNode.Close)
                        // The builder, the node list, 0 and the brush go to U0.e.a. Then the
                        // builder's b() result becomes the cached vector.
                        U0.e.a(vectorBuilder, pathNodes, 0, brush)
                        existingVec = vectorBuilder.b()
                        // Storing the vector here makes later compositions and other instances
                        // skip the whole build block.
                        Z3.J2_2.a = existingVec
                    }
                    // existingVec is non-null at this point, either taken from the cache or just
                    // built.
                    s0.U0_2.a(existingVec, null, null, 0L, composer, 48, 12)
                }
                return unit
            }
            16 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val textColor = OplAdminUi.mutedTextColor
                    // Variant 16 passes a 24 dp vertical padding modifier and
                    // OplAdminUi.mutedTextColor, which is why its flags are 438 and 131064.
                    s0.H3_2.b("Vybraným filtrům neodpovídá žádný požadavek.",
                        modifierCompanion.padding(vertical = 24.0f.dp), textColor, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 438, 0, 131064)
                }
                return unit
            }
            17 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // There are two text calls. The first passes OplAdminUi.headingColor with
                    // FontWeight.Bold. The second reads style field e, not g as in variants 13 and
                    // 22, and uses ExtraBold.
                    s0.H3_2.b("Požadavky a opravy", null, OplAdminUi.headingColor, 0L, FontWeight.Bold, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 196998, 0, 131034)
                    val currentTextStyle = (composer.l(s0.P3_2.a) as s0.O3_2).e
                    s0.H3_2.b("Centrální OPL", null, 0L, 0L, FontWeight.ExtraBold, null, 0L, null, null, 0L, 0, false,
                        0, 0, currentTextStyle, composer, 196614, 0, 65502)
                }
                return unit
            }
            18 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The caching follows variant 15 but uses a separate field, Z3.I2_2.a, so each
                    // chevron is built at most once on its own. Here the icon comes before the
                    // text.
                    var existingVec = Z3.I2_2.a
                    if (existingVec == null) {
                        val vectorBuilder = U0.e("AutoMirrored.Filled.NavigateBefore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                            true, 96)
                        val defaultFillType = U0.G_2.a
                        val brush = O0.M_2(O0.r_2.b)
                        val pathNodes = ArrayList<Any>(32)
                        pathNodes.add(PathNode.MoveTo(15.41f, 7.41f))
                        pathNodes.add(PathNode.LineTo(14.0f, 6.0f))
                        // From (14, 6) the relative step (-6, 6) reaches the tip at (8, 12). The
                        // next step (6, 6) reaches (14, 18), and (1.41, -1.41) then reaches
                        // (15.41, 16.59).
                        pathNodes.add(PathNode.RelativeLineTo(-6.0f, 6.0f))
                        pathNodes.add(PathNode.RelativeLineTo(6.0f, 6.0f))
                        pathNodes.add(PathNode.RelativeLineTo(1.41f, -1.41f))
                        // The inner corner at (10.83, 12) completes a chevron pointing left. Close
                        // returns to (15.41, 7.41).
                        pathNodes.add(PathNode.LineTo(10.83f, 12.0f))
                        pathNodes.add(PathNode.Close)
                        U0.e.a(vectorBuilder, pathNodes, 0, brush)
                        existingVec = vectorBuilder.b()
                        Z3.I2_2.a = existingVec
                    }
                    s0.U0_2.a(existingVec, null, null, 0L, composer, 48, 12)
                    s0.H3_2.b("Předchozí", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
                return unit
            }
            19 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.U0_2.a(Icons.Filled.Edit, null, null, 0L, composer, 48, 12)
                    c0.c_2.d(modifierCompanion.width(8.0f.dp), composer)
                    s0.H3_2.b("Upravit zpracování", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            20 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The box spans the full width (fraction 1.0f) and is 84 dp tall.
                    val modifier = modifierCompanion.fillMaxWidth(1.0f).height(84.0f.dp)
                    // Alignment.Center and false go to c0.p_2.d, and the result goes to the first
                    // v0.b_2.A call.
                    val boxMeasurePolicy = c0.p_2.d(androidx.compose.ui.Alignment.Center, false)
                    // The key hash is read from composer.P before d0() runs. It is later compared
                    // with composer.N() and passed to applyCompositeKeyHash.
                    val compositeKeyHash = composer.P
                    // The value from composer.n() is captured here and handed to the second
                    // v0.b_2.A call under g1.k_2.e.
                    val localMap = composer.n()
                    val materializedModifier = H0.a_2.c(modifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    // composer.O picks exactly one path: m(nodeFactory) when it is true, otherwise
                    // n0().
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    // The three v0.b_2.A calls use the keys g1.k_2.f, then e, and later d. The
                    // materialized modifier is applied only after the key-hash step.
                    v0.b_2.A(g1.k_2.f, boxMeasurePolicy, composer)
                    v0.b_2.A(g1.k_2.e, localMap, composer)
                    val setCompositeKeyHash = g1.k_2.g
                    // applyCompositeKeyHash runs when composer.O is true or when composer.N()
                    // differs from the hash captured earlier. Otherwise that step is skipped.
                    if (composer.O || composer.N() != compositeKeyHash) {
                        ComposeOutlines.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash,
                            setCompositeKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, materializedModifier, composer)
                    // s0.M1.a runs with all-default arguments and mask 31. It comes between d0()
                    // and the final composer.q(true).
                    s0.M1.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                    composer.q(true)
                }
                return unit
            }
            21 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Variants 21 and 24 share the string and the flags 390 and 131066. They
                    // differ only in the color argument: OplAdminUi.mutedTextColor here, and a
                    // fixed Long passed through O0.G_2.d in variant 24.
                    s0.H3_2.b("Zatím bez zpráv.", null, OplAdminUi.mutedTextColor, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 390, 0, 131066)
                }
                return unit
            }
            22 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Reads the same style field (g) as variant 13. The only difference from
                    // variant 13 is that FontWeight.Bold is passed instead of FontWeight.ExtraBold.
                    val currentTextStyle = (composer.l(s0.P3_2.a) as s0.O3_2).g
                    s0.H3_2.b("Komunikace", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        currentTextStyle, composer, 196614, 0, 65502)
                }
                return unit
            }
            23 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Variant 23 passes a 28 dp vertical padding and leaves the color at 0L, which
                    // gives flags 54 and 131068.
                    s0.H3_2.b("Zatím zde není žádná žádost.",
                        modifierCompanion.padding(vertical = 28.0f.dp), 0L, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131068)
                }
                return unit
            }
            24 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Zatím bez zpráv.", null, O0.G_2.d(4291417304L), 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066)
                }
                return unit
            }
            25 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // This body is identical to variant 14.
                    s0.H3_2.b("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070)
                }
                return unit
            }
            26 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // No c0.c_2.d call sits between the Add icon and the text; the string's
                    // leading space is the only separation between them.
                    s0.U0_2.a(Icons.Filled.Add, null, null, 0L, composer, 48, 12)
                    s0.H3_2.b(" Založit web", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
                return unit
            }
            27 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Nahrát pozadí", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 6, 0, 131070)
                }
                return unit
            }
            28 -> {
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Same shape as variant 26: the ContentCopy icon, then a string with a leading
                    // space and no width call.
                    s0.U0_2.a(Icons.Filled.ContentCopy, null, null, 0L, composer, 48, 12)
                    s0.H3_2.b(" Kopírovat odkaz", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
                return unit
            }
            else -> {
                // The companion reaches this branch only through variant 29, but any out-of-range
                // variant also lands here.
                val composer = o2 as v0.n_2
                val changed = (o3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.H3_2.b("Nahrát logo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 6, 0, 131070)
                }
                return unit
            }
        }
    }

    /**
     * Each field holds one instance, created once when the companion is initialized, for one
     * variant from 0 to 29, so each branch of e is reachable through exactly one field.
     */
    companion object {
        @JvmField val emptyTripsItem = TripReportComposables(0)
        @JvmField val pdfLogButton = TripReportComposables(1)
        @JvmField val noBrakeLogsItem = TripReportComposables(2)
        @JvmField val noSetAssignedItem = TripReportComposables(3)
        @JvmField val outlinedPdfButton = TripReportComposables(4)
        /**
         * spacerItem1 to spacerItem4 (variants 5, 7, 8, 11) run identical bodies even though they
         * are separate instances.
         */
        @JvmField val spacerItem1 = TripReportComposables(5)
        @JvmField val noRouteItem = TripReportComposables(6)
        @JvmField val spacerItem2 = TripReportComposables(7)
        @JvmField val spacerItem3 = TripReportComposables(8)
        @JvmField val summaryPdfButton = TripReportComposables(9)
        @JvmField val tripOrderPdfButton = TripReportComposables(10)
        @JvmField val spacerItem4 = TripReportComposables(11)
        @JvmField val removeButton = TripReportComposables(12)
        @JvmField val communicationItem = TripReportComposables(13)
        /**
         * cancelButton and cancelTextButton (variants 14 and 25) run identical bodies.
         */
        @JvmField val cancelButton = TripReportComposables(14)
        @JvmField val nextButton = TripReportComposables(15)
        @JvmField val noFilterResultsItem = TripReportComposables(16)
        @JvmField val requestsAndRepairsItem = TripReportComposables(17)
        @JvmField val previousButton = TripReportComposables(18)
        @JvmField val editProcessingButton = TripReportComposables(19)
        @JvmField val processingProgressItem = TripReportComposables(20)
        @JvmField val noMessagesItem = TripReportComposables(21)
        @JvmField val communicationHeaderItem = TripReportComposables(22)
        @JvmField val noRequestsItem = TripReportComposables(23)
        @JvmField val noMessagesGreyItem = TripReportComposables(24)
        @JvmField val cancelTextButton = TripReportComposables(25)
        @JvmField val uploadWebButton = TripReportComposables(26)
        @JvmField val uploadBackgroundButton = TripReportComposables(27)
        @JvmField val copyLinkButton = TripReportComposables(28)
        /**
         * Variant 29 has no case of its own and is served by the else branch of e.
         */
        @JvmField val uploadLogoButton = TripReportComposables(29)
    }
}
