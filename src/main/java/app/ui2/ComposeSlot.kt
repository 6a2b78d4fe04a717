/*
 * Renders one of many small Compose UI fragments (entity cards, button contents, filter chips and
 * a ride dropdown) from a single three-argument function object whose branch is fixed by caseId at
 * construction. invoke dispatches on caseId, either inline or to one of the private renderers.
 * Every branch reads p2 as the SlotComposer and p3 as the changed bitmask, and none reads p1.
 * payload and holder are untyped, and each branch casts them to the domain object, state or
 * callback it expects, so a caller must pair each caseId with matching arguments. Most branches
 * use loading to disable their controls or to swap in a progress indicator, and each branch must
 * close every replace group and node group it opens before returning Unit.
 */
package app.ui2

import actions.BoundAction
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.ModifierMaterializer
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.MarketingCampaignDto
import cz.valrator.kontrola.data.MarketingSubscriberDto
import cz.valrator.kontrola.data.OplAdminEntryDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.RegularLineOfferingDto
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.SystemMailboxAssignmentOptionDto
import cz.valrator.kontrola.data.SystemMailboxConversationDto
import cz.valrator.kontrola.data.SystemMailboxLinkedObjectDto
import cz.valrator.kontrola.data.TicketWorkshopDto
import cz.valrator.kontrola.data.TicketWorkshopRideDto
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.font.FontWeight
import groups.GroupOutlines
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsRailway
import androidx.compose.material.icons.filled.Event
import kotlin.reflect.KFunction
import app.ui.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnPolicies
import layout.RowPolicies
import androidx.compose.ui.unit.dp
import layout.Spacers
import listutil.PairLists
import material.Buttons
import material.Chips
import material.ColorPalette
import material.ColorPaletteLocal
import material.IconViews
import material.ProgressIndicators
import material.Texts
import material.TypeScale
import material.TypeScaleLocal
import node.UiNodeOps
import outline.Outlines
import androidx.compose.runtime.MutableState
import runtime.NodeUpdates
import runtime.SlotComposer
import foundation.Scrolling
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width

/**
 * The four fields are read only inside invoke and its helpers. A slot built with one caseId always
 * renders that branch, and the types that payload and holder must have are set by that branch's
 * casts. For example, case 6 needs a ManagedRouteDto payload and a one-argument function holder. A
 * wrong pairing fails with a ClassCastException only when the branch renders, not at construction.
 */
class ComposeSlot(
    @JvmField val payload: Any?,
    @JvmField val holder: Any?,
    @JvmField val loading: Boolean,
    @JvmField val caseId: Int
) : (Any?, Any?, Any?) -> Any {

    /**
     * Same as the primary constructor with loading moved to second place. The differing position
     * of the Boolean keeps the three four-argument overloads distinct, and all of them store
     * identical field values for the same arguments.
     */
    constructor(payload: Any?, loading: Boolean, holder: Any?, caseId: Int) : this(payload, holder, loading, caseId)

    /**
     * Builds the domain filter chips, which is case 4: payload becomes linkedState and holder
     * state, the reverse of the parameter order here.
     */
    constructor(state: MutableState<Any?>, linkedState: MutableState<Any?>, loading: Boolean) : this(linkedState, state, loading, 4)

    /**
     * Boolean-first variant of the primary constructor. It only reorders the arguments and adds no
     * defaults.
     */
    constructor(loading: Boolean, payload: Any?, holder: Any?, caseId: Int) : this(payload, holder, loading, caseId)

    /**
     * Case 6: a padded column card for a managed route. It stacks the name in titleLarge, the
     * start and end names joined by an arrow, the formatted distance, the speed range, the maximum
     * climb and the coverage. Below those come an optional recalculation warning and a detail
     * button whose click hands the route to the holder callback through RouteCardAction. The whole
     * card is one reusable layout node.
     */
    private fun routeCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as SlotComposer
        val changed = (p3 as Number).toInt()
        // Skip rule shared by every branch. A mask of 16 gives 16 and 0x11 = 16, so the body is
        // skipped if the composer allows skipping. A mask of 17 gives 17 and a mask of 0 gives 0,
        // so both force a full render. Skipping calls skipToGroupEnd so the slot table stays
        // aligned with the previous pass.
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val padded = Modifier.padding(16f.dp)
            // The column spaces its children 6 dp apart and aligns them to the start.
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.spacedBy(6.dp), Alignment.Start, composer, 6)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            // Composition locals, the compound key hash and the materialized modifier are all
            // captured before startReusableNode. They are then written to the node in the order
            // measure policy, locals, key hash, modifier.
            val materialized = ModifierMaterializer.materialize(padded, composer)
            val nodeFactory = UiNodeOps.nodeFactory
            // Column layout node: create on insert, reuse otherwise
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(UiNodeOps.setMeasurePolicy, columnPolicy, composer)
            NodeUpdates.set(UiNodeOps.setLocals, localMap, composer)
            val setKeyHash = UiNodeOps.setKeyHash
            // The key hash is written on a freshly inserted node, or when the value the composer
            // has remembered differs from the current compound key hash. Otherwise the write is
            // skipped on recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Outlines.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdates.set(UiNodeOps.setModifier, materialized, composer)
            val dto = payload as ManagedRouteDto
            Texts.text(dto.name, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.consume(TypeScaleLocal.local) as TypeScale).titleLarge, composer, 0, 0, 65534)
            Texts.text(dto.startName + " \u2192 " + dto.endName, null, 0L, 0L, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            Texts.text("D\u00e9lka: " + Formats.formatDistance(dto.distanceM), null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070)
            Texts.text("Rychlost trat\u011b: " +
                    Formats.formatSpeedRange(dto.technical.infrastructureMinKmh, dto.technical.infrastructureMaxKmh),
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            val maxClimbPermille = dto.technical.maxClimbPermille
            // A null climb shows a fixed fallback text. Otherwise the value is converted to Double
            // before formatting, so 12 renders as 12.0 followed by the per-mille sign.
            val climb = if (maxClimbPermille != null) "${maxClimbPermille.toDouble()} \u2030" else "neuvedeno"
            Texts.text("Nejvy\u0161\u0161\u00ed stoup\u00e1n\u00ed: " + climb, null, 0L, 0L, null, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
            val coveragePercent = dto.technical.coveragePercent
            // Same null handling as the climb line, but with a percent sign, so 85 becomes 85.0 %.
            val coverage = if (coveragePercent != null) "${coveragePercent.toDouble()} %" else "neuvedeno"
            Texts.text("Technick\u00e9 pokryt\u00ed: " + coverage, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070)
            // The replace group opens and closes whether or not the warning text is emitted. This
            // keeps later children, such as the remembered action below, at the same group
            // position in both states.
            composer.startReplaceGroup(-1535378719)
            if (dto.needsRecalculation) {
                Texts.text("Technick\u00fd profil \u010dek\u00e1 na p\u0159epo\u010det spr\u00e1vcem.", null,
                    (composer.consume(ColorPaletteLocal.local) as ColorPalette).error, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                    0, 131066)
            }
            // end(false) closes a replace group, while end(true) closes a node group such as the
            // card column.
            composer.end(false)
            composer.startReplaceGroup(-1633490746)
            val callback = holder as Function1<*, *>
            // Using `or` rather than `||` runs both checks on every pass, so the composer reads
            // the same slots each time. changedInstance compares the dto by identity, so an equal
            // but newly created dto also rebuilds the action.
            val changedInputs = composer.changed(callback) or composer.changedInstance(dto)
            var remembered = composer.rememberedValue()
            // Composer.Empty marks a slot that has never been written; the first
            // composition always stores the action here.
            if (changedInputs || remembered === androidx.compose.runtime.Composer.Empty) {
                // The click action is rebuilt only when the callback or the dto instance changes,
                // so Buttons.button receives the same lambda across recompositions where neither
                // changes.
                remembered = RouteCardAction(callback, dto, 0)
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.end(false)
            // The button is disabled while loading, and its label content comes from
            // CardButtonLabels.routeDetail.
            Buttons.button(onClick, null, !loading, null, null, null, null, null, CardButtonLabels.routeDetail, composer, 805306368, 506)
            // Closes the reusable column node opened above. Every replace group inside it has
            // already been closed with end(false).
            composer.end(true)
        }
        return Unit
    }

    /**
     * Case 9: the inside of an event button, laid out as a leading icon, an 8 dp spacer and a
     * label. While loading, a 20 dp circular indicator with stroke 2 stands in for the icon. The
     * two branches use different replace-group keys, so swapping them replaces one group with the
     * other.
     */
    private fun eventButtonContent(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as SlotComposer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            if (loading) {
                composer.startReplaceGroup(1028680807)
                ProgressIndicators.circular(modifier.size(20f.dp), 0L, 2f, 0L, 0, composer, 390, 26)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1028800374)
                IconViews.icon(Icons.Filled.Event, null, null, 0L, composer, 48, 12)
                composer.end(false)
            }
            Spacers.spacer(modifier.width(8f.dp), composer)
            // payload is the click action and holder the event. A null action selects the first
            // fixed label without touching holder. Otherwise holder is cast to the event, and its
            // isArchive flag picks one of the two remaining labels. With a null action, holder is
            // never cast, so its type does not matter.
            Texts.text(if (payload as (() -> Unit)? == null) "Prob\u011bhlo \u00b7 bez archivu"
                else if ((holder as PublicCatalogEventDto).isArchive) "Detail v archivu" else "Term\u00edny a rezervace", null,
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
        return Unit
    }

    /**
     * Case 10: a full-width button for a recurring service. The click comes from payload, and the
     * content is ServiceButtonContent built from the loading flag and the holder service, which
     * may be null. The button is disabled while loading.
     */
    private fun recurringServiceItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as SlotComposer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val busy = loading
            val fullWidth = Modifier.fillMaxWidth(1.0f)
            // The content object is handed to ComposableLambdas.remember under a fixed key rather
            // than passed straight to the button.
            val content = ComposableLambdas.remember(898762483, ServiceButtonContent(busy, holder as ManagedRecurringServiceDto?, 7), composer)
            Buttons.button(payload as () -> Unit, fullWidth, !busy, null, null, null, null, null, content, composer, 805306416, 504)
        }
        return Unit
    }

    /**
     * Case 11: two image fields for a regular line offering, poster first and hero image second.
     * Both receive the same holder callback, so the key strings poster and hero_image are the only
     * thing that tells the fields apart. The loading flag is forwarded to each field unchanged.
     */
    private fun regularLineImages(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as SlotComposer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val dto = payload as RegularLineOfferingDto
            val posterUrl = dto.posterUrl
            val onPosterChange = holder as Function1<*, *>
            ImageFields.imageField("Plak\u00e1t", posterUrl, "poster", loading, onPosterChange, composer, 390)
            val heroImageUrl = dto.heroImageUrl
            val onHeroChange = holder as Function1<*, *>
            ImageFields.imageField("\u00davodn\u00ed fotografie", heroImageUrl, "hero_image", loading, onHeroChange, composer, 390)
        }
        return Unit
    }

    /**
     * Case 12: the email row of a reservation reminder, bound to a Boolean MutableState in holder.
     * The row is enabled only when the reminder reports emailReady and nothing is loading, so
     * emailReady false keeps it disabled even when idle.
     */
    private fun reminderEmailItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as SlotComposer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val emailIcon = ReminderIcons.email
            val dto = payload as ReservationEventDetailDto
            val emailSubject = dto.reminder.emailSubject
            val checkedState = holder as MutableState<Any?>
            // The state must hold a non-null Boolean; the cast throws for null or for any other
            // type.
            val checked = checkedState.value as Boolean
            val enabled = dto.reminder.emailReady && !loading
            composer.startReplaceGroup(5004770)
            // The toggle is keyed on the state object alone, because ReminderToggle is built only
            // from that state. Passing a different state instance rebuilds it, while a new value
            // in the same state does not.
            val stateChanged = composer.changed(checkedState)
            var remembered = composer.rememberedValue()
            if (stateChanged || remembered === androidx.compose.runtime.Composer.Empty) {
                remembered = ReminderToggle(27, checkedState)
                composer.updateRememberedValue(remembered)
            }
            val onCheckedChange = remembered as Function1<*, *>
            composer.end(false)
            ReminderViews.reminderRow(emailIcon, "E-mail", emailSubject, checked, enabled, onCheckedChange, composer, 54)
        }
        return Unit
    }

    /**
     * Case 13: the sharing notice on a read-only route detail. It requires dto.sharing to be
     * non-null, since the first text asserts it with !! and throws otherwise. It shows the owner
     * name, then the help text in bodySmall, then either a full-width copy button or a fixed note.
     */
    private fun routeSharingItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as SlotComposer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val dto = payload as ManagedRouteDetailDto
            Texts.text("Vlastn\u00edk: " + dto.sharing!!.owner.name +
                    " \u00b7 pouze ke \u010dten\u00ed", null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0,
                0, null, composer, 196608, 0, 131038)
            Texts.text(dto.sharing!!.help, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.consume(TypeScaleLocal.local) as TypeScale).bodySmall, composer, 0, 0, 65534)
            // The copy button appears only when sharing allows copying and copyDefaults is
            // present. If either is missing, the note appears instead. Each outcome has its own
            // replace-group key, so switching between them replaces the group rather than updating
            // it in place.
            if (dto.sharing!!.canCopy && dto.copyDefaults != null) {
                composer.startReplaceGroup(-1329907124)
                val enabled = !loading
                val fullWidth = Modifier.fillMaxWidth(1.0f)
                val content = RouteDetailLabels.copy
                // Here holder is the copy action itself, passed unchanged rather than wrapped in a
                // remembered lambda.
                Buttons.button(holder as () -> Unit, fullWidth, enabled, null, null, null, null, null, content, composer, 805306416, 504)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-181442664)
                Texts.text("Vlastn\u00ed kopii m\u016f\u017ee ulo\u017eit spr\u00e1vce va\u0161eho spolku.", null, 0L,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                composer.end(false)
            }
        }
        return Unit
    }

    /**
     * Case 14: a full-width card, padded 12 dp, for one mailbox assignment option. It shows the
     * kind in bodySmall, then the label, then an outlined assign button whose click passes the
     * option to the two-argument holder callback through MailboxAction.
     */
    private fun assignmentOptionCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as SlotComposer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val padded = Modifier.fillMaxWidth(1.0f).padding(12f.dp)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(padded, composer)
            val nodeFactory = UiNodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(UiNodeOps.setMeasurePolicy, columnPolicy, composer)
            NodeUpdates.set(UiNodeOps.setLocals, localMap, composer)
            val setKeyHash = UiNodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Outlines.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdates.set(UiNodeOps.setModifier, materialized, composer)
            val dto = payload as SystemMailboxAssignmentOptionDto
            Texts.text(dto.kind, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.consume(TypeScaleLocal.local) as TypeScale).bodySmall, composer, 0, 0, 65534)
            Texts.text(dto.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                131070)
            composer.startReplaceGroup(-1633490746)
            val callback = holder as Function2<*, *, *>
            // Unlike the route and brake cards, this card checks the dto with changed, which
            // compares by equality. A new but equal option therefore keeps the remembered action.
            val changedInputs = composer.changed(callback) or composer.changed(dto)
            var remembered = composer.rememberedValue()
            if (changedInputs || remembered === androidx.compose.runtime.Composer.Empty) {
                // MailboxAction receives 26 here and 27 in the conversation card, each time with
                // the same holder callback and the card's dto.
                remembered = MailboxAction(26, callback, dto)
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.end(false)
            Buttons.outlinedButton(onClick, null, !loading, null, null, null, null, MailboxLabels.assign, composer, 805306368, 506)
            // Closes the card column node after the assign button.
            composer.end(true)
        }
        return Unit
    }

    /**
     * Case 15: a conversation card laid out like case 14. It shows the subject in semibold, an
     * optional linked-object label, and an open button routed through MailboxAction on the same
     * kind of holder callback.
     */
    private fun conversationCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as SlotComposer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val padded = Modifier.fillMaxWidth(1.0f).padding(12f.dp)
            val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(padded, composer)
            val nodeFactory = UiNodeOps.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(UiNodeOps.setMeasurePolicy, columnPolicy, composer)
            NodeUpdates.set(UiNodeOps.setLocals, localMap, composer)
            val setKeyHash = UiNodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Outlines.setKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdates.set(UiNodeOps.setModifier, materialized, composer)
            val dto = payload as SystemMailboxConversationDto
            Texts.text(dto.subject, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                196608, 0, 131038)
            val linkedObject: SystemMailboxLinkedObjectDto? = dto.linkedObject
            // The group wraps only the optional linked-object text. It is closed whether the
            // object is null or not, which keeps the remembered action below at a fixed group
            // position.
            composer.startReplaceGroup(-125539407)
            if (linkedObject != null) {
                Texts.text(linkedObject.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 131070)
            }
            composer.end(false)
            composer.startReplaceGroup(-1633490746)
            val callback = holder as Function2<*, *, *>
            val changedInputs = composer.changed(callback) or composer.changed(dto)
            var remembered = composer.rememberedValue()
            if (changedInputs || remembered === androidx.compose.runtime.Composer.Empty) {
                remembered = MailboxAction(27, callback, dto)
                composer.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            composer.end(false)
            Buttons.outlinedButton(onClick, null, !loading, null, null, null, null, MailboxLabels.open, composer, 805306368, 506)
            composer.end(true)
        }
        return Unit
    }

    /**
     * Case 16: the ticket workshop header. The title is a fixed text when the workspace event
     * title is null; otherwise a fixed prefix is joined with that title. holder is the action for
     * the header's button, which is disabled while loading.
     */
    private fun ticketWorkshopHeader(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as SlotComposer
        val changed = (p3 as Number).toInt()
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val workspaceEventTitle = (payload as TicketWorkshopDto).workspaceEventTitle
            val title = if (workspaceEventTitle != null) "\u0160ablony akce: " + workspaceEventTitle
                else "Podklady j\u00edzdenek spolku"
            val enabled = !loading
            TicketViews.header(title, "Nov\u00e1", holder as () -> Unit, enabled, composer, 48, 0)
        }
        return Unit
    }

    /**
     * Dispatches on caseId. Cases 6 and 9 to 16 delegate to the private renderers above, and the
     * rest are written inline. Any value outside 0 to 16 falls through to the ride filter dropdown
     * in else, so an unknown or negative caseId never fails at the dispatch itself.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val modifier = Modifier
        // Composer.Empty is the marker read back from a slot that was never written. The inline
        // cases compare remembered values against it by identity.
        val empty = androidx.compose.runtime.Composer.Empty
        when (caseId) {
            // Case 0: a top-bar icon button. Its action is a function reference built over the
            // holder state and remembered only when the slot is empty, with no input keys, so
            // later passes reuse the first reference. The button is enabled only when nothing is
            // loading and the payload organization is non-null.
            0 -> {
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered === empty) {
                        remembered = StateFunctionRef(0, holder as MutableState<Any?>)
                        composer.updateRememberedValue(remembered)
                    }
                    val reference = remembered as KFunction<*>
                    composer.end(false)
                    Buttons.iconButton(reference as () -> Unit, null, !loading && payload as OrganizationEntity? != null, null,
                        TopBarIcons.action, composer, 196614, 26)
                }
                return Unit
            }

            // Case 1: the content of a save button. While loading, an 18 dp spinner replaces the
            // label. Otherwise the longer label is chosen only when the holder Boolean state is
            // false and the payload three-argument callback is non-null. For example, a state of
            // true, or a null callback, gives the short label.
            1 -> {
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else if (loading) {
                    composer.startReplaceGroup(1445046293)
                    ProgressIndicators.circular(modifier.size(18f.dp), 0L, 2f, 0L, 0, composer, 390, 26)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1445049407)
                    Texts.text(if (!((holder as MutableState<Any?>).value as Boolean) && payload as Function3<*, *, *, *>? != null)
                        "Ulo\u017eit celou akci" else "Ulo\u017eit",
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.end(false)
                }
                return Unit
            }

            // Case 2: a marketing campaign card, laid out as a full-width column padded 14 dp with
            // 5 dp spacing. It shows the title, then the organization and scope, an optional
            // audience basis, the status in a muted colour, a counts line, an optional error and
            // an action row.
            2 -> {
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = modifier.fillMaxWidth(1.0f).padding(14f.dp)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.spacedBy(5.dp), Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(padded, composer)
                    val nodeFactory = UiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    NodeUpdates.set(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = UiNodeOps.setLocals
                    NodeUpdates.set(setLocals, localMap, composer)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Outlines.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    NodeUpdates.set(setModifier, materialized, composer)
                    val dto = payload as MarketingCampaignDto
                    Texts.text(dto.eventTitle, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 196608, 0, 131038)
                    Texts.text(dto.organizationName + " \u00b7 " + dto.scopeLabel, null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    // Each optional text sits in its own replace group with a distinct key, so
                    // hiding one does not shift the groups of the others.
                    composer.startReplaceGroup(2131234390)
                    if (!dto.audienceBasisLabel.isBlank()) {
                        Texts.text(dto.audienceBasisLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.end(false)
                    // The status uses DefaultStatusColor.muted rather than a palette colour, at
                    // medium weight.
                    Texts.text(dto.statusLabel, null, DefaultStatusColor.muted, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 196992, 0, 131034)
                    val emailSentCount = dto.emailSentCount
                    val smsQueuedCount = dto.smsQueuedCount
                    // The basis wording has two fixed variants, chosen by whether completedAt is
                    // null, and audienceCount follows it directly. With 40 sent emails, 3 queued
                    // SMS, a null completedAt and an audienceCount of 120, the line reads the
                    // email prefix, 40, the SMS part, 3, then the first basis variant immediately
                    // followed by 120.
                    val basis = if (dto.completedAt == null) "ulo\u017een\u00fd v\u00fdb\u011br "
                        else "zpracovan\u00e9 kontakty "
                    val audienceCount = dto.audienceCount
                    Texts.text(StringBuilder("E-mail p\u0159ijat\u00fd SMTP ").append(emailSentCount)
                        .append(" \u00b7 SMS ve front\u011b ").append(smsQueuedCount).append(" \u00b7 ")
                        .append(basis).append(audienceCount).toString(),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(TypeScaleLocal.local) as TypeScale).bodySmall, composer, 0, 0, 65534)
                    // Blank error text, including whitespace only, is hidden. Otherwise it is
                    // shown in the palette error colour.
                    composer.startReplaceGroup(2131251437)
                    if (!dto.lastError.isBlank()) {
                        Texts.text(dto.lastError, null, (composer.consume(ColorPaletteLocal.local) as ColorPalette).error, 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(2131256735)
                    // The row is emitted only when at least one action is allowed, and the replace
                    // group around it opens and closes either way. Actions are matched by exact
                    // strings, so only approve and reject produce buttons, and a list holding only
                    // other entries yields an empty row.
                    if (!dto.allowedActions.isEmpty()) {
                        // Row of the allowed campaign actions
                        val rowPolicy = RowPolicies.measurePolicy(Arrangement.spacedBy(8.dp), Alignment.CenterVertically, composer, 6)
                        // The nested row node reuses the node factory and setter references taken
                        // for the outer column. It gets its own key hash and locals, and its
                        // modifier is the plain Modifier.
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocalMap = composer.currentCompositionLocalMap()
                        val rowMaterialized = ModifierMaterializer.materialize(modifier, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdates.set(setMeasurePolicy, rowPolicy, composer)
                        NodeUpdates.set(setLocals, rowLocalMap, composer)
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            Outlines.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        NodeUpdates.set(setModifier, rowMaterialized, composer)
                        composer.startReplaceGroup(2044907449)
                        val canApprove = dto.allowedActions.contains("approve")
                        val callback = holder as Function2<*, *, *>
                        if (canApprove) {
                            composer.startReplaceGroup(-1633490746)
                            // Both buttons key their actions on the callback and the dto instance.
                            // They differ only in the selector given to CampaignAction: 0 for the
                            // approve button and 1 for the reject button.
                            val changedInputs = composer.changed(callback) or composer.changedInstance(dto)
                            var remembered = composer.rememberedValue()
                            if (changedInputs || remembered === empty) {
                                remembered = CampaignAction(callback, dto, 0)
                                composer.updateRememberedValue(remembered)
                            }
                            val onClick = remembered as () -> Unit
                            composer.end(false)
                            Buttons.button(onClick, null, !loading, null, null, null, null, null, MarketingLabels.approve, composer, 805306368, 506)
                        }
                        composer.end(false)
                        composer.startReplaceGroup(2044916608)
                        if (dto.allowedActions.contains("reject")) {
                            composer.startReplaceGroup(-1633490746)
                            val changedInputs = composer.changed(callback) or composer.changedInstance(dto)
                            var remembered = composer.rememberedValue()
                            if (changedInputs || remembered === empty) {
                                remembered = CampaignAction(callback, dto, 1)
                                composer.updateRememberedValue(remembered)
                            }
                            val onClick = remembered as () -> Unit
                            composer.end(false)
                            // Reject uses an outlined button and approve a filled one, so the two
                            // read differently when shown together.
                            Buttons.outlinedButton(onClick, null, !loading, null, null, null, null, MarketingLabels.reject, composer, 805306368, 506)
                        }
                        composer.end(false)
                        // Closes the row node. The next end(false) closes the group around the
                        // optional row, and end(true) closes the card column, in reverse order of
                        // opening.
                        composer.end(true)
                    }
                    composer.end(false)
                    composer.end(true)
                }
                return Unit
            }

            // Case 3: a marketing subscriber card built like case 2. It shows the name in
            // semibold, or a fixed fallback when the name is blank, then the status in the primary
            // colour, the email and an optional phone. After those come a consents summary,
            // optional sources, and a row of pause, resume and delete buttons.
            3 -> {
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = modifier.fillMaxWidth(1.0f).padding(14f.dp)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.spacedBy(5.dp), Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(padded, composer)
                    val nodeFactory = UiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    NodeUpdates.set(setMeasurePolicy, columnPolicy, composer)
                    val setLocals = UiNodeOps.setLocals
                    NodeUpdates.set(setLocals, localMap, composer)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Outlines.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = UiNodeOps.setModifier
                    NodeUpdates.set(setModifier, materialized, composer)
                    val dto = payload as MarketingSubscriberDto
                    val name = dto.name
                    // isBlank treats whitespace-only names as missing, so a name of two spaces
                    // shows the fixed fallback.
                    Texts.text(if (name.isBlank()) "Bez jm\u00e9na" else name, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                    Texts.text(dto.statusLabel, null, (composer.consume(ColorPaletteLocal.local) as ColorPalette).primary, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066)
                    Texts.text(dto.email, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070)
                    composer.startReplaceGroup(-509727985)
                    if (!dto.phone.isBlank()) {
                        Texts.text(dto.phone, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 0, 0, 131070)
                    }
                    composer.end(false)
                    // The consents summary joins two fixed yes/no phrases, one for email and one
                    // for SMS, with the consent count. For allowEmail true, allowSms false and
                    // consentCount 2, it holds the email-allowed phrase, the SMS-not-allowed
                    // phrase and 2, separated by middle dots.
                    val consents = StringBuilder()
                        .append(if (dto.allowEmail) "E-mail povolen" else "E-mail nepovolen").append(" \u00b7 ")
                        .append(if (dto.allowSms) "SMS povolena" else "SMS nepovolena")
                        .append(" \u00b7 souhlas\u016f ").append(dto.consentCount).toString()
                    val typeScaleLocal = TypeScaleLocal.local
                    Texts.text(consents, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(typeScaleLocal) as TypeScale).bodySmall, composer, 0, 0, 65534)
                    composer.startReplaceGroup(-509708747)
                    if (!dto.sources.isEmpty()) {
                        // Sources are joined with the default separator, a comma and a space, so
                        // sources a and b read "a, b" after the prefix. An empty list hides the
                        // line.
                        Texts.text("Zdroj: " + dto.sources.joinToString(), null,
                            0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(typeScaleLocal) as TypeScale).bodySmall, composer,
                            0, 0, 65534)
                    }
                    composer.end(false)
                    // Horizontally scrollable row of the allowed subscriber actions
                    val scrollable = Scrolling.verticalScroll(modifier.fillMaxWidth(1.0f), Scrolling.rememberScrollState(composer), false)
                    val rowPolicy = RowPolicies.measurePolicy(Arrangement.spacedBy(8.dp), Alignment.CenterVertically, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(scrollable, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(setMeasurePolicy, rowPolicy, composer)
                    NodeUpdates.set(setLocals, rowLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        Outlines.setKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    NodeUpdates.set(setModifier, rowMaterialized, composer)
                    composer.startReplaceGroup(-2118936414)
                    val canPause = dto.allowedActions.contains("pause")
                    // The three subscriber actions are built only from the callback and a selector
                    // of 12, 13 or 14. They are therefore keyed on the callback alone, with the
                    // dto not an input. The allowed-action strings decide which buttons exist.
                    val callback = holder as Function1<*, *>
                    if (canPause) {
                        composer.startReplaceGroup(5004770)
                        val callbackChanged = composer.changed(callback)
                        var remembered = composer.rememberedValue()
                        if (callbackChanged || remembered === empty) {
                            remembered = SubscriberAction(callback, 12)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.end(false)
                        Buttons.outlinedButton(onClick, null, !loading, null, null, null, null, MarketingLabels.pause, composer, 805306368, 506)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-2118928197)
                    if (dto.allowedActions.contains("resume")) {
                        composer.startReplaceGroup(5004770)
                        val callbackChanged = composer.changed(callback)
                        var remembered = composer.rememberedValue()
                        if (callbackChanged || remembered === empty) {
                            remembered = SubscriberAction(callback, 13)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.end(false)
                        // Resume is the only filled button in the row; pause and delete are
                        // outlined.
                        Buttons.button(onClick, null, !loading, null, null, null, null, null, MarketingLabels.resume, composer, 805306368, 506)
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-2118920192)
                    if (dto.allowedActions.contains("delete")) {
                        composer.startReplaceGroup(5004770)
                        val callbackChanged = composer.changed(callback)
                        var remembered = composer.rememberedValue()
                        if (callbackChanged || remembered === empty) {
                            remembered = SubscriberAction(callback, 14)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.end(false)
                        Buttons.outlinedButton(onClick, null, !loading, null, null, null, null, MarketingLabels.delete, composer, 805306368, 506)
                    }
                    // Three groups are still open here: the replace group around delete, the
                    // action row node and the card column node. The flags false, true, true line
                    // up with one replace group followed by two node groups.
                    GroupOutlines.endGroups(composer, false, true, true)
                }
                return Unit
            }

            // Case 4: domain filter chips built from a fixed list of three key and label pairs.
            // holder is the selected-key state and payload a second linked state. A chip is
            // selected when the state's value equals its key, so a null value selects none of
            // them.
            4 -> {
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    for (option in listOf(Pair("", "V\u0161echny dom\u00e9ny"),
                        Pair("m131", "firstsite.example"), Pair("trains", "secondsite.example"))) {
                        val key = option.first
                        val label = option.second
                        val selectedState = holder as MutableState<Any?>
                        val selected = (selectedState.value as String?) == key
                        // Each iteration opens a replace group with the same key, so chips are
                        // told apart by their position in the loop. The list is fixed, which keeps
                        // those positions stable.
                        composer.startReplaceGroup(-1746271574)
                        // The action is keyed on the selected state, the chip's key and the linked
                        // state, combined with `or` so all three checks run each time.
                        // DomainSelectAction receives the key, both states and a selector of 0.
                        val keyChanged = composer.changed(selectedState) or composer.changed(key)
                        val linkedState = payload as MutableState<Any?>
                        val changedInputs = keyChanged or composer.changed(linkedState)
                        var remembered = composer.rememberedValue()
                        if (changedInputs || remembered === empty) {
                            remembered = DomainSelectAction(key, selectedState, linkedState, 0)
                            composer.updateRememberedValue(remembered)
                        }
                        val onClick = remembered as () -> Unit
                        composer.end(false)
                        // The chip label is wrapped with ComposableLambdas.remember under a fixed
                        // key, and the chips are disabled while loading.
                        Chips.filterChip(selected, onClick, ComposableLambdas.remember(1133215374, SlotChipLabel(label), composer), null, !loading, null, null, null,
                            null, null, composer, 384, 4072)
                    }
                }
                return Unit
            }

            // Case 5: a brake calculation card, laid out as a column padded 16 dp with 5 dp
            // spacing. It shows the protocol number, the consist, the route when not blank, the
            // result status, the formatted creation time and a detail button.
            5 -> {
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = modifier.padding(16f.dp)
                    val columnPolicy = ColumnPolicies.measurePolicy(Arrangement.spacedBy(5.dp), Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(padded, composer)
                    val nodeFactory = UiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(UiNodeOps.setMeasurePolicy, columnPolicy, composer)
                    NodeUpdates.set(UiNodeOps.setLocals, localMap, composer)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Outlines.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(UiNodeOps.setModifier, materialized, composer)
                    val dto = payload as BrakeCalculationDto
                    Texts.text(dto.protocolNumber, null, 0L, 0L, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer, 196608, 0, 131038)
                    Texts.text("Souprava: " + dto.consistName, null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    composer.startReplaceGroup(-1855174082)
                    // A blank route name is omitted together with its prefix.
                    if (!dto.routeName.isBlank()) {
                        Texts.text("Trasa: " + dto.routeName, null, 0L, 0L, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                    }
                    composer.end(false)
                    Texts.text(dto.resultStatusLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 131070)
                    Texts.text(DateFormats.format(dto.createdAt), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, composer, 0, 0, 131070)
                    composer.startReplaceGroup(-1633490746)
                    val callback = holder as Function1<*, *>
                    val changedInputs = composer.changed(callback) or composer.changedInstance(dto)
                    var remembered = composer.rememberedValue()
                    if (changedInputs || remembered === empty) {
                        // BoundAction binds the holder callback to this dto. It is rebuilt when
                        // the callback changes or a different dto instance arrives.
                        remembered = BoundAction(26, callback, dto)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.end(false)
                    Buttons.button(onClick, null, !loading, null, null, null, null, null, CardButtonLabels.brakeDetail, composer, 805306368, 506)
                    composer.end(true)
                }
                return Unit
            }

            6 -> return routeCard(p1, p2, p3)

            // Case 7: an entry of the OPL admin list, written straight into the caller's layout
            // rather than wrapped in its own column. It shows the category label in a fixed
            // colour, the title in bold headlineSmall, a status and priority row, and a full-width
            // outlined button whose action is holder.
            7 -> {
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val dto = payload as OplAdminEntryDto
                    val categoryLabel = dto.categoryLabel
                    // The category colour is the packed value of OplAdminUi.defaultColor as a Long
                    // and is the same for every entry. The status and priority colours depend on
                    // the entry.
                    val categoryColor = OplAdminUi.defaultColor.value.toLong()
                    val semiBold = FontWeight.SemiBold
                    Texts.text(categoryLabel, null, categoryColor, 0L, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        196992, 0, 131034)
                    val title = dto.title
                    val titleStyle = (composer.consume(TypeScaleLocal.local) as TypeScale).headlineSmall
                    // Closed entries get a line-through on the title, while open ones explicitly
                    // use no decoration.
                    Texts.text(title, null, 0L, 0L, FontWeight.Bold, null, 0L, if (dto.isClosed) TextDecoration.LineThrough else TextDecoration.None, null,
                        0L, 0, false, 0, 0, titleStyle, composer, 196608, 0, 65246)
                    val rowModifier = modifier.fillMaxWidth(1.0f).padding(top = 8f.dp)
                    // SpaceBetween puts the status at the start and the priority at the end of the
                    // full-width row. Their colours come from statusColor and priorityColor for
                    // the entry's own values.
                    val rowPolicy = RowPolicies.measurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(rowModifier, composer)
                    val nodeFactory = UiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(UiNodeOps.setMeasurePolicy, rowPolicy, composer)
                    NodeUpdates.set(UiNodeOps.setLocals, localMap, composer)
                    val setKeyHash = UiNodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Outlines.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(UiNodeOps.setModifier, materialized, composer)
                    Texts.text(dto.statusLabel, null, statusColor(dto.status).value.toLong(), 0L, semiBold, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 196608, 0, 131034)
                    Texts.text(dto.priorityLabel, null, priorityColor(dto.priority).value.toLong(), 0L, semiBold, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 196608, 0, 131034)
                    // Closes the row node. The button that follows is a sibling of the row, placed
                    // 12 dp below it.
                    composer.end(true)
                    val buttonModifier = modifier.fillMaxWidth(1.0f).padding(top = 12f.dp)
                    val content = OplLabels.entryButton
                    Buttons.outlinedButton(holder as () -> Unit, buttonModifier, !loading, null, null, null, null, content, composer, 805306416, 504)
                }
                return Unit
            }

            // Case 8: the content of a ride button, laid out as a railway icon, an 8 dp spacer and
            // a label.
            8 -> {
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    IconViews.icon(Icons.Filled.DirectionsRailway, null, null, 0L, composer, 48, 12)
                    Spacers.spacer(modifier.width(8f.dp), composer)
                    // The waitlist label is shown only when not loading and the ride's waitlist is
                    // open; otherwise holder must be a String and is shown as is. While loading,
                    // payload is never cast, because && stops at the loading check.
                    Texts.text(if (!loading && (payload as PublicCatalogRideDto).waitlistOpen) "P\u0159ihl\u00e1sit do fronty"
                        else holder as String, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        0, 0, 131070)
                }
                return Unit
            }

            9 -> return eventButtonContent(p1, p2, p3)

            10 -> return recurringServiceItem(p1, p2, p3)

            11 -> return regularLineImages(p1, p2, p3)

            12 -> return reminderEmailItem(p1, p2, p3)

            13 -> return routeSharingItem(p1, p2, p3)

            14 -> return assignmentOptionCard(p1, p2, p3)

            15 -> return conversationCard(p1, p2, p3)

            16 -> return ticketWorkshopHeader(p1, p2, p3)

            else -> {
                // Handles every caseId outside 0 to 16: a ride filter dropdown for the ticket
                // workshop. The options are a leading all-rides entry followed by one entry per
                // ride, and the selected key comes from the TicketFilterState held in holder.
                val composer = p2 as SlotComposer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The leading entry is built from a fixed key and label through
                    // PairLists.single.
                    val allRides: List<Any?> = PairLists.single("", "V\u0161echny term\u00edny akce")
                    val rides = payload as List<*>
                    val rideOptions = ArrayList<Any?>(rides.size)
                    // payload must be a list of TicketWorkshopRideDto. Each ride is added with its
                    // id as a string and its label from TicketViews.rideLabel, in list order. An
                    // empty ride list leaves only the leading entry.
                    for (ride in rides as Iterable<TicketWorkshopRideDto>) {
                        PairLists.add(ride.id.toString(), TicketViews.rideLabel(ride), rideOptions)
                    }
                    // The plus builds a new list with the leading entry first, so the all-rides
                    // option always heads the dropdown.
                    val options = allRides + rideOptions
                    val filterState = holder as MutableState<Any?>
                    val rideId = (filterState.value as TicketFilterState).rideId
                    // A null rideId maps to the same key as the leading all-rides entry. A rideId
                    // of 9 maps to the string 9, matching the option added for that ride.
                    val selected = rideId?.toString() ?: ""
                    composer.startReplaceGroup(5004770)
                    val stateChanged = composer.changed(filterState)
                    var remembered = composer.rememberedValue()
                    if (stateChanged || remembered === empty) {
                        // The setter is built only from the filter state, so it is keyed on that
                        // state alone.
                        remembered = RideFilterSetter(24, filterState)
                        composer.updateRememberedValue(remembered)
                    }
                    val onSelect = remembered as Function1<*, *>
                    composer.end(false)
                    // The dropdown is disabled while loading, and its selection callback is the
                    // remembered setter.
                    TicketViews.dropdown("Pouze pro j\u00edzdu", options, selected, onSelect, null, !loading, composer, 6, 16)
                }
                return Unit
            }
        }
    }
}
