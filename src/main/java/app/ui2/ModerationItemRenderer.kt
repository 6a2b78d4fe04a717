/*
 * Draws the item at one index of a lazy list, where the kind code fixes both the DTO type the
 * items list holds and the composable that draws it. The item is cast to that type, so for the
 * kind in use the list must hold only that type, or the cast throws. Both MutableStates pass into
 * each item's content or action object. stateA is also read directly for the moderator selection
 * and, through unwrapBoolean, for messages.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.moderation.internal.ModerationScreens
import app.ui2.FareComposables.unwrapBoolean
import cz.valrator.kontrola.data.AIBudgetDto
import cz.valrator.kontrola.data.FareCategoryDto
import cz.valrator.kontrola.data.FareServiceDto
import cz.valrator.kontrola.data.GalleryModeratorUserDto
import cz.valrator.kontrola.data.VolunteerModerationMessageDto
import cz.valrator.kontrola.data.VolunteerModerationReportDto
import kotlin.jvm.functions.Function4

class ModerationItemRenderer(
    private val kind: Int,
    private val items: List<Any>,
    private val stateA: MutableState<*>,
    private val stateB: MutableState<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, index: Int, p3: Composer, p4: Int) = composeIn(p3) {
        when (kind) {
            0 -> {
                // Budget entries use the organization name as the section label, and the content
                // object gets the entry and both states with code 0.
                val item = items[index] as AIBudgetDto
                AiSettingsScreens.LabeledSection(item.organizationName, D0.o_2.d(-373225224, ScreenContentLambda15(item, stateA, stateB, 0), p3), p3, 48)
            }
            1 -> {
                // Fare categories and fare services share the same container and differ only in
                // the content code, 17 or 18.
                val fare = items[index] as FareCategoryDto
                FareComposables.FormContainer(
                    D0.o_2.d(-1658169251, ScreenContentLambda15(fare, stateA, stateB, 17), p3),
                    p3,
                    6,
                )
            }
            2 -> {
                val service = items[index] as FareServiceDto
                FareComposables.FormContainer(
                    D0.o_2.d(-1870301445, ScreenContentLambda15(service, stateA, stateB, 18), p3),
                    p3,
                    6,
                )
            }
            3 -> {
                val moderator = items[index] as GalleryModeratorUserDto
                // The selection state holds a nullable Long id, so a null value or a different id
                // leaves this row unmarked.
                val selected = stateA.value as Long?
                GalleryModerationUiKt.showModeratorUser(moderator, "Odebrat", selected == moderator.id, remember(moderator) { PickModeratorAction(moderator, stateB, 0) }.let { pick -> { pick.invoke() } })
            }
            4 -> {
                // Reports use ScreenContentLambda with code 18, which is not
                // ScreenContentLambda15, the class fare services pass the same code to.
                val report = items[index] as VolunteerModerationReportDto
                s0.f3_2.a(
                    null,
                    (s0.q2.a.current as s0.p2_2).b,
                    0L,
                    0L,
                    2f,
                    0.0f,
                    null,
                    D0.o_2.d(-332863895, ScreenContentLambda(report, stateA, stateB, 18), p3),
                    p3,
                    12607488,
                    109,
                )
            }
            else -> {
                // The message action is remembered with the message as its key, so a new one is
                // built only when the item at this index changes.
                val message = items[index] as VolunteerModerationMessageDto
                ModerationScreens.ModerationMessage(
                    message,
                    unwrapBoolean(stateA),
                    remember(message) { ModerationMessageLambda(7, message, stateB) },
                    p3,
                    0,
                )
            }
        }
    }
}
