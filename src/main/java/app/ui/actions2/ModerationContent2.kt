/*
 * Supplies one of two composable bodies, chosen by kind, which each public constructor fixes. Kind
 * 0 shows a 180dp placeholder box while stateM is true and otherwise hands a remembered
 * ListScreenContent to ComposeDropdown.a. Kind 1 shows a 220dp box while stateX is true and stateP
 * is still null, and otherwise a remembered ModerationListContent. Either content object is
 * rebuilt only when one of its listed inputs changes or no value is stored yet.
 */
package app.ui.actions2

import app.moderation.internal.ComposeDropdown
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.VolunteerModerationDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import app.ui2.ListScreenContent
import app.ui2.ModerationListContent
import s0.M1
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp

/**
 * Every field is captured once; kind picks the branch in invoke, and the other fields feed
 * whichever content object that branch builds.
 */
internal class ModerationContent2 private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val organization: VolunteerOrganizationDto,
    private val opportunity: VolunteerOpportunityDto,
    private val onApprove: (String?) -> Unit,
    private val onReject: (String?) -> Unit,
    private val stateM: MutableState<Boolean>,
    private val stateN: MutableState<String?>,
    private val stateO: MutableState<String?>,
    private val stateP: MutableState<VolunteerModerationDto?>,
    private val stateQ: MutableState<String?>,
    private val stateX: MutableState<Boolean>,
    private val stateY: MutableState<VolunteerModerationDto?>,
    private val stateZ: MutableState<String?>
) : Function2<Composer, Int, Unit> {

    /**
     * Selects kind 0 with the scope-first argument order; the two public constructors differ only
     * in the positions of their differently typed parameters.
     */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        organization: VolunteerOrganizationDto,
        opportunity: VolunteerOpportunityDto,
        onApprove: (String?) -> Unit,
        onReject: (String?) -> Unit,
        stateM: MutableState<Boolean>,
        stateN: MutableState<String?>,
        stateO: MutableState<String?>,
        stateP: MutableState<VolunteerModerationDto?>,
        stateQ: MutableState<String?>,
        stateX: MutableState<Boolean>,
        stateY: MutableState<VolunteerModerationDto?>,
        stateZ: MutableState<String?>
    ) : this(
        0, scope, application, organization, opportunity, onApprove, onReject,
        stateM, stateN, stateO, stateP, stateQ, stateX, stateY, stateZ
    )

    /**
     * Selects kind 1; the state holders come first here, so the same values passed in the
     * scope-first order give kind 0 instead.
     */
    constructor(
        stateM: MutableState<Boolean>,
        stateN: MutableState<String?>,
        stateO: MutableState<String?>,
        stateP: MutableState<VolunteerModerationDto?>,
        stateQ: MutableState<String?>,
        scope: CoroutineScope,
        application: M131Application,
        organization: VolunteerOrganizationDto,
        opportunity: VolunteerOpportunityDto,
        onApprove: (String?) -> Unit,
        onReject: (String?) -> Unit,
        stateX: MutableState<Boolean>,
        stateY: MutableState<VolunteerModerationDto?>,
        stateZ: MutableState<String?>
    ) : this(
        1, scope, application, organization, opportunity, onApprove, onReject,
        stateM, stateN, stateO, stateP, stateQ, stateX, stateY, stateZ
    )

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // Recomposes unless p2 and 3 equal 2 while the composer is skipping: p2 of 2 in a
                // skipping pass goes to skipToGroupEnd, and p2 of 0 or 3 always recomposes.
                if ((p2 and 3) != 2 || !p1.skipping) {
                    if (stateM.value) {
                        // Each branch opens a group with its own key, so when stateM flips between
                        // passes the other branch's slots are replaced rather than reused.
                        p1.startReplaceableGroup(-549864431)
                        // Fixed-height box showing a progress indicator while loading
                        val boxModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0F).height(180.dp)
                        val measurePolicy = c0.p_2.d(androidx.compose.ui.Alignment.TopStart, false)
                        val compositeKeyHash = p1.compoundKeyHash
                        val localMap = p1.currentCompositionLocalMap
                        val materializedModifier = H0.a_2.c(boxModifier, p1)
                        val nodeFactory = g1.k_2.b
                        // The layout node is created only while inserting and reused on later
                        // passes; measurePolicy, localMap, the key hash (only on insert or when
                        // the remembered value differs) and materializedModifier are then passed
                        // in that order, before the single child call.
                        p1.startReusableNode()
                        if (p1.inserting) {
                            p1.createNode(nodeFactory)
                        } else {
                            p1.useNode()
                        }
                        v0.b_2.A(g1.k_2.f, measurePolicy, p1)
                        v0.b_2.A(g1.k_2.e, localMap, p1)
                        val setCompositeKeyHash = g1.k_2.g
                        if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                            A.e.s(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                        }
                        v0.b_2.A(g1.k_2.d, materializedModifier, p1)
                        M1.a(androidx.compose.foundation.layout.b_2.a.a(androidx.compose.ui.Alignment.Center), 0L, 0.0F, 0L, 0, p1, 0, 30)
                        p1.endNode()
                        p1.endReplaceableGroup()
                    } else {
                        p1.startReplaceableGroup(-549855060)
                        // Only one start precedes the two endReplaceableGroup calls in this
                        // branch, so the first end, right after the remember block, relies on this
                        // call, which receives key -1224400529, having opened a group.
                        val arrangement = s3.c_2.b(10, p1, -1224400529)
                        // Only scope, application, organization, opportunity and the two callbacks
                        // invalidate the stored content; the non-short-circuit or makes every
                        // check run, so each input's slot is updated on every pass.
                        val invalid = p1.changedInstance(scope) or p1.changedInstance(application) or
                            p1.changed(organization) or p1.changedInstance(opportunity) or
                            p1.changed(onApprove) or p1.changed(onReject)
                        var existing = p1.rememberedValue()
                        // Empty marks a slot that has never held a value, so the first pass always
                        // builds the content even when no input changed.
                        if (invalid || existing === Composer.Companion.Empty) {
                            val content = ListScreenContent(
                                scope, application, organization, opportunity, onApprove, onReject,
                                stateM, stateN, stateO, stateP, stateQ, stateX, stateY, stateZ
                            )
                            p1.updateRememberedValue(content)
                            existing = content
                        }
                        p1.endReplaceableGroup()
                        ComposeDropdown.a(
                            null, null, null, arrangement, null, null, false, null,
                            existing as Function1<*, *>, p1, 24576, 495
                        )
                        p1.endReplaceableGroup()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
            }
            else -> {
                // Same skip rule as kind 0, written the other way round: p2 of 2 in a skipping
                // pass skips, and anything else recomposes.
                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val loading = stateX.value
                    // The placeholder shows only while stateX is true and stateP holds no
                    // moderation: stateX true with stateP null gives the box, while stateX true
                    // with a loaded dto, or stateX false, gives the list.
                    if (loading && stateP.value == null) {
                        p1.startReplaceableGroup(-1798410849)
                        // Fixed-height box showing a progress indicator until the moderation is loaded
                        val boxModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0F).height(220.dp)
                        val measurePolicy = c0.p_2.d(androidx.compose.ui.Alignment.Center, false)
                        val compositeKeyHash = p1.compoundKeyHash
                        val localMap = p1.currentCompositionLocalMap
                        val materializedModifier = H0.a_2.c(boxModifier, p1)
                        val nodeFactory = g1.k_2.b
                        p1.startReusableNode()
                        if (p1.inserting) {
                            p1.createNode(nodeFactory)
                        } else {
                            p1.useNode()
                        }
                        v0.b_2.A(g1.k_2.f, measurePolicy, p1)
                        v0.b_2.A(g1.k_2.e, localMap, p1)
                        val setCompositeKeyHash = g1.k_2.g
                        if (p1.inserting || p1.rememberedValue() != compositeKeyHash) {
                            A.e.s(compositeKeyHash, p1, compositeKeyHash, setCompositeKeyHash)
                        }
                        v0.b_2.A(g1.k_2.d, materializedModifier, p1)
                        M1.a(null, 0L, 0.0F, 0L, 0, p1, 0, 31)
                        p1.endNode()
                        p1.endReplaceableGroup()
                    } else {
                        p1.startReplaceableGroup(-1798023194)
                        val arrangement = s3.c_2.b(10, p1, -1224400529)
                        // Here the five holders stateM to stateQ are keys too, on top of the six
                        // inputs used by kind 0; stateX, stateY and stateZ are captured but never
                        // compared.
                        val invalid = p1.changed(stateM) or p1.changed(stateN) or p1.changed(stateO) or
                            p1.changed(stateP) or p1.changed(stateQ) or p1.changedInstance(scope) or
                            p1.changedInstance(application) or p1.changed(organization) or
                            p1.changedInstance(opportunity) or p1.changed(onApprove) or p1.changed(onReject)
                        var existing = p1.rememberedValue()
                        if (invalid || existing === Composer.Companion.Empty) {
                            // stateO and stateN share a type, so swapping them here would still
                            // compile; the order follows ModerationListContent's parameters, not
                            // this class's field order.
                            val content = ModerationListContent(
                                stateO, stateN, scope, stateP, stateM, stateQ,
                                application, organization, opportunity, onApprove, onReject, stateY, stateZ
                            )
                            p1.updateRememberedValue(content)
                            existing = content
                        }
                        p1.endReplaceableGroup()
                        ComposeDropdown.a(
                            null, null, null, arrangement, null, null, false, null,
                            existing as Function1<*, *>, p1, 24576, 495
                        )
                        p1.endReplaceableGroup()
                    }
                }
            }
        }
    }
}
