/*
 * Runs one of several click handlers chosen by kind, casting the three captured values to the
 * types that branch expects and then calling a captured callback or writing Compose MutableState.
 * A value of the wrong type for the chosen kind fails with ClassCastException only when the
 * handler runs. Every branch ends by returning Unit.
 */
package app.ui2

import android.content.Context
import M5.ActionCallback
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.CommonUtils
import cz.valrator.kontrola.data.CreationFormChoiceDto
import cz.valrator.kontrola.data.GalleryModerationDto
import cz.valrator.kontrola.data.GalleryModerationPhotoDto
import cz.valrator.kontrola.data.GalleryModerationVideoDto
import cz.valrator.kontrola.data.MileageFareRevisionDto
import cz.valrator.kontrola.data.OperationalDocumentEventDto
import cz.valrator.kontrola.data.OperationalDocumentRideDto
import cz.valrator.kontrola.data.PublicGalleryVideoDto
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import cz.valrator.kontrola.data.PublicOrganizationVehicleDto
import cz.valrator.kontrola.data.RouteFareRevisionDto
import cz.valrator.kontrola.data.SavedEventDraftDto
import cz.valrator.kontrola.data.UserSafetyTargetRequest as UserSafetyContentTarget

internal class ResultCallbackAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : ActionCallback {

    // Two captured states are passed in the opposite order.
    constructor(first: Any?, third: MutableState<*>, second: MutableState<*>, kind: Int) :
        this(first, second as Any?, third as Any?, kind)

    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 wraps the chosen value in a one-element list for the setter, then sets the
            // boolean state held in third to false.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val setter = first as (List<String>) -> Unit
                val choice = second as CreationFormChoiceDto
                setter(listOf(choice.value))
                @Suppress("UNCHECKED_CAST")
                (third as MutableState<Boolean>).value = false
            }

            // Kinds 1 and 2 store the revision, which may be null, in third and then set the
            // boolean state in second to true.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (third as MutableState<MileageFareRevisionDto?>).value = first as MileageFareRevisionDto?
                @Suppress("UNCHECKED_CAST")
                (second as MutableState<Boolean>).value = true
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                (third as MutableState<RouteFareRevisionDto?>).value = first as RouteFareRevisionDto?
                @Suppress("UNCHECKED_CAST")
                (second as MutableState<Boolean>).value = true
            }

            // Kinds 3 and 4 build a consist target whose choices come from the moderation data's
            // map keyed by the item's organization id, empty when that data is null or the key is
            // absent.
            3 -> {
                val setter = first as (GalleryModerationConsistTarget) -> Unit
                val photo = second as GalleryModerationPhotoDto
                setter(
                    GalleryModerationConsistTarget(
                        id = photo.id,
                        kind = "photo",
                        consist = photo.consist,
                        vehicles = photo.consistVehicles.orEmpty(),
                        choices = (third as GalleryModerationDto?)?.consistChoices.orEmpty()[photo.organization.id].orEmpty(),
                    ),
                )
            }

            // Same as kind 3, but for a video and tagged "video".
            4 -> {
                val setter = first as (GalleryModerationConsistTarget) -> Unit
                val video = second as GalleryModerationVideoDto
                setter(
                    GalleryModerationConsistTarget(
                        id = video.id,
                        kind = "video",
                        consist = video.consist,
                        vehicles = video.consistVehicles.orEmpty(),
                        choices = (third as GalleryModerationDto?)?.consistChoices.orEmpty()[video.organization.id].orEmpty(),
                    ),
                )
            }

            5 -> (first as (OperationalDocumentEventDto, OperationalDocumentRideDto) -> Unit).invoke(
                second as OperationalDocumentEventDto,
                third as OperationalDocumentRideDto,
            )

            // Kind 6 delegates to openReservation with the context, the nullable string state and
            // first as a string.
            6 -> BookingScreenUtils.openReservation(second as Context, third as MutableState<String?>, first as String)

            // Selecting the current first value again clears it to an empty string; otherwise the
            // picked value is passed on.
            7 -> {
                // With currentSelection.first "A", picking "A" passes "" and picking "B" passes
                // "B"; a null pick against a null first also gives "".
                val currentSelection = third as Pair<String?, String?>
                val updated = if (second as String? == currentSelection.first) "" else second as String?
                (first as (String?) -> Unit)(updated)
            }

            // Kind 8 stores the video together with its playback as a pair in third's state.
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val setter = third as MutableState<Pair<PublicGalleryVideoDto, GalleryVideoPlayback>?>
                setter.value = (first as PublicGalleryVideoDto) to (second as GalleryVideoPlayback)
            }

            // Kind 9 sets the safety target mapped from the video and resets the string state in
            // second to null.
            9 -> {
                @Suppress("UNCHECKED_CAST")
                (third as MutableState<UserSafetyContentTarget?>).value = GalleryItemMapper.videoItem(first as PublicGalleryVideoDto)
                @Suppress("UNCHECKED_CAST")
                (second as MutableState<String?>).value = null
            }

            // Kind 10 passes the organization's gallery filter and the vehicle id to the callback.
            10 -> (first as (String, String?) -> Unit).invoke(
                (second as PublicOrganizationDetailDto).galleryFilter,
                (third as PublicOrganizationVehicleDto).id,
            )

            else -> {
                // Fallback for every other kind: calls CommonUtils.increment on second with 1,
                // then stores the saved draft's id in third.
                CommonUtils.increment(second as v0.a0_2, 1)
                @Suppress("UNCHECKED_CAST")
                (third as MutableState<String?>).value = (first as SavedEventDraftDto).id
            }
        }
        return Unit
    }

}
