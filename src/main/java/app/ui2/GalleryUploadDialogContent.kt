/*
 * Builds the body of a photo-upload dialog column from state holders passed in at construction. A
 * non-null selected photo is previewed first. Then, unless readOnly, come two equal-weight s0.Q1.h
 * calls and showSelectionPanel, which pairs each current value with its setter; in readOnly mode
 * showHeader gets the values alone. Each callback is read back from the composer and rebuilt only
 * when its inputs report a change or the read value is the sentinel in empty. Any error text is
 * drawn last.
 */
package app.ui2

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import layout.LayoutWeightElement
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth

class GalleryUploadDialogContent(private val readOnly: Boolean, private val tags: List<PublicGalleryOrganizationDto>, private val photoState: v0.V_2<SelectedGalleryPhoto?>, private val context: Context, private val cameraLauncher: ActivityResultLauncher<Any?>, private val galleryLauncher: ActivityResultLauncher<Any?>, private val pickerLauncher: ActivityResultLauncher<Any?>, private val photoUriState: v0.V_2<String?>, private val photoNameState: v0.V_2<String?>, private val organizationState: v0.V_2<PublicGalleryOrganizationDto?>, private val vehicleState: v0.V_2<PublicGalleryVehicleDto?>, private val consistState: v0.V_2<PublicGalleryConsistDto?>, private val captionState: v0.V_2<String>, private val authorState: v0.V_2<String>, private val confirmedState: v0.V_2<Boolean>, private val errorState: v0.V_2<String?>) : Function3<androidx.compose.foundation.layout.ColumnScope, v0.n_2, Int, Unit> {
    override operator fun invoke(columnScope: androidx.compose.foundation.layout.ColumnScope, composer: v0.n_2, i: Int) {
        // The body is skipped through composer.T() only when bit 0x10 of i is set, bit 0x01 is
        // clear and composer.C() returns true; every other combination renders.
        if ((i and 0x11) == 0x10 && composer.C()) {
            composer.T()
        } else {
            val selectedPhoto = photoState.value
            composer.Z(-878408864)
            val modifier = androidx.compose.ui.Modifier
            // A preview is drawn only for a non-null photo, from its uri; with no photo the
            // controls below start the column.
            if (selectedPhoto != null) {
                val contentScale = ContentScale.Fit
                // Width fills the column and aspectRatio(1.3333334f) makes the height the width
                // divided by that ratio, so a 360 dp wide column gives a 270 dp tall preview.
                val imageModifier = androidx.compose.foundation.a_2.b(modifier.fillMaxWidth(1.0f).aspectRatio(1.3333334f), O0.r_2.b, RectangleShape)
                a3.q_2.c(selectedPhoto.uri, "Náhled fotografie", imageModifier, contentScale, composer, 1573296, 4024)
            }
            composer.q(false)
            // Editable mode builds the launch row and the selection panel; read-only mode replaces
            // both with a summary, so the photo and fields cannot be changed there.
            if (!readOnly) {
                composer.Z(-1460460225)
                // Row with two weighted buttons
                val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Top, composer, 6)
                val keyHash = composer.P
                val localMap = composer.n()
                val rowModifier = H0.a_2.c(modifier, composer)
                val factory = g1.k_2.b
                composer.d0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.n0()
                }
                v0.b_2.A(g1.k_2.f, rowPolicy, composer)
                v0.b_2.A(g1.k_2.e, localMap, composer)
                val setKeyHash = g1.k_2.g
                if (composer.O || composer.N() != keyHash) {
                    A.e.s(keyHash, composer, keyHash, setKeyHash)
                }
                v0.b_2.A(g1.k_2.d, rowModifier, composer)
                composer.Z(-1224400529)
                // The launch callback is rebuilt when the context or either launcher reports a
                // change, or when the stored value is still the sentinel; otherwise the earlier
                // instance is reused.
                val launchChanged = composer.j(context) or composer.j(cameraLauncher) or composer.j(galleryLauncher)
                var onLaunch = composer.N()
                val empty = v0.k_2.a
                if (launchChanged || onLaunch === empty) {
                    // The cast requires photoUriState to also be a Compose MutableState, else this
                    // line throws ClassCastException; photoNameState is passed uncast.
                    onLaunch = ScreenCallbackReference(context, galleryLauncher, cameraLauncher, (photoUriState as androidx.compose.runtime.MutableState<Any?>), photoNameState)
                    composer.k0(onLaunch)
                }
                composer.q(false)
                s0.Q1.h(onLaunch as () -> Unit, LayoutWeightElement(1.0f, true), false, null, null, null, null, GalleryButtonContents.launchButtonContent, composer, 805306368, 508)
                composer.Z(5004770)
                val pickerChanged = composer.j(pickerLauncher)
                var onPick = composer.N()
                // Only pickerLauncher is checked, since LauncherLambda captures nothing else.
                if (pickerChanged || onPick === empty) {
                    onPick = LauncherLambda(pickerLauncher, 21)
                    composer.k0(onPick)
                }
                composer.q(false)
                s0.Q1.h(onPick as () -> Unit, LayoutWeightElement(1.0f, true), false, null, null, null, null, GalleryButtonContents.pickerButtonContent, composer, 805306368, 508)
                composer.q(true)
                val organization = organizationState.value
                composer.Z(-1746271574)
                var onOrganizationChange = composer.N()
                // These setters are created only while the stored value is the sentinel, so once
                // one exists it is reused whatever state holders this instance carries.
                if (onOrganizationChange === empty) {
                    // The organization handler is given the vehicle and consist states as well,
                    // while the vehicle and consist setters below each write only their own state.
                    onOrganizationChange = GallerySelectionLambda(organizationState, vehicleState, consistState, 11)
                    composer.k0(onOrganizationChange)
                }
                composer.q(false)
                val vehicle = vehicleState.value
                composer.Z(5004770)
                var onVehicleChange = composer.N()
                if (onVehicleChange === empty) {
                    // Vehicle and consist setters accept null through a nullable cast; the
                    // caption, author and confirmation setters below throw at the cast on null or
                    // on a value of another type.
                    onVehicleChange = { value: Any? -> vehicleState.value = value as PublicGalleryVehicleDto? }
                    composer.k0(onVehicleChange)
                }
                composer.q(false)
                val consist = consistState.value
                composer.Z(5004770)
                var onConsistChange = composer.N()
                if (onConsistChange === empty) {
                    onConsistChange = { value: Any? -> consistState.value = value as PublicGalleryConsistDto? }
                    composer.k0(onConsistChange)
                }
                composer.q(false)
                val caption = captionState.value
                composer.Z(5004770)
                var onCaptionChange = composer.N()
                if (onCaptionChange === empty) {
                    onCaptionChange = { value: Any? -> captionState.value = value as String }
                    composer.k0(onCaptionChange)
                }
                composer.q(false)
                val author = authorState.value
                composer.Z(5004770)
                var onAuthorChange = composer.N()
                if (onAuthorChange === empty) {
                    onAuthorChange = { value: Any? -> authorState.value = value as String }
                    composer.k0(onAuthorChange)
                }
                composer.q(false)
                val confirmed = confirmedState.value
                composer.Z(5004770)
                var onConfirmedChange = composer.N()
                if (onConfirmedChange === empty) {
                    onConfirmedChange = { value: Any? -> confirmedState.value = value as Boolean }
                    composer.k0(onConfirmedChange)
                }
                composer.q(false)
                // Values and setters go in as pairs in a fixed order, followed by the Czech
                // sentence saying the user authored the photo or may publish it, placed next to
                // the confirmation pair.
                showSelectionPanel(tags, organization, onOrganizationChange as (Any?) -> Any?, vehicle, onVehicleChange as (Any?) -> Any?, consist, onConsistChange as (Any?) -> Any?, caption, onCaptionChange as (Any?) -> Any?, author, onAuthorChange as (Any?) -> Any?, confirmed, onConfirmedChange as (Any?) -> Any?, "Jsem autorem fotografie nebo mám svolení k jejímu zveřejnění.", composer, 102261120, 3462)
                composer.q(false)
            } else {
                composer.Z(-1459003070)
                // The summary gets plain values and no setters, so this branch cannot change any
                // state.
                showHeader(organizationState.value, vehicleState.value, captionState.value, authorState.value, consistState.value, composer, 0)
                composer.q(false)
            }
            val error = errorState.value
            // The error is drawn in bold with alertColor whenever it is non-null, an empty string
            // included, after whichever branch ran above.
            if (error != null) {
                s0.H3_2.b(error, null, alertColor, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034)
            }
        }
    }
}
