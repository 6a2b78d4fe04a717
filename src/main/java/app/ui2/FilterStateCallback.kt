/*
 * Handles one UI event or list-building step chosen by kind, writing into four shared MutableState
 * slots whose meaning depends on the kind. Most branches take a selected value, such as a day
 * string, organization, reservation status or message. They set all four states at once and reset
 * the ones they do not use. Kinds 7–9 instead receive a LazyListScope and emit rows from the list
 * held in stateM, reading the other states for labels and flags. Every branch returns Unit.
 */
package app.ui2

import cz.valrator.kontrola.data.InternalMessageDto
import cz.valrator.kontrola.data.OrganizationEntity
import androidx.compose.foundation.lazy.LazyListScope
import lazylist.item
import lazylist.items
import androidx.compose.runtime.MutableState

/**
 * The states are untyped and each branch casts them, so callers must supply the types their kind
 * reads. Kinds 7 and 9 need a List in stateM, and kind 9 also needs a Boolean in stateO.
 */
class FilterStateCallback(
  private val stateM: MutableState<Any?>,
  private val stateN: MutableState<Any?>,
  private val stateO: MutableState<Any?>,
  private val stateP: MutableState<Any?>,
  private val kind: Int,
) : (Any?) -> Any? {
  override fun invoke(item: Any?): Any? {
    when (kind) {
      // Kinds 0–3 write all four states together, so choosing a new value also clears the previous
      // selection. For example, kind 1 with day "X" leaves stateM="X", stateN=1, and stateO and
      // stateP null.
      0 -> {
        val day = item as String
        stateM.value = null
        stateN.value = false
        stateO.value = day
        stateP.value = 3
        return Unit
      }
      1 -> {
        val day = item as String
        val noFlags = ManagedEventComposables.NO_FLAGS
        stateM.value = day
        stateN.value = 1
        stateO.value = null
        stateP.value = null
        return Unit
      }
      2 -> {
        val special = item as OrganizationEntity
        val noFlags = ManagedEventComposables.NO_FLAGS
        stateM.value = special.id
        stateN.value = 1
        stateO.value = null
        stateP.value = null
        return Unit
      }
      3 -> {
        val composer = item as ReservationStatus
        // Only PAST maps to "archive"; every other status maps to "all".
        val type = if (composer == ReservationStatus.PAST) "archive" else "all"
        val noFlags = ManagedEventComposables.NO_FLAGS
        stateM.value = type
        stateN.value = 1
        stateO.value = null
        stateP.value = null
        return Unit
      }
      4 -> {
        val day = item as InternalMessageDto
        val special = ConversationUi.dateTimeFormatter
        // Kinds 4 and 5 differ only in the tag written to stateN, "internal_message" or "user".
        // Both set stateO to an empty string rather than null.
        stateM.value = day
        stateN.value = "internal_message"
        stateO.value = ""
        stateP.value = null
        return Unit
      }
      5 -> {
        val day = item as InternalMessageDto
        val special = ConversationUi.dateTimeFormatter
        stateM.value = day
        stateN.value = "user"
        stateO.value = ""
        stateP.value = null
        return Unit
      }
      6 -> {
        val special = item as OrganizationEntity
        val start = NotificationScreens.dateTimeFormatter
        stateM.value = special.id
        stateN.value = null
        stateO.value = null
        stateP.value = null
        return Unit
      }
      7 -> {
        val handler = item as LazyListScope
        // An empty list gets one extra leading item; the items call below then adds zero rows.
        if ((stateM.value as List<*>).isEmpty()) handler.item(null, DefaultShapeTokens.paddingSmall)
        val navUri = stateM.value as List<*>
        val startUri = DtoIdSelector(9)
        // Row count, keys and content all come from the same navUri snapshot, so keys stay aligned
        // with rows within this build.
        handler.items(navUri.size, ListItemInvoker(4, startUri, navUri), ListIndexLookup(7, navUri), D0.i(GovernanceListItems(navUri, stateN as MutableState<String?>, stateO as MutableState<String?>, stateP as MutableState<Boolean>, 1), true, -632812321))
        return Unit
      }
      8 -> {
        val handler = item as LazyListScope
        // Kind 8 lists every StudioDraft entry rather than stateM and passes all four states on to
        // each row.
        val invoke = StudioDraft.entries
        handler.items(invoke.size, ItemKeySelector(25).let { selector -> IndexedLookup<Any?, Any?>({ selector(this) }, invoke) }, IndexAccessor(invoke, 1), D0.i(ListItemContent(invoke, stateM, stateN, stateO, stateP, 3), true, -632812321))
        return Unit
      }
      9 -> {
        val day = item as LazyListScope
        day.item(null, D0.i(RouteLambdas(14, v0.V_2.of(stateM)), true, 1082751623))
        val moveUri = OrganizationScreens2.noFlags
        // A label row is emitted only when stateN holds a non-null string.
        val label = stateN.value as String?
        if (label != null) day.item(null, D0.i(LabelledContent(label, 9), true, -985422937))
        // The headline row appears only when stateO is false and the list is empty; a null stateO
        // makes the Boolean cast throw.
        if (!(stateO.value as Boolean) && (stateM.value as List<*>).isEmpty()) day.item(null, HeadingTextStyles.HEADLINE_STYLE)
        val navUri = stateM.value as List<*>
        day.items(navUri.size, ItemKeyMapper(18).let { mapper -> IndexedLookup<Any?, Any?>({ mapper(this) }, navUri) }, IndexedListLookup(16, false, navUri), D0.i(LazyItemContent(navUri, stateP, 6), true, -632812321))
        return Unit
      }
      10 -> {
        // Kinds 10 and above store the selected value in stateM and clear the other three states.
        val type = item as ReservationStatus
        val food = TicketScreens.defaultFlags
        stateM.value = type
        stateN.value = null
        stateO.value = null
        stateP.value = null
        return Unit
      }
      else -> {
        val day = item as String
        val food = TicketScreens.defaultFlags
        stateM.value = day
        stateN.value = null
        stateO.value = null
        stateP.value = null
        return Unit
      }
    }
  }

}
