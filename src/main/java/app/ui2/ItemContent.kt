/*
 * Renders one of three kinds of list content as a three-argument composable function, with the
 * kind field choosing the branch: 0 passes a brake calculation and its result into s0.f3_2.a, 1
 * hands a review click action to s0.Q1.b, and any other value lays out a gallery photo card. The
 * two constructors fill the shared item and state slots with different payloads, and each branch
 * casts them back, so a kind that does not match its payload ends in a ClassCastException. Every
 * branch first tests the changed mask and may return before emitting anything. Click handlers and
 * the exif formatter are built only when a change check reports true or the value from N() equals
 * v0.k_2.a; otherwise the existing instance is reused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui2

import androidx.compose.foundation.layout.Arrangement
import app.ui2.ClickHandler as ClickHandler2
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.layout.ContentScale
import app.ui2.ContentLambda11 as ItemContent3
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.BrakeCalculationResultDto
import cz.valrator.kontrola.data.GalleryPhotoDto
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * The item and state slots are untyped on purpose: their meaning depends on kind, and only the
 * branch selected by kind casts them.
 */
class ItemContent private constructor(
    val kind: Int,
    val colorKey: Long,
    val item: Any?,
    val state: Any?
) : Function3<Any?, v0.n_2, Int, Unit> {

    /**
     * Fixes kind at 0 and stores the result as item and the calculation as state, the reverse of
     * the parameter order, which the kind 0 branch relies on when casting.
     */
    constructor(colorKey: Long, calculation: BrakeCalculationDto, result: BrakeCalculationResultDto) :
        this(0, colorKey, result, calculation)

    /**
     * Reorders the arguments into the primary constructor; kind is chosen by the caller, and any
     * value other than 0 or 1 selects the photo branch.
     */
    constructor(item: Any?, colorKey: Long, state: MutableState<*>, kind: Int) :
        this(kind, colorKey, item, state)

    override fun invoke(p1: Any?, p2: v0.n_2, p3: Int) {
        val composer2: v0.n_2 = p2
        val i2: Int = p3
        when (kind) {
            0 -> {
                // The mask test passes only when bit 4 is set and bit 0 is clear: changed 0x10
                // gives 16 and may return early, while 0x11 gives 17 and always renders.
                if ((i2 and 0x11) == 16 && composer2.C()) {
                    composer2.T()
                    return
                }
                val color = colorKey
                // Container color and border both come from the same colorKey, with 0.14f and 1 as
                // the other arguments, so one key styles the whole card.
                val containerColor = O0.r_2.b(0.14f, color)
                val border = Y3.d6_2.a(1, color)
                val result = item as BrakeCalculationResultDto
                val calculation = state as BrakeCalculationDto
                s0.f3_2.a(
                    null, null, containerColor, 0L, 0.0f, 0.0f, border,
                    D0.o_2.d(1040908112, ItemContent5(color, calculation, result), composer2),
                    composer2, 12582912, 59
                )
            }
            1 -> {
                if ((i2 and 0x11) == 16 && composer2.C()) {
                    composer2.T()
                    return
                }
                // The flag is the inverse of isProcessing: while the review state is processing,
                // false is passed to s0.Q1.b, otherwise true.
                val removed: Boolean = !((state as MutableState<*>).value as TicketReviewUiState).isProcessing
                composer2.Z(-1633490746)
                val callback = item as (Long) -> Unit
                val color = colorKey
                // Boolean or evaluates both sides, so the check on the callback and the check on
                // the color run on every pass.
                val changedInvalidate: Boolean = composer2.h(callback) or composer2.g(color)
                var rememberedValue = composer2.N()
                // A new ReviewClickAction is built when either check reports true or the stored
                // value equals v0.k_2.a; otherwise the earlier instance is reused.
                if (changedInvalidate || rememberedValue === v0.k_2.a) {
                    rememberedValue = ReviewClickAction(0, color, callback)
                    composer2.k0(rememberedValue)
                }
                composer2.q(false)
                s0.Q1.b(
                    rememberedValue as () -> Unit,
                    null, removed, null, null, null, null, null,
                    ColorScheme2.buttonContent, composer2, 805306368, 506
                )
            }
            else -> {
                if ((i2 and 0x11) == 16 && composer2.C()) {
                    composer2.T()
                    return
                }
                // The bare Modifier companion is the base for the outer column and the row, so
                // each chain starts empty.
                val modifier = androidx.compose.ui.Modifier
                val columnArrangement = Arrangement.Top
                val startAlignment = androidx.compose.ui.Alignment.Start
                val columnPolicy = c0.v_2.a(columnArrangement, startAlignment, composer2, 0)
                // The same node setup runs three times, for the outer column, the details column
                // and the row: read the key hash and local map, then pass policy, map, hash and
                // modifier through the g1.k_2 setters in that order.
                val currentCompositeKeyHash = composer2.P
                val localMap = composer2.n()
                val materializedModifier = H0.a_2.c(modifier, composer2)
                val constructor = g1.k_2.b
                composer2.d0()
                if (composer2.O) {
                    composer2.m(constructor)
                } else {
                    composer2.n0()
                }
                val setMeasurePolicy = g1.k_2.f
                v0.b_2.A(setMeasurePolicy, columnPolicy, composer2)
                val setLocalMap = g1.k_2.e
                v0.b_2.A(setLocalMap, localMap, composer2)
                val setCompositeKeyHash = g1.k_2.g
                // The hash setter runs only when composer2.O is true or N() differs from the hash
                // read above.
                if (composer2.O || composer2.N() != currentCompositeKeyHash) {
                    A.e.s(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = g1.k_2.d
                v0.b_2.A(setModifier, materializedModifier, composer2)
                val photo = item as GalleryPhotoDto
                val imageWebUrl = photo.imageWebUrl
                // The web URL wins when present: with imageWebUrl null and imageUrl set, the image
                // loads from imageUrl.
                val imageUrl = imageWebUrl ?: photo.imageUrl
                val caption = photo.caption
                // A blank caption gives a fixed Czech description, so the image is never passed an
                // empty description.
                val contentDescription = if (caption.isBlank()) "Fotografie j\u00edzdy" else caption
                val contentScale = ContentScale.Crop
                // The image spans the full width at a 4:3 ratio (1.3333334f), and
                // ContentScale.Crop fills that box.
                a3.q_2.c(
                    imageUrl, contentDescription,
                    modifier.fillMaxWidth(1.0f).aspectRatio(1.3333334f),
                    contentScale, composer2, 1573248, 4024
                )
                // Only the details column gets the 14 dp padding; the image above it stays edge to
                // edge.
                val detailsModifier = modifier.padding(14f.dp)
                val detailsPolicy = s3.c_2.c(7f, startAlignment, composer2, 6)
                val currentCompositeKeyHash2 = composer2.P
                val localMap2 = composer2.n()
                val materializedModifier2 = H0.a_2.c(detailsModifier, composer2)
                composer2.d0()
                if (composer2.O) {
                    composer2.m(constructor)
                } else {
                    composer2.n0()
                }
                v0.b_2.A(setMeasurePolicy, detailsPolicy, composer2)
                v0.b_2.A(setLocalMap, localMap2, composer2)
                if (composer2.O || composer2.N() != currentCompositeKeyHash2) {
                    A.e.s(currentCompositeKeyHash2, composer2, currentCompositeKeyHash2, setCompositeKeyHash)
                }
                v0.b_2.A(setModifier, materializedModifier2, composer2)
                // The row centers its children vertically, so the badge and the edit control line
                // up.
                val rowPolicy = s3.c_2.d(8f, androidx.compose.ui.Alignment.CenterVertically, composer2, 54)
                val currentCompositeKeyHash3 = composer2.P
                val localMap3 = composer2.n()
                val materializedModifier3 = H0.a_2.c(modifier, composer2)
                composer2.d0()
                if (composer2.O) {
                    composer2.m(constructor)
                } else {
                    composer2.n0()
                }
                v0.b_2.A(setMeasurePolicy, rowPolicy, composer2)
                v0.b_2.A(setLocalMap, localMap3, composer2)
                if (composer2.O || composer2.N() != currentCompositeKeyHash3) {
                    A.e.s(currentCompositeKeyHash3, composer2, currentCompositeKeyHash3, setCompositeKeyHash)
                }
                v0.b_2.A(setModifier, materializedModifier3, composer2)
                val color = colorKey
                // The badge uses the same colorKey at a 0.16f factor and also receives the raw
                // color, with ContentLambda11 kind 6 rendering the photo inside it.
                val badgeColor = O0.r_2.b(0.16f, color)
                s0.f3_2.a(
                    null, (composer2.l(s0.q2.a) as s0.p2_2).b, badgeColor, color, 0.0f, 0.0f, null,
                    D0.o_2.d(1250358055, ItemContent3(6, photo), composer2),
                    composer2, 12582912, 113
                )
                if (!(1.0f > 0.0)) {
                    d0.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1.0 with fill set takes the row's remaining width between the badge
                // and anything that follows.
                c0.c_2.d(LayoutWeightElement(1.0f, true), composer2)
                composer2.Z(1121458323)
                val canEdit = photo.canEdit
                val emptyValue = v0.k_2.a
                // state is cast to MutableState only inside this branch, so for a photo that
                // cannot be edited, state may hold anything.
                if (canEdit) {
                    composer2.Z(5004770)
                    val editState = state as MutableState<*>
                    val changedInvalidate2: Boolean = composer2.h(editState)
                    var rememberedValue2 = composer2.N()
                    // ClickHandler2 kind 18 is rebuilt only when the check on editState reports
                    // true or the stored value equals the empty value.
                    if (changedInvalidate2 || rememberedValue2 === emptyValue) {
                        rememberedValue2 = ClickHandler2(18, editState)
                        composer2.k0(rememberedValue2)
                    }
                    composer2.q(false)
                    s0.Q1.g(
                        rememberedValue2 as () -> Unit,
                        null, false, null,
                        PhotoComposableSingletons.editButtonContent, composer2, 196608, 30
                    )
                }
                composer2.q(false)
                composer2.q(true)
                val caption1 = photo.caption
                // The title's fallback for a blank caption differs from the image description's
                // fallback, so the two never share text.
                val title = if (caption1.isBlank()) "Bez popisku" else caption1
                val typography = s0.P3_2.a
                val titleStyle = (composer2.l(typography) as s0.O3_2).g
                s0.H3_2.b(
                    title, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                    titleStyle, composer2, 196608, 0, 65502
                )
                // The subtitle is the organization name, with " · " and the registration number
                // appended only when the number is non-null: "Org" and "1A2" give "Org · 1A2",
                // while null gives just "Org".
                val builder: StringBuilder = StringBuilder()
                val organizationName: String = (item as GalleryPhotoDto).organizationName
                builder.append(organizationName)
                val vehicleRegistrationNumber: String? = (item as GalleryPhotoDto).vehicleRegistrationNumber
                if (vehicleRegistrationNumber != null) {
                    builder.append(" · ${vehicleRegistrationNumber}")
                }
                s0.H3_2.b(
                    builder.toString(), null, Palette.mutedText, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, composer2, 384, 0, 131066
                )
                composer2.Z(1061849108)
                // The author line is emitted only for a non-blank author name and is built from
                // the "Foto: " prefix and that name.
                if (!photo.authorName.isBlank()) {
                    s0.H3_2.b(
                        r.u_2.d("Foto: ", photo.authorName), null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer2, 0, 0, 131070
                    )
                }
                composer2.q(false)
                composer2.Z(1061853320)
                // The exif line is skipped for an empty map; otherwise the entries follow the
                // map's iteration order.
                if (photo.exif.isNotEmpty()) {
                    val iterable: Iterable<Map.Entry<String, String>> = photo.exif.entries
                    composer2.Z(1849434622)
                    var entryFormatter = composer2.N()
                    // The formatter is built without any change check, so it is created once and
                    // reused for as long as its value remains stored.
                    if (entryFormatter === emptyValue) {
                        entryFormatter = FleetAndGovernanceMapper(26)
                        composer2.k0(entryFormatter)
                    }
                    composer2.q(false)
                    // Each entry goes through FleetAndGovernanceMapper(26), and the results are
                    // joined with " · ", so two entries yield "first · second".
                    val exifText = iterable.joinToString(
                        " \u00b7 ",
                        transform = entryFormatter as (Map.Entry<String, String>) -> CharSequence
                    )
                    val exifStyle = (composer2.l(typography) as s0.O3_2).l
                    // The exif text color comes from O0.r_2.d at a 0.7f factor, and the text uses
                    // typography style l instead of the title's style g.
                    s0.H3_2.b(
                        exifText, null, O0.r_2.b(0.7f, O0.r_2.d), 0L, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, exifStyle, composer2, 384, 0, 65530
                    )
                }
                U.E_2.A(composer2, false, true, true)
            }
        }
    }
}
