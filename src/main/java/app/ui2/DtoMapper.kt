/*
 * Provides top-level function values used as list keys, display values, no-op callbacks and small
 * converters for the app's DTOs. Most keys return the entity's id as it is. Some build a prefixed
 * String instead, so a task with id 7 gets "task-7", which differs from a draft keyed "draft-7".
 * The ignore values accept an argument and do nothing, so they fit callbacks of the matching type.
 * parseForm reads text into a FormData through JsonParser and turns any failure into null.
 * jsonText reads an element as text, and joinedList builds a comma-separated string.
 */
package app.ui2

import com.google.gson.JsonElement
import app.moderation.internal.JsonParser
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
 * The result is always a String, even when the id is numeric.
 */
internal val taskKey: (CreationTaskDto) -> Any? = { "task-${it.id}" }

/**
 * Does nothing with the value, for use as a no-op Long callback.
 */
internal val ignoreLong: (Long) -> Unit = { }

internal val selectableItemId: (SelectableItem) -> Any? = { it.id }

internal val studioAssetId: (StudioAssetDto) -> Any? = StudioAssetDto::id

/**
 * Returns the same id as studioAssetId.
 */
internal val studioAssetKey: (StudioAssetDto) -> Any? = StudioAssetDto::id

internal val studioProjectKey: (StudioProjectDto) -> Any? = { it.id }

// Two-digit lowercase hex form of a byte.
internal val hexByte: (Byte) -> String = { (it.toInt() and 0xff).toString(16).padStart(2, '0') }

internal val ignoreBoolean: (Boolean) -> Unit = { }

internal val interestKey: (InterestEntity) -> Any? = { it.id }

/**
 * For a primitive this returns its text, so the number 3 gives "3".
 */
internal val jsonText: (JsonElement) -> String = { it.asString }

// Parses the text as a JSON object; null when it is not valid.
internal val parseForm: (String) -> FormData? = { text ->
    runCatching { FormData().apply { fill(JsonParser.parseString(text).asJsonObject) } }.getOrNull()
}

internal val eventPersonName: (ManagedEventPersonDto) -> Any? = { it.name }

internal val draftKey: (SavedEventDraftDto) -> Any? = { "draft-${it.id}" }

internal val collaborationKey: (ManagedCollaborationEventDto) -> Any? = { "collaboration-${it.id}" }

internal val managedEventKey: (ManagedEventDto) -> Any? = { it.id }

internal val organizerName: (EventOrganizerDto) -> Any? = { it.name }

/**
 * Organizers are keyed by name, the same value organizerName returns.
 */
internal val organizerKey: (EventOrganizerDto) -> Any? = { it.name }

internal val subscriberKey: (MarketingSubscriberDto) -> Any? = { "subscriber-${it.id}" }

internal val campaignId: (MarketingCampaignDto) -> Any? = { it.id }

/**
 * Returns the same id as campaignId.
 */
internal val campaignKey: (MarketingCampaignDto) -> Any? = { it.id }

/**
 * An empty list gives "", and null elements appear as "null".
 */
internal val joinedList: (List<Any?>) -> String = { it.joinToString(", ") }

/**
 * A null count gives "occurrences-null".
 */
internal val occurrencesKey: (Int?) -> String = { "occurrences-$it" }

/**
 * Accepts a write request and does nothing.
 */
internal val ignoreWriteRequest: (ManagedTimetableWriteRequest) -> Unit = { }

internal val fareCategoryId: (FareCategoryDto) -> Any? = { it.id }

internal val fareServiceKey: (FareServiceDto) -> Any? = { it.id }

internal val mileageRevisionKey: (MileageFareRevisionDto) -> Any? = { it.id }

internal val routeFareRevisionKey: (RouteFareRevisionDto) -> Any? = { it.id }

/**
 * Returns the same id as fareCategoryId.
 */
internal val fareCategoryKey: (FareCategoryDto) -> Any? = { it.id }

internal val fareRouteStopKey: (FareRouteStopDto) -> Any? = { it.id }

internal val listEntryKey: (ListEntry) -> Any? = { it.key }
