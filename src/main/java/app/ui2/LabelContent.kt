/*
 * Renders one of many small labels or layout fragments, chosen by an integer index, each reading a
 * differently typed payload from one untyped data slot. A caller builds LabelContent with an index
 * and its matching object, then calls the instance like a composable function. invoke switches on
 * the index and casts data to the type that branch expects. The index and the payload type must
 * agree: a non-null value of the wrong type makes that branch's cast throw ClassCastException.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.noticeIcon
import studio.design.PrintFormat
import cz.valrator.kontrola.data.AIBudgetDto
import cz.valrator.kontrola.data.AIProfileDto
import cz.valrator.kontrola.data.CapacityQueueEntry
import cz.valrator.kontrola.data.CreationFormFieldDto
import cz.valrator.kontrola.data.EventCompositionSplitDto
import cz.valrator.kontrola.data.FleetChoiceDto
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.FundraisingRewardDto
import cz.valrator.kontrola.data.InterestEntity
import cz.valrator.kontrola.data.ManagedEventConsistChoiceDto
import cz.valrator.kontrola.data.ManagedEventFilterTabDto
import cz.valrator.kontrola.data.ManagedEventRideDto
import cz.valrator.kontrola.data.ManagedEventRouteChoiceDto
import cz.valrator.kontrola.data.ManagedFundraisingPaymentDto
import cz.valrator.kontrola.data.MarketingSubscriberDto
import cz.valrator.kontrola.data.ReservationTemplateVariableDto
import cz.valrator.kontrola.data.RouteFareRevisionDto
import cz.valrator.kontrola.data.StudioDocxExportPlanDto
import cz.valrator.kontrola.data.StudioProjectDto
import cz.valrator.kontrola.data.StudioPublishedEventDto

/**
 * index selects the branch in invoke and data carries its payload. data is nullable because
 * branches 1, 6, 19 and 26 cast to a nullable type and render a fallback title when it is null.
 */
class LabelContent(val index: Int, val data: Any?) {
    @Composable
    operator fun invoke() {
        // Changing a branch number changes which payload every existing caller must pass for that
        // index.
        when (index) {
            0 -> Text((data as AIBudgetDto).organizationName)
            // A null profile selects the new-exception title and any profile selects the edit
            // title.
            1 -> Text(if ((data as AIProfileDto?) == null) "Nová výjimka spolku" else "Upravit profil")
            2 -> Text("Vyřadit ${(data as CapacityQueueEntry).surname}?")
            3 -> {
                val split = data as EventCompositionSplitDto
                Column {
                    // This lambda's index shadows the class property and numbers the date groups
                    // from 1, so groups [a, b] and [c] show as Termín 1: úseky a, b and Termín 2:
                    // úseky c.
                    split.groups.forEachIndexed { index, sections ->
                        Text("Termín ${index + 1}: úseky ${sections.joinToString(", ")}")
                    }
                    Text(
                        "Původní datum: " + split.dateHint +
                            ". Časy a platnost jízdenek doplňte znovu. Termíny budou neveřejné se zavřenými rezervacemi. Připravení nic neukládá."
                    )
                }
            }

            // Any type other than date or time, including an empty or unexpected one, falls
            // through to the date-time format hint.
            4 -> Text(
                when ((data as CreationFormFieldDto).type) {
                    "date" -> "RRRR-MM-DD"
                    "time" -> "HH:MM, případně HH:MM:SS"
                    else -> "RRRR-MM-DDTHH:MM, případně včetně sekund"
                }
            )

            // Shows the prompt's current length against a fixed 24 000 figure; nothing in this
            // branch enforces that limit.
            5 -> Text(
                "${(data as CreationState).prompt.length} / 24 000 znaků"
            )

            6 -> {
                val image = data as StudioGeneratedImageReview?
                Text(
                    when {
                        // Order matters. intendedUse is checked before kind, so an edited image
                        // whose kind is generatedImage still gets the edit title. A null image
                        // fails both safe-call comparisons and the non-null check, and gets the
                        // generic AI title.
                        image?.intendedUse == "targeted-image-edit" -> "Kontrola upraveného obrázku"
                        image?.kind ==
                            "generatedImage" -> "Kontrola vytvořené fotografie"

                        image != null -> "Kontrola vytvořené ilustrace"
                        else -> "Kontrola AI návrhu"
                    }
                )
            }

            7 -> {
                val plan = data as StudioDocxExportPlanDto
                Column(
                    Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Only issues whose status is not exact are listed, and an issue without
                    // objectId is attributed to the document. If every issue is exact, the
                    // scrolling column stays empty.
                    plan.issues
                        .filter { it.status != "exact" }
                        .forEach { issue ->
                            Text((issue.objectId ?: "dokument") + ": " + issue.message)
                        }
                }
            }

            8 -> Text(
                "Projekt „" + (data as StudioProjectDto).title + "“ už nebude dostupný."
            )

            9 -> Text((data as PrintFormat).label)
            10 -> Text((data as StudioPublishedEventDto).title)
            11 -> Text((data as InterestEntity).statusLabel)
            12 -> Text((data as ManagedEventFilterTabDto).label + " (" + (data as ManagedEventFilterTabDto).count + ")")
            13 -> Text(
                if ((data as ManagedEventConsistChoiceDto).isBorrowed) {
                    (data as ManagedEventConsistChoiceDto).name +
                        " · " +
                        (data as ManagedEventConsistChoiceDto).ownerOrganizationName
                } else {
                    (data as ManagedEventConsistChoiceDto).name
                }
            )

            // Shows a bold heading and then one bulleted line per publication issue; an empty list
            // leaves only the heading.
            14 -> Column(Modifier.fillMaxWidth().padding(12.dp)) {
                Text("Před zveřejněním chybí", fontWeight = FontWeight.Bold)
                (data as ManagedEventRideDto).publicationIssues.forEach {
                    Text("• $it")
                }
            }

            15 -> Text(
                "${(data as ManagedEventRouteChoiceDto).name}: ${data.startName} – ${data.endName}" +
                    data.sourceName.takeIf {
                        // A blank sourceName drops the whole suffix, networkName included.
                        // Otherwise the label ends with · source / network.
                        !it.isBlank()
                    }?.let {
                        " · $it / ${data.networkName}"
                    }.orEmpty()
            )

            16 -> {
                val value = data as MarketingSubscriberDto
                Text(
                    "Trvale se odstraní ${value.name.ifBlank { value.email }} včetně souhlasů a historie doručení."
                )
            }

            17 -> Text((data as ReservationTemplateVariableDto).label)
            // Unlike the nullable branches, the draft itself must be non-null here; its source
            // being null is what selects the new-category title.
            18 -> Text(if ((data as CategoryDraft).source == null) "Nová kategorie" else "Upravit kategorii")
            19 -> Text(if ((data as RouteFareRevisionDto?) == null) "Nový tratový tarif" else "Upravit koncept tratového tarifu")
            20 -> Text(if ((data as ServiceDraft).source == null) "Nová služba" else "Upravit službu")
            21 -> Text(
                "V " + (data as MileageTariffSelector).getCandidateKeys().size +
                    " vybraných cenících se připraví kilometrové jízdné. Nahradí jejich vlastní pravidla cest pouze v konceptu. Nevybrané akce a platný prodej se nezmění."
            )

            // The vehicle is identified by registration number, while the consist warning below
            // uses the consist name.
            22 -> Text((data as FleetVehicleDto).registrationNumber + " bude 30 dní obnovitelné. Prázdné navázané soupravy a jejich jízdy se dočasně deaktivují.")
            23 -> Text((data as FleetConsistDto).name + " bude 30 dní obnovitelná. Navázané jízdy se dočasně skryjí a jejich platné jízdenky se zneplatní.")
            24 -> Text((data as FleetChoiceDto).label)
            25 -> {
                val scopeNotice = (data as FleetOverviewDto).scopeNotice
                Row(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon has no content description, so the notice text is the only readable
                    // label. weight(1f) gives the text the width left after the icon and the 12 dp
                    // gap, so a long notice wraps beside the icon.
                    Icon(noticeIcon(), null, tint = AppColors.accent)
                    Text(scopeNotice, Modifier.weight(1f), color = AppColors.accent)
                }
            }

            26 -> Text(
                if ((data as FundraisingReportDto?) ==
                    null
                ) {
                    "Nová zpráva"
                } else {
                    "Upravit zprávu"
                }
            )

            27 -> Text(
                (data as FundraisingRewardDto).name +
                    " · od " +
                    BookingScreenUtils.formatCzk((data as FundraisingRewardDto).minimumAmount)
            )

            // Index 28 labels a payment by its variable symbol. Any other unlisted index,
            // negatives included, reaches the else branch. That branch requires a ReviewAction,
            // maps each known action code to its own title, and shows a generic
            // fundraising-decision title for unknown codes.
            28 -> Text("Platba " + (data as ManagedFundraisingPaymentDto).variableSymbol)

            else -> Text(
                when ((data as ReviewAction).action) {
                    "verify" -> "Ověřit bankovní účet"
                    "unverify" -> "Zrušit ověření účtu"
                    "approve" -> "Schválit zprávu"
                    "return" -> "Vrátit zprávu k doplnění"
                    "returned" -> "Vrátit k doplnění"
                    "live" -> "Zveřejnit sbírku"
                    "activate_direct_support" -> "Zapnout přímé příspěvky"
                    "deactivate_direct_support" -> "Vypnout přímé příspěvky"
                    "approved" -> "Schválit revizi"
                    else -> "Rozhodnutí o sbírce"
                }
            )
        }
    }
}
