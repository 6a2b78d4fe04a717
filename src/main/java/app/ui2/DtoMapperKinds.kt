/*
 * Turns one item into a key, id or text by dispatching on the kind number fixed at construction,
 * so a single class can serve as any of thirty one-argument functions wherever an (Any?) -> Any?
 * is expected. Each branch casts the argument to the type its function takes before calling it,
 * and a value of another type throws ClassCastException. The kind is checked only when the mapper
 * is called, not when it is built.
 */
package app.ui2

import com.google.gson.JsonElement
import cz.valrator.kontrola.data.CreationTaskDto
import cz.valrator.kontrola.data.EventOrganizerDto
import cz.valrator.kontrola.data.FareCategoryDto
import cz.valrator.kontrola.data.FareRouteStopDto
import cz.valrator.kontrola.data.FareServiceDto
import cz.valrator.kontrola.data.InterestEntity
import cz.valrator.kontrola.data.ManagedCollaborationEventDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventPersonDto
import cz.valrator.kontrola.data.ManagedTimetableWriteRequest
import cz.valrator.kontrola.data.MarketingCampaignDto
import cz.valrator.kontrola.data.MarketingSubscriberDto
import cz.valrator.kontrola.data.MileageFareRevisionDto
import cz.valrator.kontrola.data.RouteFareRevisionDto
import cz.valrator.kontrola.data.SavedEventDraftDto
import cz.valrator.kontrola.data.StudioAssetDto
import cz.valrator.kontrola.data.StudioProjectDto
import model.SelectableItem

/**
 * The one-argument lambdas of DtoMapper.kt under one class, as the list code builds them:
 * [kind] is the lambda's place in that file, from taskKey (0) to listEntryKey (29).
 */
class DtoMapper(private val kind: Int) : (Any?) -> Any? {
    /**
     * This is evaluated on every call, so an unknown kind, including a negative one, reaches the
     * else branch and throws only then.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> taskKey(value as CreationTaskDto)
        1 -> ignoreLong(value as Long)
        2 -> selectableItemId(value as SelectableItem)
        3 -> studioAssetId(value as StudioAssetDto)
        4 -> studioAssetKey(value as StudioAssetDto)
        5 -> studioProjectKey(value as StudioProjectDto)
        6 -> hexByte(value as Byte)
        7 -> ignoreBoolean(value as Boolean)
        8 -> interestKey(value as InterestEntity)
        9 -> jsonText(value as JsonElement)
        10 -> parseForm(value as String)
        11 -> eventPersonName(value as ManagedEventPersonDto)
        12 -> draftKey(value as SavedEventDraftDto)
        13 -> collaborationKey(value as ManagedCollaborationEventDto)
        14 -> managedEventKey(value as ManagedEventDto)
        15 -> organizerName(value as EventOrganizerDto)
        16 -> organizerKey(value as EventOrganizerDto)
        17 -> subscriberKey(value as MarketingSubscriberDto)
        18 -> campaignId(value as MarketingCampaignDto)
        19 -> campaignKey(value as MarketingCampaignDto)
        // The cast checks only that the value is a List; its elements are not checked.
        20 -> joinedList(value as List<Any?>)
        // This is the only branch whose cast lets null through, so occurrencesKey can receive
        // null.
        21 -> occurrencesKey(value as Int?)
        22 -> ignoreWriteRequest(value as ManagedTimetableWriteRequest)
        23 -> fareCategoryId(value as FareCategoryDto)
        24 -> fareServiceKey(value as FareServiceDto)
        25 -> mileageRevisionKey(value as MileageFareRevisionDto)
        26 -> routeFareRevisionKey(value as RouteFareRevisionDto)
        27 -> fareCategoryKey(value as FareCategoryDto)
        28 -> fareRouteStopKey(value as FareRouteStopDto)
        29 -> listEntryKey(value as ListEntry)
        else -> throw IllegalArgumentException("DtoMapper kind $kind")
    }
}
