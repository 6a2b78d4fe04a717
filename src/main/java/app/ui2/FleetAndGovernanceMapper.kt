/*
 * Maps a single value to a list key, a label or a restored state object. The integer kind, fixed
 * at construction, picks one branch of a when. Each branch casts its input to the type it expects,
 * so a value of any other type throws ClassCastException. Several key branches prefix ids with
 * text such as brake-, power- or video-. This keeps keys built from different types distinct even
 * when their ids are equal.
 */
package app.ui2

import app.ui2.AiSettingsScreens.getJsonObject as jsonField
import app.ui2.AiSettingsScreens.stringListAt as jsonStringList
import app.ui2.AiSettingsScreens.stringOrDefault as jsonString
import com.google.gson.Gson
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.FleetChoiceDto
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.FundraisingBankMovementDto
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.FundraisingReportScheduleDto
import cz.valrator.kontrola.data.FundraisingReviewItemDto
import cz.valrator.kontrola.data.GalleryModerationPhotoDto
import cz.valrator.kontrola.data.GalleryModerationVideoDto
import cz.valrator.kontrola.data.GalleryModeratorUserDto
import cz.valrator.kontrola.data.GalleryPhotoDto
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.ManagedFundraisingPaymentDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import cz.valrator.kontrola.data.PublicGalleryVideoDto

/** Item keys, labels and state restorers shared by several screens; [kind] selects which one runs. */
class FleetAndGovernanceMapper(val kind: Int) : (Any?) -> Any? {
  /**
   * Any kind outside 0 to 28 falls to the else branch, which returns the governance member's
   * isManager flag rather than a key.
   */
  override fun invoke(value: Any?): Any? = when (kind) {
    0 -> {
      // The String cast sits outside runCatching, so a value of the wrong type still throws
      // instead of yielding null.
      val text = value as String
      // Restores the saved choice state; unparsable text yields null
      runCatching {
        val state = ChoiceSelectionState()
        // asJsonObject throws when the text is valid JSON but not an object, and runCatching turns
        // that into null too.
        val json = com.google.gson.JsonParser.parseString(text).asJsonObject
        // deepCopy detaches the stored data from the freshly parsed tree.
        state.data.value = jsonField(json, "data").deepCopy()
        // A missing choice becomes an empty string.
        state.choice.value = jsonString(json, "choice", "")
        // Turning the list into a set drops any duplicate selections.
        state.selected.value = jsonStringList(json, "selected").toSet()
        state
      }.getOrNull()
    }
    1 -> (value as FleetVehicleDto).id
    2 -> (value as FleetConsistDto).id
    // Uses the same consist id as kind 2 with a brake- prefix, so for id 7 the key is brake-7
    // rather than 7.
    3 -> "brake-${(value as FleetConsistDto).id}"
    4 -> (value as BrakeCalculationDto).id
    5 -> (value as FleetVehicleDto).registrationNumber
    6 -> "power-${(value as FleetChoiceDto).value}"
    7 -> "selected-${(value as FleetVehicleDto).id}"
    8 -> "available-${(value as FleetVehicleDto).id}"
    9 -> (value as FundraisingBankMovementDto).id
    10 -> (value as FundraisingReportScheduleDto).deadline
    11 -> (value as FundraisingReportDto).id
    12 -> (value as FundraisingCampaignDto).id
    13 -> {
      // Combines kind and id, so kind A with id 5 gives A-5. Payments of different kinds that
      // share an id therefore get different keys.
      val payment = value as ManagedFundraisingPaymentDto
      "${payment.kind}-${payment.id}"
    }
    14 -> (value as FundraisingReviewItemDto).revisionId
    15 -> "bank-${(value as FundraisingBankProfileDto).id}"
    16 -> "report-${(value as FundraisingReportDto).id}"
    17 -> "publish-${(value as FundraisingCampaignDto).id}"
    18 -> (value as FundraisingCampaignDto).id
    19 -> {
      val vehicle = value as PublicGalleryVehicleDto
      val registrationNumber = vehicle.registrationNumber
      // Falls back to the vehicle name when the registration number is empty or only whitespace.
      if (registrationNumber.isBlank()) vehicle.name else registrationNumber
    }
    // Gson parses straight into SavedScreenState. Unlike kind 0, malformed JSON throws here
    // instead of yielding null.
    20 -> Gson().fromJson(value as String, SavedScreenState::class.java)
    21 -> "moderator-${(value as GalleryModeratorUserDto).id}"
    22 -> "candidate-${(value as GalleryModeratorUserDto).id}"
    23 -> "photo-${(value as GalleryModerationPhotoDto).id}"
    24 -> "video-${(value as GalleryModerationVideoDto).id}"
    25 -> {
      // This branch only checks that the value is a GalleryPhotoDto and then returns Unit.
      value as GalleryPhotoDto
      Unit
    }
    26 -> {
      val entry = value as Map.Entry<*, *>
      "${entry.key}: ${entry.value}"
    }
    27 -> (value as GalleryPhotoDto).id
    28 -> "video-${(value as PublicGalleryVideoDto).id}"
    else -> (value as GovernanceMemberDto).isManager
  }
}
