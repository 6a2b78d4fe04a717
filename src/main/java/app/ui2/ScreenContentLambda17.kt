/*
 * Renders one of nine Compose fragments chosen by the integer kind: a route creation editor, event
 * promotion sharing, fare filters, a campaign top-bar button, organization content, a trash item
 * card, admin settings fields, system error top-bar buttons, or a volunteer header. Every input
 * reaches a fragment through the eight untyped slots first to eighth, and the meaning of each slot
 * depends on kind. One of three constructors fills the slots, and the matching branch of invoke
 * casts them back to the types it expects. invoke runs kinds 0 to 2 and the fallback inline and
 * hands kinds 3 to 7 to private bind methods with the same three arguments. Each fragment follows
 * one pattern: test the changed flags, build each callback only when its checked inputs report
 * true or composer.N() returns v0.k_2.a, then pass it to buttons, fields or screens.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.testTag
import android.net.Uri

import androidx.compose.foundation.layout.LayoutWeightElement

import app.ui.actions.StudioLambda
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.EventPromotionDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SystemErrorDetailDto
import cz.valrator.kontrola.data.SystemErrorListDto
import cz.valrator.kontrola.data.TrashItemDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope
import outline.NodeOutlines
import volunteer.VolunteerContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Composable content shared by several screens; [kind] selects which content is rendered.
 */
class ScreenContentLambda17 : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Chooses the branch in invoke. Values 0, 1 and 2 run inline, 3 to 7 go to the bind methods,
     * and any other value, 8 and negatives included, renders the volunteer header. Nothing checks
     * the range, so an unexpected value quietly shows that header.
     */
    val kind: Int
    /**
     * Slots first to eighth carry branch inputs as Any?. The branch chosen by kind casts them, so
     * a value of the wrong type fails with a cast exception when invoke runs, not when the object
     * is built.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?

    constructor(
        entity: OrganizationEntity?,
        list: ArrayList<*>,
        application: M131Application,
        organizationState: v0.V_2<Any?>,
        onSelectEntity: Function2<*, *, *>,
        onBack: Function0<*>,
        sectionState: v0.V_2<Any?>,
        expandedState: v0.V_2<Any?>,
    ) {
        // Fixes kind to 4 for bindPaddedContent. The slots are not filled in parameter order:
        // onBack goes to second and list to third, because bindPaddedContent reads second as the
        // reload button's action and third as the list for OrganizationOverview. Reordering these
        // assignments changes which value each screen gets.
        kind = 4
        first = entity
        third = list
        fourth = application
        fifth = organizationState
        sixth = onSelectEntity
        // onBack must stay in second. When first is null, bindPaddedContent invokes second as a
        // Function0 for its only button.
        second = onBack
        seventh = sectionState
        eighth = expandedState
    }

    /**
     * Builds every kind that has no constructor of its own, which is all kinds except 0 and 4.
     * kind is stored as given. seventh and eighth are typed v0.V_2 here, so callers of this
     * constructor cannot put the store and controller objects that kind 0 needs into those slots.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: v0.V_2<Any?>,
        eighth: v0.V_2<Any?>,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.eighth = eighth
    }

    /**
     * Fixes kind to 0 for the route creation branch. The slots follow that branch's casts: second
     * discard, third finish, fourth refresh dataset, fifth network change, sixth open route,
     * seventh the CreationStore2 actions and eighth the CreationRouteController.
     */
    constructor(
        state: CreationRouteState,
        onDiscardChanges: Function0<*>,
        onNetworkChange: Function1<*, *>,
        actions: CreationStore2,
        controller: CreationRouteController,
        onFinish: Function0<*>,
        onOpenRoute: Function1<*, *>,
        onRefreshDataset: Function0<*>,
    ) {
        kind = 0
        first = state
        second = onDiscardChanges
        fifth = onNetworkChange
        // seventh and eighth receive non-state objects here. The general constructor types those
        // two slots as v0.V_2, so it could not pass them.
        seventh = actions
        eighth = controller
        third = onFinish
        sixth = onOpenRoute
        fourth = onRefreshDataset
    }

    /**
     * Kind 3: a single top-bar icon button that runs CampaignLoadAction and is disabled while the
     * state in fifth holds true.
     */
    private fun bindTopAppBar(receiver: Any?, composerArg: Any?, changedArg: Any?): Unit {
        val composer = composerArg as v0.n_2
        val changed = (changedArg as Number).toInt()
        // Skip check. When changed masked with 0x11 equals 16 and composer.C() returns true, only
        // composer.T() runs. For changed = 16 the mask gives 16 and the check depends on C(). For
        // changed = 17 the mask gives 17, so the button is always emitted.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            composer.Z(-1224400529)
            // The four inputs the action captures, scope, application, campaign id and campaign,
            // go through composer.j or composer.h. Kotlin's non-short-circuit or makes every check
            // run on each pass, in the same order, even after one has returned true.
            val invalidScope = composer.j(first as CoroutineScope) or composer.j(second as M131Application)
            // third must be a non-null String. A null campaign id fails this cast before any
            // button is drawn.
            val campaignId = third as String
            val invalidId = invalidScope or composer.h(campaignId)
            val campaign = fourth as FundraisingCampaignDto?
            val invalid = invalidId or composer.j(campaign)
            var remembered = composer.N()
            // busyState is not among the checked inputs. It is captured by a newly built action
            // and read below for the enabled flag.
            val busyState = fifth as v0.V_2<Any?>
            // A true from any check, or v0.k_2.a from composer.N(), builds a new
            // CampaignLoadAction from the current slot values, the unchecked states sixth to
            // eighth included.
            if (invalid || remembered === v0.k_2.a) {
                val action = CampaignLoadAction(
                    first as CoroutineScope, busyState, second as M131Application, campaignId, campaign,
                    sixth as v0.V_2<Any?>, seventh as v0.V_2<Any?>, eighth as v0.V_2<Any?>
                )
                // The new action goes to composer.k0 and is also used directly, so the button
                // receives it on the same pass that builds it.
                composer.k0(action)
                remembered = action
            }
            // This q(false) closes the Z(-1224400529) group on both paths, after any new action is
            // handed over and before the button call.
            composer.q(false)
            // The button is enabled only when busyState.value is false. The value is cast to a
            // non-null Boolean, so a null or non-Boolean value throws here.
            s0.Q1.g(
                remembered as Function0<Unit>, null, !(busyState.value as Boolean), null,
                FundraisingBarContent.actionIcon, composer, 196608, 26
            )
        }
        return Unit
    }

    /**
     * Kind 4: content inside padded scaffold space. With no entity it shows a message and a reload
     * button. Otherwise it maps the section held in seventh to the overview or one of nine
     * organization views.
     */
    private fun bindPaddedContent(receiver: Any?, composerArg: Any?, changedArg: Any?): Unit {
        // receiver is the padding given by the enclosing layout. It must be PaddingValues or the
        // cast throws.
        val padding = receiver as androidx.compose.foundation.layout.PaddingValues
        val composer = composerArg as v0.n_2
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        // When changed has neither bit 2 nor bit 4 set, the padding is checked with composer.h. A
        // true result ORs in 4 and a false result ORs in 2, so exactly one of the two bits ends up
        // set.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.h(padding)) 4 else 2
        }
        // The mask 0x13 equals 18 only when bits 0x10 and 0x02 are set and bit 0x01 is clear. For
        // changed = 16 with h false, dirty is 18 and composer.T() can be taken. With h true, dirty
        // is 20, masked to 16, so the content is always emitted.
        if ((dirty and 0x13) == 18 && composer.C()) {
            composer.T()
        } else {
            composer.Z(1887326425)
            val entity = first as OrganizationEntity?
            if (entity == null) {
                // The order of the modifier chain matters: the receiver padding comes first, then
                // fill-max-size, then 24 dp of inner space. The column spaces its children 12 dp
                // apart and aligns them to the start.
                val modifier = (androidx.compose.ui.Modifier.padding(padding)
                        .then(androidx.compose.ui.Modifier.fillMaxSize())).padding(24f.dp)
                val arrangement = Arrangement.Start
                val columnPolicy = c0.v_2.a(Arrangement.spacedBy(12.dp), androidx.compose.ui.Alignment.Start, composer, 6)
                val keyHash = composer.P
                val localMap = composer.n()
                val nodeModifier = H0.a_2.c(modifier, composer)
                val nodeFactory = g1.k_2.b
                // Node emission: composer.d0(), then composer.m with the factory when composer.O
                // is true or composer.n0() otherwise. After that the measure policy, locals, key
                // hash and modifier are applied through the g1.k_2 setters. The node is closed by
                // composer.q(true) once its children are emitted.
                composer.d0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.n0()
                }
                v0.b_2.A(g1.k_2.f, columnPolicy, composer)
                v0.b_2.A(g1.k_2.e, localMap, composer)
                val setKeyHash = g1.k_2.g
                // The key hash setter runs only when composer.O is true or composer.N() differs
                // from the keyHash read from composer.P before the node was started.
                if (composer.O || composer.N() != keyHash) {
                    NodeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                v0.b_2.A(g1.k_2.d, nodeModifier, composer)
                s0.H3_2.b(
                    "Nen\u00ed dostupn\u00e9 \u017e\u00e1dn\u00e9 aktivn\u00ed \u010dlenstv\u00ed.", null, 0L, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                )
                val buttonContent = MembershipContent.reloadButton
                // The button invokes the callback in second, which the kind-4 constructor fills
                // with onBack. It must be a Function0.
                s0.Q1.h(
                    second as Function0<Unit>, null, false, null, null, null, null, buttonContent, composer,
                    805306368, 510
                )
                // Two closing calls: q(true) ends the column node and q(false) ends the
                // Z(1887326425) group. The non-null branch closes that same group at once, before
                // it chooses a section, so both paths close it exactly once.
                composer.q(true)
                composer.q(false)
            } else {
                composer.q(false)
                val sectionState = seventh as v0.V_2<Any?>
                // seventh holds the selected OrganizationSection or null. Null gives index -1 and
                // the overview. Any other value is mapped through its ordinal.
                val section = sectionState.value as OrganizationSection?
                val sectionIndex = if (section == null) -1 else OrganizationSectionMapping.switchMap[section.ordinal]
                // fourth must be the M131Application. Every section view receives it, and the
                // overview also reads the current user from it.
                val application = fourth as M131Application
                when (sectionIndex) {
                    -1 -> {
                        composer.Z(1887340200)
                        val modifier = androidx.compose.ui.Modifier.padding(padding)
                        // The superuser flag is read from application.currentUser() on every pass
                        // of this branch and handed to OrganizationOverview as a plain Boolean.
                        val superuser = application.currentUser().isSuperuser
                        // The top bar is a ScreenContentLambda5 in mode 5, built from entity,
                        // application and the state in eighth and passed through D0.o_2.d with a
                        // fixed key. It is created anew on each pass of this branch.
                        val topBar = D0.o_2.d(
                            -1363058475, ScreenContentLambda5(5, entity, application, eighth as v0.V_2<Any?>), composer
                        )
                        composer.Z(-1633490746)
                        val organizationState = fifth as v0.V_2<Any?>
                        // Only organizationState goes through composer.h here. sectionState is
                        // captured by StatePairCallback mode 20 when it is built, but it is not
                        // checked.
                        val invalidOrganization = composer.h(organizationState)
                        var rememberedOpen = composer.N()
                        if (invalidOrganization || rememberedOpen === v0.k_2.a) {
                            rememberedOpen = StatePairCallback(organizationState, sectionState, 20)
                            composer.k0(rememberedOpen)
                        }
                        val onOpen = rememberedOpen as Function1<Any?, Unit>
                        composer.q(false)
                        composer.Z(5004770)
                        var rememberedSection = composer.N()
                        // SelectionHandler2 mode 7 has no input check. It is built only when
                        // composer.N() returns v0.k_2.a, capturing sectionState at that moment.
                        if (rememberedSection === v0.k_2.a) {
                            rememberedSection = SelectionHandler2(7, sectionState)
                            composer.k0(rememberedSection)
                        }
                        val onSection = rememberedSection as Function1<Any?, Unit>
                        composer.q(false)
                        composer.Z(-1633490746)
                        val onSelectEntity = sixth as Function2<*, *, *>
                        // StudioLambda mode 25 captures both the selection callback from sixth and
                        // entity, so both go through composer.h, and a different entity or
                        // callback builds a new one.
                        val invalidSelect = composer.h(onSelectEntity) or composer.h(entity)
                        var rememberedSelect = composer.N()
                        if (invalidSelect || rememberedSelect === v0.k_2.a) {
                            rememberedSelect = StudioLambda(25, onSelectEntity, entity)
                            composer.k0(rememberedSelect)
                        }
                        val onEntity = rememberedSelect as Function1<Any?, Unit>
                        composer.q(false)
                        // OrganizationOverview receives the list from third, which must be an
                        // ArrayList, plus the three callbacks built above in the order open,
                        // section, entity.
                        OrganizationScreens.OrganizationOverview(
                            modifier, third as ArrayList<*>, entity, superuser, topBar, onOpen, onSection, onEntity,
                            composer, 1597440
                        )
                        composer.q(false)
                    }

                    // Section branch 1 opens the profile form for entity.id. Its back action,
                    // StateUpdater3 mode 0 on sectionState, is built only on v0.k_2.a. No padding
                    // modifier is passed, while every other section branch passes the receiver
                    // padding.
                    1 -> {
                        composer.Z(1887362787)
                        val organizationId = entity.id
                        composer.Z(5004770)
                        var remembered = composer.N()
                        if (remembered === v0.k_2.a) {
                            remembered = StateUpdater3(0, sectionState)
                            composer.k0(remembered)
                        }
                        val onBack = remembered as Function0<Unit>
                        composer.q(false)
                        AdminForms.OrganizationProfile(application, organizationId, null, onBack, composer, 3072, 4)
                        composer.q(false)
                    }

                    2 -> {
                        composer.Z(1887366193)
                        // Branch 2 is the one section view that is not given entity. It receives
                        // the application, the receiver padding and null.
                        OrganizationScreens.OrganizationDirectory(
                            application, androidx.compose.ui.Modifier.padding(padding), null,
                            composer, 0, 4
                        )
                        composer.q(false)
                    }

                    3 -> {
                        composer.Z(1887369153)
                        // Branches 3 to 9 share one shape. Application, entity and the receiver
                        // padding go to a screen from OrganizationScreens, OrganizationPanels or
                        // OrganizationPages, and each branch sits in its own Z group closed by
                        // q(false).
                        OrganizationScreens.OrganizationMembers(
                            application, entity, androidx.compose.ui.Modifier.padding(padding),
                            composer, 0
                        )
                        composer.q(false)
                    }

                    4 -> {
                        composer.Z(1887374560)
                        OrganizationScreens.OrganizationEvents(
                            application, entity, androidx.compose.ui.Modifier.padding(padding),
                            composer, 0
                        )
                        composer.q(false)
                    }

                    5 -> {
                        composer.Z(1887379936)
                        OrganizationPanels.OrganizationRoutes(
                            application, entity, androidx.compose.ui.Modifier.padding(padding),
                            composer, 0
                        )
                        composer.q(false)
                    }

                    6 -> {
                        composer.Z(1887385246)
                        OrganizationPanels.OrganizationFares(
                            application, entity, androidx.compose.ui.Modifier.padding(padding),
                            composer, 0
                        )
                        composer.q(false)
                    }

                    7 -> {
                        composer.Z(1887390626)
                        OrganizationPanels.OrganizationTrains(
                            application, entity, androidx.compose.ui.Modifier.padding(padding),
                            composer, 0
                        )
                        composer.q(false)
                    }

                    8 -> {
                        composer.Z(1887396229)
                        OrganizationPages.OrganizationVolunteers(
                            application, entity, androidx.compose.ui.Modifier.padding(padding),
                            composer, 0
                        )
                        composer.q(false)
                    }

                    9 -> {
                        composer.Z(1887401694)
                        OrganizationPages.OrganizationFundraising(
                            application, entity, androidx.compose.ui.Modifier.padding(padding),
                            composer, 0
                        )
                        composer.q(false)
                    }

                    else -> {
                        // The group opened for this path is closed before the throw, so Z and q
                        // stay paired here as in every other branch.
                        composer.Z(1887340541)
                        composer.q(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Kind 5: a card row for one trash item. It holds a weighted column of text lines and, only
     * for restorable items, a restore button.
     */
    private fun bindTrashItemCard(receiver: Any?, composerArg: Any?, changedArg: Any?): Unit {
        val composer = composerArg as v0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // 14 dp of inner padding. Row children are centered vertically and arranged from the
            // start.
            val cardModifier = androidx.compose.ui.Modifier.padding(14f.dp)
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val rowPolicy = c0.o0_2.a(Arrangement.Start, centerVertically, composer, 48)
            val rowKeyHash = composer.P
            val rowLocals = composer.n()
            val rowModifier = H0.a_2.c(cardModifier, composer)
            val nodeFactory = g1.k_2.b
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            val setMeasurePolicy = g1.k_2.f
            v0.b_2.A(setMeasurePolicy, rowPolicy, composer)
            val setLocals = g1.k_2.e
            v0.b_2.A(setLocals, rowLocals, composer)
            val setKeyHash = g1.k_2.g
            if (composer.O || composer.N() != rowKeyHash) {
                NodeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = g1.k_2.d
            v0.b_2.A(setModifier, rowModifier, composer)
            // The weight is the constant 1.0, so this check passes. LayoutWeightElement with fill
            // true then gives the column the row width left after the restore button.
            if (!(1.0f > 0.0)) {
                d0.a_2.a("invalid weight; must be greater than zero")
            }
            val weight = LayoutWeightElement(1.0f, true)
            val columnPolicy = c0.v_2.a(Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            // The column reuses the factory and setters read for the row, but it reads its own key
            // hash and locals.
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnModifier = H0.a_2.c(weight, composer)
            composer.d0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.n0()
            }
            v0.b_2.A(setMeasurePolicy, columnPolicy, composer)
            v0.b_2.A(setLocals, columnLocals, composer)
            if (composer.O || composer.N() != columnKeyHash) {
                NodeOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            v0.b_2.A(setModifier, columnModifier, composer)
            // first must be a TrashItemDto. Its object label, type label, purge time and purge
            // error fill the column in that order.
            val item = first as TrashItemDto
            // The object label is the only bold line. The type label and purge line use default
            // styling.
            s0.H3_2.b(
                item.objectLabel, null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                196608, 0, 131038
            )
            s0.H3_2.b(
                item.typeLabel, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                131070
            )
            // The purge line joins a fixed prefix with item.purgeAfter exactly as it is stored,
            // without formatting.
            s0.H3_2.b(
                "Trvale se sma\u017ee po " + item.purgeAfter, null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer, 0, 0, 131070
            )
            composer.Z(187234334)
            // The error line is drawn only when lastPurgeError has a non-whitespace character, so
            // an empty or blank error adds nothing. When drawn, it is colored with a value read
            // from the theme.
            if (!item.lastPurgeError.isBlank()) {
                s0.H3_2.b(
                    item.lastPurgeError, null, (composer.l(s0.l0_2.a) as s0.j0_2).w, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, composer, 0, 0, 131066
                )
            }
            // q(false) closes the Z(187234334) group of the optional error line, and q(true)
            // closes the column, so the restore button that follows lands in the row beside it.
            composer.q(false)
            composer.q(true)
            composer.Z(1242768441)
            // With canRestore false no button is emitted and the row holds only the column. The
            // surrounding Z(1242768441) group is still opened and closed.
            if (item.canRestore) {
                composer.Z(-1224400529)
                val scope = second as CoroutineScope
                val invalidScope = composer.j(scope)
                val application = third as M131Application
                // Scope and application go through composer.j, and item and entity through
                // composer.h. These are the four values GovernanceActionTask captures that are
                // checked.
                val invalidItem = invalidScope or composer.j(application) or composer.h(item)
                val entity = fourth as OrganizationEntity?
                val invalid = invalidItem or composer.h(entity)
                var remembered = composer.N()
                if (invalid || remembered === v0.k_2.a) {
                    // The task also receives the states fifth to eighth. They are not checked, so
                    // only a change in the four checked inputs builds a new task.
                    val action = GovernanceActionTask(
                        scope, application, item, fifth as v0.V_2<Any?>, sixth as v0.V_2<Any?>, entity, seventh as v0.V_2<Any?>,
                        eighth as v0.V_2<Any?>
                    )
                    composer.k0(action)
                    remembered = action
                }
                val onRestore = remembered as Function0<Unit>
                composer.q(false)
                // The restore button runs the task directly as its click action and shows
                // TrashContent.restoreButton as its content.
                s0.Q1.b(
                    onRestore, null, false, null, null, null, null, null, TrashContent.restoreButton, composer,
                    805306368, 510
                )
            }
            // q(false) closes the canRestore group and q(true) closes the row node begun at the
            // top of this method.
            composer.q(false)
            composer.q(true)
        }
        return Unit
    }

    /**
     * Kind 6: an admin settings form. It shows a help text, a text field for each entry of the
     * list in first, and five image fields whose current URLs come from the JsonObject in second.
     */
    private fun bindAdminSettingsDialog(receiver: Any?, composerArg: Any?, changedArg: Any?): Unit {
        val composer = composerArg as v0.n_2
        val changed = (changedArg as Number).toInt()
        // This condition is the negation of the usual skip check, so the form is emitted in the if
        // branch and composer.T() sits in else.
        if ((changed and 0x11) != 16 || !composer.C()) {
            s0.H3_2.b(
                "Meta kontakty: zadejte ID str\u00e1nky a formul\u00e1\u0159e, kl\u00ed\u010d za\u0161krtnut\u00e9ho souhlasu a p\u0159esn\u00e9 zn\u011bn\u00ed z formul\u00e1\u0159e. P\u0159\u00edstupov\u00e9 tokeny pat\u0159\u00ed jen do tajn\u00e9 konfigurace serveru.",
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.l(s0.P3_2.a) as s0.O3_2).l, composer, 0, 0, 65534
            )
            composer.Z(-1372723194)
            // first must be a list of key and label pairs. One text field is emitted per pair in
            // list order, and an empty list emits none.
            for (field in first as List<Pair<String, String>>) {
                val key = field.first
                val label = field.second
                // The SnapshotStateMap in third holds the edited values by key. Reads happen on
                // every pass and writes go through MapEntrySetter.
                val values = third as SnapshotStateMap<Any?, Any?>
                // A missing key or null value shows an empty field. A non-String value fails the
                // cast and throws.
                val value = values.get(key) as String? ?: ""
                composer.Z(-1633490746)
                // Only key goes through composer.h. The map is captured by MapEntrySetter mode 1
                // when it is built, so each field writes to its own key in the same map.
                val invalid = composer.h(key)
                var remembered = composer.N()
                if (invalid || remembered === v0.k_2.a) {
                    remembered = MapEntrySetter(values, key, 1)
                    composer.k0(remembered)
                }
                val onValueChange = remembered as Function1<Any?, Unit>
                composer.q(false)
                // Each text field gets its setter, label and current value. The remaining
                // arguments are the same fixed values for every field.
                AdminForms.TextSettingField(0, 4, onValueChange, label, value, composer, false)
            }
            composer.q(false)
            // second must be a JsonObject. Each image field reads its stored URL through
            // AdminForms.stringValue with a fixed key.
            val settings = second as JsonObject
            val headerLogoUrl = AdminForms.stringValue(settings, "header_logo_url")
            val headerLogoState = fourth as v0.V_2<Any?>
            // The picked image comes from the state in fourth and may be null. A value that is not
            // a Uri throws on the cast.
            val headerLogo = headerLogoState.value as Uri?
            composer.Z(5004770)
            // All five image fields repeat the same steps: stored URL, picked Uri from a state
            // slot, and a UriStateSetter built only on v0.k_2.a. Setter modes 3 to 7 pair with
            // slots fourth to eighth in order.
            var rememberedHeaderLogo = composer.N()
            if (rememberedHeaderLogo === v0.k_2.a) {
                rememberedHeaderLogo = UriStateSetter(3, headerLogoState)
                composer.k0(rememberedHeaderLogo)
            }
            val onHeaderLogo = rememberedHeaderLogo as Function1<Any?, Unit>
            composer.q(false)
            // Each ImageSettingField receives its label, the stored URL, the picked Uri and the
            // setter for its own state slot.
            AdminForms.ImageSettingField("Logo Kestrel", headerLogoUrl, headerLogo, onHeaderLogo, composer, 3078)
            val backgroundUrl = AdminForms.stringValue(settings, "background_url")
            val backgroundState = fifth as v0.V_2<Any?>
            val background = backgroundState.value as Uri?
            composer.Z(5004770)
            var rememberedBackground = composer.N()
            if (rememberedBackground === v0.k_2.a) {
                rememberedBackground = UriStateSetter(4, backgroundState)
                composer.k0(rememberedBackground)
            }
            val onBackground = rememberedBackground as Function1<Any?, Unit>
            composer.q(false)
            AdminForms.ImageSettingField("Pozad\u00ed Kestrel", backgroundUrl, background, onBackground, composer, 3078)
            val trainsHeaderLogoUrl = AdminForms.stringValue(settings, "trains_header_logo_url")
            val trainsHeaderLogoState = sixth as v0.V_2<Any?>
            val trainsHeaderLogo = trainsHeaderLogoState.value as Uri?
            composer.Z(5004770)
            var rememberedTrainsHeaderLogo = composer.N()
            if (rememberedTrainsHeaderLogo === v0.k_2.a) {
                rememberedTrainsHeaderLogo = UriStateSetter(5, trainsHeaderLogoState)
                composer.k0(rememberedTrainsHeaderLogo)
            }
            val onTrainsHeaderLogo = rememberedTrainsHeaderLogo as Function1<Any?, Unit>
            composer.q(false)
            AdminForms.ImageSettingField(
                "Logo Heron Trips", trainsHeaderLogoUrl, trainsHeaderLogo, onTrainsHeaderLogo, composer, 3078
            )
            val trainsBackgroundUrl = AdminForms.stringValue(settings, "trains_background_url")
            val trainsBackgroundState = seventh as v0.V_2<Any?>
            val trainsBackground = trainsBackgroundState.value as Uri?
            composer.Z(5004770)
            var rememberedTrainsBackground = composer.N()
            if (rememberedTrainsBackground === v0.k_2.a) {
                rememberedTrainsBackground = UriStateSetter(6, trainsBackgroundState)
                composer.k0(rememberedTrainsBackground)
            }
            val onTrainsBackground = rememberedTrainsBackground as Function1<Any?, Unit>
            composer.q(false)
            AdminForms.ImageSettingField(
                "Pozad\u00ed Heron Trips", trainsBackgroundUrl, trainsBackground, onTrainsBackground, composer, 3078
            )
            val qrLogoUrl = AdminForms.stringValue(settings, "qr_logo_url")
            val qrLogoState = eighth as v0.V_2<Any?>
            val qrLogo = qrLogoState.value as Uri?
            composer.Z(5004770)
            var rememberedQrLogo = composer.N()
            if (rememberedQrLogo === v0.k_2.a) {
                rememberedQrLogo = UriStateSetter(7, qrLogoState)
                composer.k0(rememberedQrLogo)
            }
            val onQrLogo = rememberedQrLogo as Function1<Any?, Unit>
            composer.q(false)
            AdminForms.ImageSettingField("Logo do QR", qrLogoUrl, qrLogo, onQrLogo, composer, 3078)
        } else {
            composer.T()
        }
        return Unit
    }

    /**
     * Kind 7: top-bar actions for system errors. It offers delete one error or delete all, plus
     * reload.
     */
    private fun bindSystemErrorTopBar(receiver: Any?, composerArg: Any?, changedArg: Any?): Unit {
        val composer = composerArg as v0.n_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.T()
        } else {
            // Slot use: first the open detail, second the delete request, third busy, fourth the
            // error list, fifth to seventh the ReloadAction inputs, and eighth a flag that also
            // disables reload.
            val detailState = first as v0.V_2<Any?>
            val detail = detailState.value as SystemErrorDetailDto?
            val busyState = third as v0.V_2<Any?>
            val deleteRequestState = second as v0.V_2<Any?>
            // While a detail is open, only the single-delete button is offered, whatever the list
            // in fourth holds.
            if (detail != null) {
                composer.Z(-962928259)
                composer.Z(-1633490746)
                var remembered = composer.N()
                if (remembered === v0.k_2.a) {
                    // DeleteRequestAction mode 0 captures the detail and delete request states. It
                    // is built only on v0.k_2.a, with no input check.
                    remembered = DeleteRequestAction(detailState, deleteRequestState, 0)
                    composer.k0(remembered)
                }
                val onDelete = remembered as Function0<Unit>
                composer.q(false)
                // Single delete is disabled while busyState holds true. The nested Z(-962928259)
                // and Z(-1633490746) groups are each closed by their own q(false).
                s0.Q1.g(
                    onDelete, null, !(busyState.value as Boolean), null, SystemErrorBarContent.deleteIcon, composer,
                    196614, 26
                )
                composer.q(false)
            } else {
                val list = (fourth as v0.V_2<Any?>).value as SystemErrorListDto?
                val total = list?.metrics?.total ?: 0
                if (total > 0) {
                    composer.Z(-962357053)
                    composer.Z(5004770)
                    var remembered = composer.N()
                    if (remembered === v0.k_2.a) {
                        // StateToggle mode 19 acts on the delete request state only. Like the
                        // single-delete action, it is built once on v0.k_2.a.
                        remembered = StateToggle(19, deleteRequestState)
                        composer.k0(remembered)
                    }
                    val onDeleteAll = remembered as Function0<Unit>
                    composer.q(false)
                    s0.Q1.g(
                        onDeleteAll, null, !(busyState.value as Boolean), null, SystemErrorBarContent.deleteAllIcon,
                        composer, 196614, 26
                    )
                    composer.q(false)
                } else {
                    composer.Z(-962029352)
                    composer.q(false)
                }
            }
            // The reload button appears in every case, after any delete button. ReloadAction mode
            // 1 captures the state in fifth and the two v0.a0_2 values in sixth and seventh.
            composer.Z(-1746271574)
            var remembered = composer.N()
            if (remembered === v0.k_2.a) {
                remembered = ReloadAction(fifth as v0.V_2<Any?>, sixth as v0.a0_2, seventh as v0.a0_2, 1)
                composer.k0(remembered)
            }
            composer.q(false)
            // Reload is enabled only when both the flag in eighth and busyState hold false. For
            // example, busy false with the eighth flag true still disables it.
            s0.Q1.g(
                remembered as Function0<Unit>, null,
                !((eighth as v0.V_2<Any?>).value as Boolean) && !(busyState.value as Boolean), null,
                SystemErrorBarContent.reloadIcon, composer, 196614, 26
            )
        }
        return Unit
    }

    /**
     * Entry point from Function3. Receiver, composer and changed flags arrive untyped and each
     * branch casts what it needs. Only kind 4 reads the receiver, and kinds 3 to 7 pass all three
     * arguments on unchanged.
     */
    override operator fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Unit {
        when (kind) {
            0 -> {
                // Route creation card: step-by-step editor of the route draft.
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                // The usual skip check: changed masked with 0x11 equal to 16, together with
                // composer.C() returning true, leads only to composer.T().
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // first must be a CreationRouteState. form may be null, and then only the
                    // intro text, save status and discard button are drawn.
                    val state = first as CreationRouteState
                    val form = state.form
                    composer.Z(1209940720)
                    // A completed form replaces the editor with a completion message. An
                    // open-route button is added only when targetRouteId is not null.
                    if (form != null && form.completed) {
                        s0.H3_2.b(
                            "Trasa je dokon\u010den\u00e1.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, composer, 6, 0, 131070
                        )
                        val targetRouteId = form.targetRouteId
                        if (targetRouteId != null) {
                            composer.Z(-1633490746)
                            val onOpenRoute = sixth as Function1<*, *>
                            // RouteCallback mode 6 captures both the open callback and the target
                            // id, so both go through composer.h before reuse.
                            val invalid = composer.h(onOpenRoute) or composer.h(targetRouteId)
                            var remembered = composer.N()
                            if (invalid || remembered === v0.k_2.a) {
                                remembered = RouteCallback(onOpenRoute, targetRouteId, 6)
                                composer.k0(remembered)
                            }
                            val onClick = remembered as Function0<Unit>
                            composer.q(false)
                            s0.Q1.b(
                                onClick, null, false, null, null, null, null, null, RouteCardLabels.openRouteButton,
                                composer, 805306368, 510
                            )
                        }
                        // This q(false) closes the Z(1209940720) group. The non-completed path
                        // closes the same group right away at its start.
                        composer.q(false)
                    } else {
                        composer.q(false)
                        val typography = s0.P3_2.a
                        s0.H3_2.b(
                            "Stejn\u00fd koncept jako na webu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, (composer.l(typography) as s0.O3_2).g, composer, 6, 0, 65534
                        )
                        // The status line depends only on state.hasUnsavedChanges(). It is shown
                        // whenever the form is not completed, even without an editor.
                        s0.H3_2.b(
                            if (state.hasUnsavedChanges()) "M\u00e1te neulo\u017een\u00e9 zm\u011bny."
                            else "Zobrazen\u00e1 verze je ulo\u017een\u00e1 na serveru.",
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                        )
                        // notBusy is computed once and reused for discard, previous and next. Save
                        // draft, refresh, preview and finish are gated by canEdit, some with
                        // further conditions.
                        val notBusy = !state.busy
                        s0.Q1.h(
                            second as Function0<Unit>, null, notBusy, null, null, null, null,
                            RouteCardLabels.discardButton, composer, 805306368, 506
                        )
                        // A null, empty or whitespace-only reason counts as absent. Only a reason
                        // with visible text adds a message, inside its own Z(1209959175) group.
                        val readOnlyReason = form?.readOnlyReason?.takeIf { !it.isBlank() }
                        composer.Z(1209959175)
                        if (readOnlyReason != null) {
                            AiSettingsScreens.MessageText(readOnlyReason, false, composer, 0, 2)
                        }
                        composer.q(false)
                        // With no form or no editor, nothing below is drawn: no step body,
                        // navigation row or save draft button.
                        if (form != null) {
                            val editor = form.editor
                            if (editor != null) {
                                composer.Z(1209962390)
                                // A dataset that is not current shows a warning. A refresh button
                                // from the fourth slot is added only when editor.dataset is not
                                // null, and it is enabled by canEdit.
                                if (!state.isDatasetCurrent()) {
                                    AiSettingsScreens.MessageText(
                                        "Ulo\u017een\u00fd koncept nem\u00e1 aktu\u00e1ln\u00ed verzi \u017eelezni\u010dn\u00edch podklad\u016f. P\u0159ed v\u00fdpo\u010dtem ji zkontrolujte.",
                                        true, composer, 54, 0
                                    )
                                    if (editor.dataset != null) {
                                        val canEdit = state.canEdit()
                                        s0.Q1.h(
                                            fourth as Function0<Unit>, null, canEdit, null, null, null, null,
                                            RouteCardLabels.refreshDatasetButton, composer, 805306368, 506
                                        )
                                    }
                                }
                                composer.q(false)
                                composer.Z(1209971938)
                                // editor.message is shown when the editor is not available. The
                                // step body, navigation and save draft are still drawn after it.
                                if (!editor.available) {
                                    AiSettingsScreens.MessageText(editor.message, false, composer, 0, 2)
                                }
                                composer.q(false)
                                val steps = RouteEditorStep.entries
                                val stepIndex = state.stepIndex
                                // stepIndex must lie in 0 until the entry count. Any other value
                                // makes this list access throw IndexOutOfBoundsException before
                                // the step header is drawn.
                                val step = steps[stepIndex]
                                // The counter is one-based: stepIndex 2 shows 3 before the slash,
                                // then the entry count, a dot and the step title, in the step
                                // typography.
                                s0.H3_2.b(
                                    "${stepIndex + 1}/${steps.size} \u00b7 ${step.title}", null, 0L, 0L, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, (composer.l(typography) as s0.O3_2).g,
                                    composer, 0, 0, 65534
                                )
                                // BASICS uses a fixed description set here. Every other step shows
                                // its own description property.
                                s0.H3_2.b(
                                    if (step == RouteEditorStep.BASICS)
                                        "Pojmenujte trasu tak, aby ji \u010dlenov\u00e9 spolku snadno poznali."
                                    else step.description,
                                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                                    0, 131070
                                )
                                val ordinal = step.ordinal
                                val controller = eighth as CreationRouteController
                                val values = state.values
                                val actions = seventh as CreationStore2
                                // Branches exist for ordinals 0 to 6. A step with a higher ordinal
                                // reaches else, closes its group and throws, so adding entries to
                                // RouteEditorStep needs a new branch here.
                                when (ordinal) {
                                    0 -> {
                                        composer.Z(1209985621)
                                        // Ordinal 0: network selector. Its change callback is the
                                        // fifth slot, passed as given with no check and no
                                        // remembered wrapper.
                                        RouteEditorFields.NetworkSelector(
                                            editor.networks, editor.network, state.canEdit(),
                                            fifth as Function1<Any?, Unit>, composer, 0
                                        )
                                        composer.q(false)
                                    }

                                    1 -> {
                                        composer.Z(-1144915036)
                                        // The name field shows the stored name, or empty when
                                        // missing, and fills the width. It writes through
                                        // FieldSetter mode 0, which is checked only against
                                        // actions.
                                        val name = values.getStringOrEmpty("name")
                                        val canEdit = state.canEdit()
                                        val modifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                                        composer.Z(5004770)
                                        val invalid = composer.j(actions)
                                        var remembered = composer.N()
                                        if (invalid || remembered === v0.k_2.a) {
                                            remembered = FieldSetter(actions, 0)
                                            composer.k0(remembered)
                                        }
                                        val onNameChange = remembered as Function1<Any?, Unit>
                                        composer.q(false)
                                        s0.A1_2.a(
                                            name, onNameChange, modifier, canEdit, false, null,
                                            RouteCardLabels.nameLabel, null, null, null, false, null, null, null,
                                            false, 0, 0, null, null, composer, 1573248, 0, 8388528
                                        )
                                        composer.q(false)
                                    }

                                    2 -> {
                                        composer.Z(-1157640938)
                                        // The start and end points share one loop. Each pass
                                        // builds its own setter bound to its key, so the two
                                        // selectors write to different fields.
                                        for (field in listOf(
                                            Pair("start_point_id", "V\u00fdchoz\u00ed bod"),
                                            Pair("end_point_id", "C\u00edlov\u00fd bod")
                                        )) {
                                            val key = field.first
                                            val label = field.second
                                            // selectedId is null when the key is missing or
                                            // getLongOrNull gives no Long. The notice needs the
                                            // key to be present, so a stored id 42 with no point
                                            // of id 42 in editor.points shows it, while a missing
                                            // key shows nothing.
                                            val selectedId = values.getLongOrNull(key)
                                            composer.Z(1210006137)
                                            // A saved point that is no longer offered gets a notice.
                                            if (values.has(key) &&
                                                !(selectedId != null && editor.points.any { it.id == selectedId })
                                            ) {
                                                s0.H3_2.b(
                                                    "Ulo\u017een\u00e1 hodnota " + values.get(key) +
                                                        " nen\u00ed v nab\u00eddce. Vyberte spr\u00e1vn\u00fd bod.",
                                                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                                    null, composer, 0, 0, 131070
                                                )
                                            }
                                            composer.q(false)
                                            val points = editor.points
                                            val canEdit = state.canEdit()
                                            composer.Z(-1633490746)
                                            // NamedFieldSetter mode 2 captures actions and key.
                                            // actions goes through composer.j and key through
                                            // composer.h, so each of the two selectors keeps a
                                            // setter for its own key.
                                            val invalid = composer.j(actions) or composer.h(key)
                                            var remembered = composer.N()
                                            if (invalid || remembered === v0.k_2.a) {
                                                remembered = NamedFieldSetter(actions, key, 2)
                                                composer.k0(remembered)
                                            }
                                            val onSelect = remembered as Function1<Any?, Unit>
                                            composer.q(false)
                                            RouteEditorFields.PointSelector(
                                                label, points, selectedId, canEdit, onSelect, composer, 0
                                            )
                                        }
                                        composer.q(false)
                                    }

                                    3 -> {
                                        composer.Z(1210016559)
                                        // Ordinal 3: waypoint list editor for waypoint_ids. It is
                                        // given the whole state and actions rather than a value
                                        // and setter.
                                        RouteEditorFields.PointListEditor(
                                            "Pr\u016fjezdn\u00ed body", "waypoint_ids", state, actions, composer, 54
                                        )
                                        composer.q(false)
                                    }

                                    4 -> {
                                        composer.Z(-1144078470)
                                        // When getListOrNull returns null, RawListEditor is given
                                        // the key. Otherwise SegmentChooser gets editor.segments
                                        // and the selected list, each inside its own group.
                                        val selectedSegments = values.getListOrNull("required_segment_ids")
                                        if (selectedSegments == null) {
                                            composer.Z(1210023779)
                                            RouteEditorFields.RawListEditor(
                                                "required_segment_ids", state, actions, composer, 6
                                            )
                                            composer.q(false)
                                        } else {
                                            composer.Z(1210026263)
                                            val segments = editor.segments
                                            val canEdit = state.canEdit()
                                            composer.Z(5004770)
                                            val invalid = composer.j(actions)
                                            var remembered = composer.N()
                                            if (invalid || remembered === v0.k_2.a) {
                                                // FieldSetter mode 1 writes the segment selection.
                                                // Within this branch set, modes 0, 1 and 2 serve
                                                // name, required segments and consist.
                                                remembered = FieldSetter(actions, 1)
                                                composer.k0(remembered)
                                            }
                                            val onSegmentsChange = remembered as Function1<Any?, Unit>
                                            composer.q(false)
                                            s0.callComposable(composer) {
                                                SegmentChooser(segments, selectedSegments, canEdit, onSegmentsChange)
                                            }
                                            composer.q(false)
                                        }
                                        composer.q(false)
                                    }

                                    5 -> {
                                        composer.Z(-1143717630)
                                        // Ordinal 5 stacks the stop list editor for stop_point_ids
                                        // above the consist selector.
                                        RouteEditorFields.PointListEditor(
                                            "Zast\u00e1vky", "stop_point_ids", state, actions, composer, 54
                                        )
                                        val consists = editor.consists
                                        val consistId = values.getStringOrEmpty("consist_id")
                                        // A blank consist_id becomes null, so the selector gets no
                                        // selection rather than an empty or whitespace id.
                                        val selectedConsistId = if (!consistId.isBlank()) consistId else null
                                        val canEdit = state.canEdit()
                                        composer.Z(5004770)
                                        val invalid = composer.j(actions)
                                        var remembered = composer.N()
                                        if (invalid || remembered === v0.k_2.a) {
                                            remembered = FieldSetter(actions, 2)
                                            composer.k0(remembered)
                                        }
                                        val onConsistChange = remembered as Function1<Any?, Unit>
                                        composer.q(false)
                                        RouteEditorFields.ConsistSelector(
                                            consists, selectedConsistId, canEdit, onConsistChange, composer, 0
                                        )
                                        composer.q(false)
                                    }

                                    6 -> {
                                        composer.Z(-1143397524)
                                        s0.H3_2.b(
                                            "P\u0159ed dokon\u010den\u00edm nechte server ov\u011b\u0159it vybran\u00e9 body a spo\u010d\u00edtat n\u00e1hled mapy. Technick\u00e1 upozorn\u011bn\u00ed z\u016fst\u00e1vaj\u00ed orienta\u010dn\u00ed.",
                                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                            composer, 6, 0, 131070
                                        )
                                        composer.Z(1210046804)
                                        // The preview is drawn only when hasPreview() is true and
                                        // preview is also non-null. Both are checked before
                                        // RoutePreview is called.
                                        if (state.hasPreview()) {
                                            val preview = state.preview
                                            if (preview != null) {
                                                RouteEditorFields.RoutePreview(preview, composer, 0)
                                            }
                                        }
                                        composer.q(false)
                                        // Preview needs edit rights and a current dataset. Finish
                                        // adds hasPreview on top, so its button stays disabled
                                        // until a preview exists.
                                        val canPreview = state.canEdit() && state.isDatasetCurrent()
                                        composer.Z(5004770)
                                        val invalid = composer.j(controller)
                                        var remembered = composer.N()
                                        if (invalid || remembered === v0.k_2.a) {
                                            // ControllerAction mode 14 runs the preview and mode
                                            // 15, below, saves the draft. Both are rebuilt when
                                            // controller reports true from composer.j.
                                            remembered = ControllerAction(controller, 14)
                                            composer.k0(remembered)
                                        }
                                        val onPreview = remembered as Function0<Unit>
                                        composer.q(false)
                                        s0.Q1.b(
                                            onPreview, null, canPreview, null, null, null, null, null,
                                            RouteCardLabels.previewButton, composer, 805306368, 506
                                        )
                                        val canFinish = state.canEdit() && state.isDatasetCurrent() && state.hasPreview()
                                        val finishContent = RouteCardLabels.finishButton
                                        // Finish calls the third slot, onFinish in the kind-0
                                        // constructor, directly with no remembered wrapper.
                                        s0.Q1.b(
                                            third as Function0<Unit>, null, canFinish, null, null, null, null, null,
                                            finishContent, composer, 805306368, 506
                                        )
                                        composer.q(false)
                                    }

                                    else -> {
                                        composer.Z(1209986129)
                                        composer.q(false)
                                        throw NoWhenBranchMatchedException()
                                    }
                                }
                                // The navigation row follows the step body for every ordinal,
                                // aligned to the top and arranged from the start.
                                val rowPolicy = c0.o0_2.a(Arrangement.Start, androidx.compose.ui.Alignment.Top, composer, 0)
                                val rowKeyHash = composer.P
                                val rowLocals = composer.n()
                                val rowModifier = H0.a_2.c(androidx.compose.ui.Modifier, composer)
                                val nodeFactory = g1.k_2.b
                                composer.d0()
                                if (composer.O) {
                                    composer.m(nodeFactory)
                                } else {
                                    composer.n0()
                                }
                                v0.b_2.A(g1.k_2.f, rowPolicy, composer)
                                v0.b_2.A(g1.k_2.e, rowLocals, composer)
                                val setKeyHash = g1.k_2.g
                                if (composer.O || composer.N() != rowKeyHash) {
                                    NodeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                                }
                                v0.b_2.A(g1.k_2.d, rowModifier, composer)
                                composer.Z(-1890011225)
                                // Previous is omitted on the first step. CounterStepAction modes 0
                                // and 1 both capture actions and state, each checked with
                                // composer.j.
                                if (stepIndex > 0) {
                                    composer.Z(-1633490746)
                                    val invalid = composer.j(actions) or composer.j(state)
                                    var remembered = composer.N()
                                    if (invalid || remembered === v0.k_2.a) {
                                        remembered = CounterStepAction(actions, state, 0)
                                        composer.k0(remembered)
                                    }
                                    val onPrevious = remembered as Function0<Unit>
                                    composer.q(false)
                                    s0.Q1.l(
                                        onPrevious, null, notBusy, null, null, null,
                                        RouteCardLabels.previousButton, composer, 805306368, 506
                                    )
                                }
                                composer.q(false)
                                composer.Z(-1890007005)
                                // Next is omitted at lastIndex. With a single-entry enum, neither
                                // button would show.
                                if (stepIndex < RouteEditorStep.entries.lastIndex) {
                                    composer.Z(-1633490746)
                                    val invalid = composer.j(actions) or composer.j(state)
                                    var remembered = composer.N()
                                    if (invalid || remembered === v0.k_2.a) {
                                        remembered = CounterStepAction(actions, state, 1)
                                        composer.k0(remembered)
                                    }
                                    val onNext = remembered as Function0<Unit>
                                    composer.q(false)
                                    s0.Q1.l(
                                        onNext, null, notBusy, null, null, null, RouteCardLabels.nextButton,
                                        composer, 805306368, 506
                                    )
                                }
                                composer.q(false)
                                // Closes the navigation row before the save draft button, so that
                                // button sits below the row, not inside it.
                                composer.q(true)
                                // Save draft is enabled by canEdit alone. It ignores busy and
                                // dataset state, unlike the preview and finish buttons.
                                val canEdit = state.canEdit()
                                composer.Z(5004770)
                                val invalid = composer.j(controller)
                                var remembered = composer.N()
                                if (invalid || remembered === v0.k_2.a) {
                                    remembered = ControllerAction(controller, 15)
                                    composer.k0(remembered)
                                }
                                val onSaveDraft = remembered as Function0<Unit>
                                composer.q(false)
                                s0.Q1.h(
                                    onSaveDraft, null, canEdit, null, null, null, null,
                                    RouteCardLabels.saveDraftButton, composer, 805306368, 506
                                )
                                // The help text under save draft uses a different typography value
                                // from the step header.
                                s0.H3_2.b(
                                    "Rozpracovanou trasu lze ulo\u017eit i ne\u00faplnou. Ulo\u017een\u00ed konceptu ji neaktivuje a nepo\u010d\u00edt\u00e1 novou geometrii.",
                                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    (composer.l(s0.P3_2.a) as s0.O3_2).l, composer, 6, 0, 65534
                                )
                            }
                        }
                    }
                }
                return Unit
            }

            // Kind 1: a promotion sharing section with a divider-style call, a heading, a row of
            // share channels and a row of two QR actions.
            1 -> {
                // Event promotion: share channels and the two promotion actions.
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s0.Q1.f(null, 0.0f, 0L, composer, 0, 7)
                    s0.H3_2.b(
                        "Sd\u00edlen\u00ed a podklady", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.l(s0.P3_2.a) as s0.O3_2).g, composer, 6, 0, 65534
                    )
                    // Despite its name, centerVertically below holds Alignment.Top, and both rows
                    // use it. Both rows space their children 8 dp apart.
                    val channelsModifier = Y3.i6_2.c(
                        androidx.compose.ui.Modifier.fillMaxWidth(1.0f), Y3.i6_2.b(composer), false
                    )
                    val arrangement = Arrangement.Start
                    val spacing = 8f
                    val spacedBy = Arrangement.spacedBy(spacing.dp)
                    val centerVertically = androidx.compose.ui.Alignment.Top
                    val channelsPolicy = c0.o0_2.a(spacedBy, centerVertically, composer, 6)
                    val channelsKeyHash = composer.P
                    val channelsLocals = composer.n()
                    val channelsNodeModifier = H0.a_2.c(channelsModifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, channelsPolicy, composer)
                    v0.b_2.A(g1.k_2.e, channelsLocals, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != channelsKeyHash) {
                        NodeOutlines.updateCompositeKeyHash(channelsKeyHash, composer, channelsKeyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, channelsNodeModifier, composer)
                    composer.Z(1139771398)
                    val promotion = first as EventPromotionDto
                    // One button per share channel, in list order. An empty channel list leaves
                    // the row empty but still emitted.
                    for (channel in promotion.share.channels) {
                        composer.Z(-1746271574)
                        // second must be an Android Context. It is read inside the loop and again
                        // for the QR actions below.
                        val context = second as Context
                        // ShareAction mode 11 captures context, promotion and channel, so each
                        // button runs its own three checks and is bound to its own channel.
                        val invalid = composer.j(context) or composer.j(promotion) or composer.h(channel)
                        var remembered = composer.N()
                        if (invalid || remembered === v0.k_2.a) {
                            remembered = ShareAction(context, promotion, channel, 11)
                            composer.k0(remembered)
                        }
                        val onShare = remembered as Function0<Unit>
                        composer.q(false)
                        s0.Q1.h(
                            onShare, null, false, null, null, null, null,
                            D0.o_2.d(1732793669, ChannelLabel(16, channel), composer), composer, 805306368, 510
                        )
                    }
                    composer.q(false)
                    // q(false) closes the loop group Z(1139771398) and q(true) closes the channels
                    // row before the actions row starts.
                    composer.q(true)
                    val actionsModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
                    val actionsArrangement = Arrangement.Start
                    val actionsPolicy = c0.o0_2.a(Arrangement.spacedBy(spacing.dp), centerVertically, composer, 6)
                    val actionsKeyHash = composer.P
                    val actionsLocals = composer.n()
                    val actionsNodeModifier = H0.a_2.c(actionsModifier, composer)
                    val actionsNodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(actionsNodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, actionsPolicy, composer)
                    v0.b_2.A(g1.k_2.e, actionsLocals, composer)
                    val actionsSetKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != actionsKeyHash) {
                        NodeOutlines.updateCompositeKeyHash(actionsKeyHash, composer, actionsKeyHash, actionsSetKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, actionsNodeModifier, composer)
                    composer.Z(-1224400529)
                    // third must be a CoroutineScope. fifth and sixth must be non-null Strings,
                    // the title and text given to both QR actions.
                    val scope = third as CoroutineScope
                    val invalidScope = composer.j(scope)
                    val application = fourth as M131Application
                    val invalidApplication = invalidScope or composer.j(application)
                    val title = fifth as String
                    val invalidTitle = invalidApplication or composer.h(title)
                    val text = sixth as String
                    val invalidText = invalidTitle or composer.h(text)
                    val context = second as Context
                    val invalidFirst = invalidText or composer.j(context)
                    var rememberedFirst = composer.N()
                    val busyState = seventh as v0.V_2<Any?>
                    val resultState = eighth as v0.V_2<Any?>
                    if (invalidFirst || rememberedFirst === v0.k_2.a) {
                        // QrImagePicker modes 0 and 1 get the same scope, application, title,
                        // text, context and two states. Only the mode differs between the buttons.
                        rememberedFirst = QrImagePicker(scope, application, title, text, context, busyState, resultState, 0)
                        composer.k0(rememberedFirst)
                    }
                    val onFirst = rememberedFirst as Function0<Unit>
                    composer.q(false)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // 1.0 is below Float.MAX_VALUE, so the weight stays 1.0. Both buttons get
                    // equal weight and split the row evenly.
                    val firstWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                    s0.Q1.h(
                        onFirst, LayoutWeightElement(firstWeight, true), !(busyState.value as Boolean), null, null,
                        null, null, PromotionShareContent.firstShareButton, composer, 805306368, 504
                    )
                    composer.Z(-1224400529)
                    // The second action repeats all five checks instead of reusing the first
                    // result, so each button keeps its own invalidation.
                    val invalidSecond = composer.j(scope) or composer.j(application) or composer.h(title) or
                        composer.h(text) or composer.j(context)
                    var rememberedSecond = composer.N()
                    if (invalidSecond || rememberedSecond === v0.k_2.a) {
                        rememberedSecond = QrImagePicker(scope, application, title, text, context, busyState, resultState, 1)
                        composer.k0(rememberedSecond)
                    }
                    val onSecond = rememberedSecond as Function0<Unit>
                    composer.q(false)
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val secondWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f
                    // Both QR buttons are disabled while busyState holds true. The same state is
                    // captured by both actions.
                    s0.Q1.h(
                        onSecond, LayoutWeightElement(secondWeight, true), !(busyState.value as Boolean), null, null,
                        null, null, PromotionShareContent.secondShareButton, composer, 805306368, 504
                    )
                    composer.q(true)
                }
                return Unit
            }

            // Kind 2: fare filter dropdowns for direction, passenger category, seat category,
            // sales channel and fare type.
            2 -> {
                // Fare workspace filters.
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) != 16 || !composer.C()) {
                    // Each filter state must hold a non-null String. A null value throws on the
                    // cast before its dropdown is built.
                    val directionState = third as v0.V_2<Any?>
                    val direction = directionState.value as String
                    // Every option list holds id and label pairs. Fixed entries come first,
                    // followed by the catalog entries read from the JsonObject in first.
                    val directionDefaults = listOf(Pair("", "V\u0161echny cesty"))
                    val catalog = first as JsonObject
                    // Catalog objects that lack an id or a name get the default passed to
                    // stringOrDefault, so they still produce an entry.
                    val directionOptions = AiSettingsScreens.objectListAt(catalog, "directions").map {
                        Pair(AiSettingsScreens.stringOrDefault(it, "id", ""), AiSettingsScreens.stringOrDefault(it, "name", ""))
                    }
                    val allDirections = directionDefaults + directionOptions
                    val workspace = second as FareWorkspace
                    // Every dropdown is enabled while workspace.isBusy() is false. second must be
                    // a FareWorkspace, and isBusy() is called once per dropdown.
                    val directionEnabled = !workspace.isBusy()
                    composer.Z(-1633490746)
                    val invalidDirectionState = composer.h(directionState)
                    val revision = fourth as v0.a0_2
                    // Each setter is checked against its own state and the shared revision in
                    // fourth, a v0.a0_2 that every FilterSetter also captures.
                    val invalidDirection = invalidDirectionState or composer.h(revision)
                    var rememberedDirection = composer.N()
                    if (invalidDirection || rememberedDirection === v0.k_2.a) {
                        // FilterSetter modes 3 to 7 serve direction, passenger category, seat
                        // category, sales channel and fare type, in that order.
                        rememberedDirection = FilterSetter(3, directionState, revision)
                        composer.k0(rememberedDirection)
                    }
                    val onDirectionChange = rememberedDirection as Function1<Any?, Unit>
                    composer.q(false)
                    AiSettingsScreens.OptionDropdown(6, onDirectionChange, "Cesta", direction, allDirections, composer, directionEnabled)
                    val categoryState = fifth as v0.V_2<Any?>
                    val category = categoryState.value as String
                    val categoryDefaults = listOf(Pair("", "V\u0161echny kategorie"))
                    val categoryOptions = AiSettingsScreens.objectListAt(catalog, "categories").map {
                        Pair(AiSettingsScreens.stringOrDefault(it, "id", ""), AiSettingsScreens.stringOrDefault(it, "name", ""))
                    }
                    val allCategories = categoryDefaults + categoryOptions
                    val categoryEnabled = !workspace.isBusy()
                    composer.Z(-1633490746)
                    val invalidCategory = composer.h(categoryState) or composer.h(revision)
                    var rememberedCategory = composer.N()
                    if (invalidCategory || rememberedCategory === v0.k_2.a) {
                        rememberedCategory = FilterSetter(4, categoryState, revision)
                        composer.k0(rememberedCategory)
                    }
                    val onCategoryChange = rememberedCategory as Function1<Any?, Unit>
                    composer.q(false)
                    AiSettingsScreens.OptionDropdown(
                        6, onCategoryChange, "Kategorie cestuj\u00edc\u00edho", category, allCategories, composer,
                        categoryEnabled
                    )
                    val seatCategoryState = sixth as v0.V_2<Any?>
                    val seatCategory = seatCategoryState.value as String
                    // Seat categories start with two fixed entries, a wildcard id and an empty id,
                    // placed before the catalog ones.
                    val seatCategoryDefaults = listOf(
                        Pair("*", "V\u0161echny kategorie m\u00edst"),
                        Pair("", "Bez zvl\u00e1\u0161tn\u00ed kategorie m\u00edsta")
                    )
                    val seatCategoryOptions = AiSettingsScreens.objectListAt(catalog, "seat_categories").map {
                        Pair(AiSettingsScreens.stringOrDefault(it, "id", ""), AiSettingsScreens.stringOrDefault(it, "name", ""))
                    }
                    val allSeatCategories = seatCategoryDefaults + seatCategoryOptions
                    val seatCategoryEnabled = !workspace.isBusy()
                    composer.Z(-1633490746)
                    val invalidSeatCategory = composer.h(seatCategoryState) or composer.h(revision)
                    var rememberedSeatCategory = composer.N()
                    if (invalidSeatCategory || rememberedSeatCategory === v0.k_2.a) {
                        rememberedSeatCategory = FilterSetter(5, seatCategoryState, revision)
                        composer.k0(rememberedSeatCategory)
                    }
                    val onSeatCategoryChange = rememberedSeatCategory as Function1<Any?, Unit>
                    composer.q(false)
                    AiSettingsScreens.OptionDropdown(
                        6, onSeatCategoryChange, "Kategorie m\u00edsta", seatCategory, allSeatCategories, composer,
                        seatCategoryEnabled
                    )
                    val channelState = seventh as v0.V_2<Any?>
                    val channel = channelState.value as String
                    // Sales channel and fare type have fixed options in code. The catalog is not
                    // read for them.
                    val channelOptions = listOf(
                        Pair("presale", "P\u0159edprodej"),
                        Pair("onboard", "Prodej ve vlaku")
                    )
                    val channelEnabled = !workspace.isBusy()
                    composer.Z(-1633490746)
                    val invalidChannel = composer.h(channelState) or composer.h(revision)
                    var rememberedChannel = composer.N()
                    if (invalidChannel || rememberedChannel === v0.k_2.a) {
                        rememberedChannel = FilterSetter(6, channelState, revision)
                        composer.k0(rememberedChannel)
                    }
                    val onChannelChange = rememberedChannel as Function1<Any?, Unit>
                    composer.q(false)
                    AiSettingsScreens.OptionDropdown(
                        390, onChannelChange, "Prodejn\u00ed kan\u00e1l", channel, channelOptions, composer, channelEnabled
                    )
                    // Only the fare type dropdown sits inside a box tagged fare-results-product,
                    // so UI tests can find that dropdown by this tag.
                    val boxModifier = androidx.compose.ui.Modifier.testTag("fare-results-product")
                    val boxPolicy = c0.p_2.d(androidx.compose.ui.Alignment.TopStart, false)
                    val boxKeyHash = composer.P
                    val boxLocals = composer.n()
                    val boxNodeModifier = H0.a_2.c(boxModifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, boxPolicy, composer)
                    v0.b_2.A(g1.k_2.e, boxLocals, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != boxKeyHash) {
                        NodeOutlines.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, boxNodeModifier, composer)
                    val fareTypeState = eighth as v0.V_2<Any?>
                    val fareType = fareTypeState.value as String
                    val fareTypeOptions = listOf(
                        Pair("single", "Jednosm\u011brn\u00e9 ceny"),
                        Pair("return", "Zp\u00e1te\u010dn\u00ed bal\u00ed\u010dky")
                    )
                    val fareTypeEnabled = !workspace.isBusy()
                    composer.Z(-1633490746)
                    val invalidFareType = composer.h(fareTypeState) or composer.h(revision)
                    var rememberedFareType = composer.N()
                    if (invalidFareType || rememberedFareType === v0.k_2.a) {
                        rememberedFareType = FilterSetter(7, fareTypeState, revision)
                        composer.k0(rememberedFareType)
                    }
                    val onFareTypeChange = rememberedFareType as Function1<Any?, Unit>
                    composer.q(false)
                    AiSettingsScreens.OptionDropdown(
                        390, onFareTypeChange, "Typ ceny", fareType, fareTypeOptions, composer, fareTypeEnabled
                    )
                    // Closes the tagged box node. The surrounding container of the dropdowns
                    // belongs to the caller.
                    composer.q(true)
                } else {
                    composer.T()
                }
                return Unit
            }

            // Kinds 3 to 7 delegate with unchanged arguments and return whatever the bind method
            // returns, which is always Unit.
            3 -> return bindTopAppBar(receiver, composerArg, changedArg)
            4 -> return bindPaddedContent(receiver, composerArg, changedArg)
            5 -> return bindTrashItemCard(receiver, composerArg, changedArg)
            6 -> return bindAdminSettingsDialog(receiver, composerArg, changedArg)
            7 -> return bindSystemErrorTopBar(receiver, composerArg, changedArg)

            else -> {
                // Volunteer opportunity header with the application action.
                val composer = composerArg as v0.n_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val rowPolicy = c0.o0_2.a(Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = composer.P
                    val rowLocals = composer.n()
                    val rowModifier = H0.a_2.c(androidx.compose.ui.Modifier, composer)
                    val nodeFactory = g1.k_2.b
                    composer.d0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.n0()
                    }
                    v0.b_2.A(g1.k_2.f, rowPolicy, composer)
                    v0.b_2.A(g1.k_2.e, rowLocals, composer)
                    val setKeyHash = g1.k_2.g
                    if (composer.O || composer.N() != rowKeyHash) {
                        NodeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    v0.b_2.A(g1.k_2.d, rowModifier, composer)
                    val titleStyle = (composer.l(s0.P3_2.a) as s0.O3_2).g
                    // The title takes weight 1.0, so the icon button is pushed to the row end.
                    // Both children are centered vertically.
                    if (!(1.0f > 0.0)) {
                        d0.a_2.a("invalid weight; must be greater than zero")
                    }
                    s0.H3_2.b(
                        "P\u0159ihl\u00e1\u0161ky", LayoutWeightElement(1.0f, true), 0L, 0L, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 65532
                    )
                    composer.Z(-1224400529)
                    val scope = first as CoroutineScope
                    val invalidScope = composer.j(scope)
                    val application = second as M131Application
                    val invalidApplication = invalidScope or composer.j(application)
                    // organization and opportunity may be null. They still go through the checks
                    // and are captured as given.
                    val organization = third as VolunteerOrganizationDto?
                    val invalidOrganization = invalidApplication or composer.h(organization)
                    val opportunity = fourth as VolunteerOpportunityDto?
                    val invalidOpportunity = invalidOrganization or composer.j(opportunity)
                    val onApplied = fifth as Function1<*, *>
                    // onApplied from fifth is checked with composer.h. A different callback builds
                    // a new OpportunitySyncAction.
                    val invalid = invalidOpportunity or composer.h(onApplied)
                    var remembered = composer.N()
                    if (invalid || remembered === v0.k_2.a) {
                        // The states in sixth, seventh and eighth are captured but not checked, so
                        // only scope, application, organization, opportunity or onApplied trigger
                        // a new action.
                        remembered = OpportunitySyncAction(
                            scope, sixth as v0.V_2<Any?>, application, organization, opportunity, onApplied,
                            seventh as v0.V_2<Any?>, eighth as v0.V_2<Any?>
                        )
                        composer.k0(remembered)
                    }
                    // Closes the Z(-1224400529) group before the icon button, matching the other
                    // top-bar style branches.
                    composer.q(false)
                    s0.Q1.g(
                        remembered as Function0<Unit>, null, false, null, VolunteerContent.applyIcon, composer,
                        196608, 30
                    )
                    // Closes the row node begun at the top of this branch.
                    composer.q(true)
                }
                return Unit
            }
        }
    }
}
