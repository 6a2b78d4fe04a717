// LayoutWeightElement is internal to foundation-layout.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import cz.valrator.kontrola.data.PublicGalleryPhotoDto
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding

/**
 * Draws a photo detail panel for one PublicGalleryPhotoDto in two layers picked by kind. Any kind
 * other than 0 sizes an outer container to 94% of the available width and 92% of the height with
 * 12dp rounded corners. It fills that container with a new kind-0 instance that carries every
 * constructor value unchanged. Kind 0 stacks a header row, holding the bold title and the
 * onPhotoClick control, above a weighted, padded area. That area passes the photo, the five
 * display flags and the four other callbacks to PhotoDetailCaption.photoDetailBody.
 */
class PhotoDetailContent(
    val kind: Int,
    val onPhotoClick: M5.a_2,
    val onLabelClick: M5.a_2,
    val onMetaChange: M5.a_2,
    val onActionClick: M5.a_2,
    val onDeleteClick: M5.a_2,
    val photo: PublicGalleryPhotoDto,
    val showDetails: Boolean,
    val showMeta: Boolean,
    val showLabels: Boolean,
    val showFooter: Boolean,
    val showActions: Boolean
) : M5.e {

    /**
     * p1 is cast to v0.n_2 and p2 to Number, so other argument types throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val nComposer = p1 as v0.n_2
        val n = (p2 as Number).toInt()
        when (kind) {
            0 -> {
                // The body is skipped only when the low two bits of n equal 2 (n = 2, 6, 10 and so
                // on) and C() returns true. In that case T() is the only call made.
                if ((n and 3) == 2 && nComposer.C()) {
                    nComposer.T()
                } else {
                    val mod = androidx.compose.ui.Modifier
                    val arrangement = Arrangement.Top
                    val alignment = androidx.compose.ui.Alignment.Start
                    val rowLayout = c0.v_2.a(arrangement, alignment, nComposer, 0)
                    val applier = nComposer.P
                    val ep = nComposer.n()
                    val mod2 = H0.a_2.c(mod, nComposer)
                    val constructor = g1.k_2.b
                    // Each layout node opens with d0(), then m(constructor) if O is true or n0()
                    // otherwise, then sets f, e, the P key and d. Each opening is closed by one
                    // q(true), and there are three in this branch.
                    nComposer.d0()
                    if (nComposer.O) {
                        nComposer.m(constructor)
                    } else {
                        nComposer.n0()
                    }
                    val f = g1.k_2.f
                    v0.b_2.A(f, rowLayout, nComposer)
                    val e = g1.k_2.e
                    v0.b_2.A(e, ep, nComposer)
                    val t = g1.k_2.g
                    if (nComposer.O || nComposer.N() != applier) {
                        A.e.s(applier, nComposer, applier, t)
                    }
                    val d = g1.k_2.d
                    v0.b_2.A(d, mod2, nComposer)
                    val leftText = mod.fillMaxWidth(1.0F).padding(start = 16f.dp, end = 6f.dp)
                    // A horizontal arrangement with vertical centering puts the title and the
                    // control side by side on one line, whatever the local name says.
                    val colLayout = c0.o0_2.a(Arrangement.Start, androidx.compose.ui.Alignment.CenterVertically, nComposer, 48)
                    val colKeyHash = nComposer.P
                    val extra = nComposer.n()
                    val modCol = H0.a_2.c(leftText, nComposer)
                    nComposer.d0()
                    if (nComposer.O) {
                        nComposer.m(constructor)
                    } else {
                        nComposer.n0()
                    }
                    v0.b_2.A(f, colLayout, nComposer)
                    v0.b_2.A(e, extra, nComposer)
                    if (nComposer.O || nComposer.N() != colKeyHash) {
                        A.e.s(colKeyHash, nComposer, colKeyHash, t)
                    }
                    v0.b_2.A(d, modCol, nComposer)
                    val weight = 1.0
                    if (!(weight > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill set to true gives the title all the header width the
                    // control does not take. This pushes the control to the end of the row.
                    val titleWeight = LayoutWeightElement(1.0F, true)
                    val titleStyle = (nComposer.l(s0.P3_2.a) as s0.O3_2).g
                    s0.H3_2.b(
                        "Detail fotografie", titleWeight, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        titleStyle, nComposer, 196614, 0, 65500
                    )
                    val bgColor = PhotoDetailLambdas.iconButtonContent
                    // bgColor holds PhotoDetailLambdas.iconButtonContent, which is passed to
                    // s0.Q1.g along with onPhotoClick.
                    s0.Q1.g(onPhotoClick, null, false, null, bgColor, nComposer, 196608, 30)
                    nComposer.q(true)
                    val weightMod = mod.fillMaxWidth(1.0F)
                    if (!(weight > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // In the vertical outer layout, this weight gives the area all the height left
                    // below the header.
                    val galleryBox = Y3.i6_2.c(weightMod.then(LayoutWeightElement(1.0F, true)), Y3.i6_2.b(nComposer), true)
                    val boxPadding = 12f
                    // There is 12dp of padding on start, end and bottom but none on top, so the
                    // body sits directly under the header.
                    val photoBox = galleryBox.padding(start = boxPadding.dp, end = boxPadding.dp, bottom = boxPadding.dp)
                    val rowLayout2 = c0.v_2.a(arrangement, alignment, nComposer, 0)
                    val keyHash2 = nComposer.P
                    val ep2 = nComposer.n()
                    val mod3 = H0.a_2.c(photoBox, nComposer)
                    nComposer.d0()
                    if (nComposer.O) {
                        nComposer.m(constructor)
                    } else {
                        nComposer.n0()
                    }
                    v0.b_2.A(f, rowLayout2, nComposer)
                    v0.b_2.A(e, ep2, nComposer)
                    if (nComposer.O || nComposer.N() != keyHash2) {
                        A.e.s(keyHash2, nComposer, keyHash2, t)
                    }
                    v0.b_2.A(d, mod3, nComposer)
                    // Only position counts here. showDetails, showMeta and showLabels become the
                    // second to fourth arguments, onLabelClick and onMetaChange the fifth and
                    // sixth, showFooter and showActions the seventh and eighth, and onActionClick
                    // and onDeleteClick the last two.
                    val isPublic = showDetails
                    val isPartner = showMeta
                    val isOfficial = showLabels
                    val tappable = onLabelClick
                    val changeChip = onMetaChange
                    val hasLink = showFooter
                    val showBadge = showActions
                    val actionLabel = onActionClick
                    val confirmDelete = onDeleteClick
                    PhotoDetailCaption.photoDetailBody(
                        photo, isPublic, isPartner, isOfficial, tappable, changeChip, hasLink, showBadge,
                        actionLabel, confirmDelete, nComposer, 0
                    )
                    // These two closes end the photo area and then the outer column, in reverse
                    // order of opening.
                    nComposer.q(true)
                    nComposer.q(true)
                }
                return y5.p_2.a
            }
            else -> {
                if ((n and 3) == 2 && nComposer.C()) {
                    nComposer.T()
                } else {
                    // For example, 400dp by 800dp of available space gives a 376dp by 736dp
                    // container.
                    val modSize = androidx.compose.ui.Modifier.fillMaxWidth(0.94F).fillMaxHeight(0.92F)
                    // The value named padding is the 12dp rounded-corner shape passed as the
                    // second argument.
                    val padding = RoundedCornerShape(12.dp)
                    val surface = (nComposer.l(s0.l0_2.a) as s0.j0_2).p
                    // The nested instance gets kind 0 and every other field unchanged, so the
                    // kind-0 branch draws the content inside this container.
                    val content = D0.o_2.d(
                        545490980,
                        PhotoDetailContent(
                            0, onPhotoClick, onLabelClick, onMetaChange, onActionClick, onDeleteClick, photo,
                            showDetails, showMeta, showLabels, showFooter, showActions
                        ),
                        nComposer
                    )
                    s0.f3_2.a(
                        modSize, padding, surface, 0L,
                        0.0F, 0.0F, null, content, nComposer, 12582918, 120
                    )
                }
                return y5.p_2.a
            }
        }
    }
}
