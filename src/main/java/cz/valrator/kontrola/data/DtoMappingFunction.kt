/*
 * Dispatches on selector to unrelated conversions: DAO calls on a connection, parsing and byte
 * formatting, string keys for DTOs, and modified CreationState copies. Each branch casts the
 * argument to its own expected type, so pairing a selector with the wrong argument throws
 * ClassCastException. Selectors above 28 use the draft-id branch.
 */
package cz.valrator.kontrola.data

import M5.c_2
import androidx.sqlite.SQLiteConnection
import app.ui2.BrakeVehicleDraft
import app.ui2.CreationState
import app.ui2.CreationStep
import app.ui2.AiSettingsScreens.toJsonString

/** Single-argument callback; [selector] chooses which mapping or state update runs. */
class DtoMappingFunction(@JvmField val selector: Int) : c_2 {
    override fun invoke(p: Any?): Any? = when (selector) {
        0 -> M131Dao_Impl.runQuery(p as SQLiteConnection)
        1 -> M131Dao_Impl.runUpdate(p as SQLiteConnection)
        2 -> MessagingRealtimeConnection.parseFrame(p as String)
        3 -> OfflineTerminalTicketVerifier.formatByte(p as Byte)
        4 -> (p as PendingTrainPositionSample).toRequest()
        // The prefixes keep keys apart across DTO kinds; id 7 gives "ai-org-7" here but
        // "ai-model-7" in the next branch.
        5 -> "ai-org-${(p as AIOrganizationDto).id}"
        6 -> "ai-model-${(p as AIModelDto).id}"
        7 -> "ai-profile-${(p as AIProfileDto).id}"
        8 -> "ai-budget-${(p as AIBudgetDto).id}"
        9 -> {
            // The four fields are joined with colons, and a null field appears as the text "null".
            val row = p as AIUsageRowDto
            "${row.organizationName}:${row.taskType}:${row.modelId}:${row.status}"
        }

        // Each byte becomes two lowercase, zero-padded hex digits; 10 gives "0a" and -1 gives
        // "ff".
        10 -> "%02x".format(p as Byte)
        // The result is null when the throwable has no cause.
        11 -> (p as Throwable).cause
        12 -> (p as BrakeVehicleDraft).vehicle.id
        13 -> {
            val warning = p as BrakeWarningDto
            "${warning.code}-${warning.vehicleId}-${warning.title}"
        }

        14 -> {
            val calculation = p as BrakeVehicleCalculationDto
            "${calculation.position}-${calculation.vehicle.id}"
        }

        15 -> (p as FleetVehicleDto).registrationNumber
        16 -> (p as CreationState).copy(page = CreationStep.EVENT_FORM)
        17 -> (p as CreationState).copy(pickerLaunched = false)
        18 -> (p as CreationState).copy(busy = true)
        19 -> (p as CreationState).copy(busy = true)
        20 -> (p as CreationState).copy(page = CreationStep.HOME)
        // Credit becomes empty when no asset is found or it has no credit, and any previous error
        // is cleared.
        21 -> (p as CreationState).copy(
            assetCredit = (p as CreationState).findAsset?.credit.orEmpty(),
            error = null
        )
        22 -> (p as CreationState).copy(assetId = null)
        // A missing draft or payload passes null to toJsonString.
        23 -> (p as CreationState).copy(draftText = toJsonString((p as CreationState).draft
                ?.payload?.get("bundle")))
        // Branches 24 and 26 replace only the error message; all other fields are copied
        // unchanged.
        24 -> (p as CreationState).copy(
            error = "Obrázky se zpracovávají ve Studiu. Za chvíli znovu zvolte předání; pokračuje se v témže projektu."
        )

        // Drops the asset's image preview along with setting the message.
        25 -> (p as CreationState).copy(
            assetImage = null,
            error = "Příloha byla změněna na serveru. Načítám aktuální návrh."
        )

        26 -> (p as CreationState).copy(
            error = "Koncept byl uložen na server. Nic nebylo zveřejněno ani vydáno."
        )

        // This branch only performs the cast, so any other argument type throws; otherwise it
        // returns Unit.
        27 -> {
            p as EventCompositionSplitDto
            Unit
        }
        28 -> (p as CreationFormGroupDto).prefix
        else -> "draft-${(p as CreationDraftDto).id}"
    }
}
