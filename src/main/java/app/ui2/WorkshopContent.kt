/*
 * Renders one of seven pieces of workshop UI from a single Function3 object, picked by the kind
 * number that each public constructor sets (0 to 6). Every public constructor packs its arguments
 * into the same nine slots: enabled, first, second, third, fourth, data, fifth and sixth. Each
 * slot therefore means something different per kind, and invoke casts the slots back by position.
 * invoke dispatches on kind: kinds 4 and 5 go to renderFareWorkspace and renderReservationSummary,
 * and the else branch is reached only by the kind-6 constructor. For each callback, a branch keeps
 * the value from composer.N(), unless its combined *Changed flag is true or that value is
 * v0.k_2.a; then it builds a new callback and passes it to composer.k0.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import layout.LayoutWeightElement
import cz.valrator.kontrola.data.CreationCatalogueDto
import cz.valrator.kontrola.data.CreationSourceDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.StudioPublishedDataDto
import cz.valrator.kontrola.data.StudioPublishedEventDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import paging.PreviousPageAction
import support.ComposeHelpers
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Composable content of several workshop cards and list items; [kind] selects which one is rendered.
 */
@Suppress("UNCHECKED_CAST")
class WorkshopContent private constructor(
  @JvmField val kind: Int,
  @JvmField val enabled: Boolean,
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val third: Any?,
  @JvmField val fourth: Any?,
  @JvmField val data: Any?,
  @JvmField val fifth: Any?,
  @JvmField val sixth: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Kind 6, drawn by the else branch of invoke. busy fills the enabled slot, so a true value
   * disables the primary, secondary and apply buttons. Slots: onPrimary first, onSecondary second,
   * errorMessage third, firstState fourth, secondState data, template fifth, onApplied sixth.
   */
  constructor(
    onPrimary: Function0<*>?,
    errorMessage: v0.V_2<Any?>,
    busy: Boolean,
    onSecondary: Function0<*>?,
    firstState: v0.V_2<Any?>,
    secondState: v0.V_2<Any?>,
    template: TicketWorkshopTemplateDto,
    onApplied: M5.e,
  ) : this(6, busy, onPrimary, onSecondary, errorMessage, firstState, secondState, template, onApplied)

  /**
   * Kind 5, drawn by renderReservationSummary, with busy filling the enabled slot. Slots: summary
   * first, onSubmit second, firstChoice third, secondChoice fourth, singleRide data, selectedRide
   * fifth, note sixth. note is read only for the change flags and as an argument to
   * ReservationSubmit.
   */
  constructor(
    summary: ReservationRideSummaryDto?,
    onSubmit: M5.h_2,
    firstChoice: v0.V_2<Any?>,
    secondChoice: v0.V_2<Any?>,
    singleRide: v0.V_2<Any?>,
    selectedRide: v0.V_2<Any?>,
    note: v0.V_2<Any?>,
    busy: Boolean,
  ) : this(5, busy, summary, onSubmit, firstChoice, secondChoice, singleRide, selectedRide, note)

  /**
   * Kind 3. The argument order differs from the slot order: publishedData first, eventTitle
   * second, onSelectEvent third, onClose fourth, onHandOver data, selectedEventId fifth, eventId
   * sixth.
   */
  constructor(
    publishedData: StudioPublishedDataDto?,
    eventId: String?,
    eventTitle: String?,
    selectedEventId: String?,
    onSelectEvent: Function1<*, *>,
    onClose: Function0<*>,
    enabled: Boolean,
    onHandOver: Function0<*>,
  ) : this(3, enabled, publishedData, eventTitle, onSelectEvent, onClose, onHandOver, selectedEventId, eventId)

  /**
   * Kind 2. Slots: onElementNameChange first, onAddElement second, onInstructionChange third,
   * onApplyInstruction fourth, onAddTypedElement data, instruction fifth, elementName sixth. The
   * two strings sit last, after all the callbacks.
   */
  constructor(
    elementName: String,
    onElementNameChange: Function1<*, *>,
    onAddElement: Function0<*>,
    enabled: Boolean,
    instruction: String,
    onInstructionChange: Function1<*, *>,
    onApplyInstruction: Function0<*>,
    onAddTypedElement: Function1<*, *>,
  ) : this(2, enabled, onElementNameChange, onAddElement, onInstructionChange, onApplyInstruction, onAddTypedElement, instruction, elementName)

  /**
   * Kind 0. Slots: state first, controller second, searchQuery third, kindMenuExpanded fourth,
   * kindSelection data, kindLabels fifth, selectedKind sixth. An empty kindLabels map leaves out
   * the whole kind-picker, search and catalogue block in invoke.
   */
  constructor(
    state: CreationState,
    controller: CreationController,
    enabled: Boolean,
    kindLabels: Map<*, *>,
    searchQuery: v0.V_2<Any?>,
    selectedKind: String,
    kindMenuExpanded: v0.V_2<Any?>,
    kindSelection: v0.V_2<Any?>,
  ) : this(0, enabled, state, controller, searchQuery, kindMenuExpanded, kindSelection, kindLabels, selectedKind)

  /**
   * Kind 4, drawn by renderFareWorkspace. Slots: workspace first, onMessage second, focus third,
   * onRefreshed fourth, onLoaded data, scope fifth, onScopeChanged sixth. onRefreshed goes only to
   * RefreshSourceAction, onScopeChanged goes only to OccurrenceSelectAction, and onLoaded goes to
   * both.
   */
  constructor(
    workspace: FareWorkspaceState,
    onMessage: Function1<*, *>,
    scope: CoroutineScope,
    focus: LazyListState,
    enabled: Boolean,
    onRefreshed: M5.e,
    onLoaded: M5.e,
    onScopeChanged: M5.e,
  ) : this(4, enabled, workspace, onMessage, focus, onRefreshed, onLoaded, scope, onScopeChanged)

  /**
   * Kind 1 puts messageState first and templateState second, ahead of subject and body.
   * MessageSave receives data, first, second, third, fourth, fifth and sixth in that order.
   */
  constructor(
    enabled: Boolean,
    subject: v0.V_2<Any?>,
    body: v0.V_2<Any?>,
    savedState: v0.V_2<Any?>,
    messageState: v0.V_2<Any?>,
    templateState: v0.V_2<Any?>,
    channelState: v0.V_2<Any?>,
    statusState: v0.V_2<Any?>,
  ) : this(1, enabled, messageState, templateState, subject, body, savedState, channelState, statusState)

  /**
   * Draws kind 4 from top to bottom: the event title, a progress element while busy, the general
   * error, one line per field error and the status message. Then come an optional refresh button
   * and, when the price table has rows, the occurrence chooser with the two titled sections. Every
   * message is read from the workspace's state holders during this pass. receiver is not used.
   */
  private fun renderFareWorkspace(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as v0.n_2
    val flags = (changedArg as Number).toInt()
    // Worked example: flags 16 gives 16 and 0x11 = 16, so composer.C() decides whether only
    // composer.T() runs. Flags 17 give 17 and flags 0 give 0, so neither equals 16 and the else
    // branch always runs for them.
    if ((flags and 0x11) == 16 && composer.C()) {
      composer.T()
    } else {
      val workspace = first as FareWorkspaceState
      s0.H3_2.b(
        WorkspaceUi.stringField(WorkspaceUi.objectField(workspace.data(), "event"), "title", ""),
        null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
        false, 0, 0, (composer.l(s0.P3_2.a) as s0.O3_2).f, composer, 0, 0, 65534
      )
      // Each optional block is wrapped in composer.Z with a fixed number and followed by
      // composer.q(false), even when its condition is false. Keep that pairing when adding,
      // removing or moving a block.
      composer.Z(67351337)
      // isBusy() is read here and again for canRefresh and canSelect, so the progress element and
      // the disabled state of both controls follow the same flag.
      val busy = workspace.isBusy()
      val modifier = androidx.compose.ui.Modifier
      if (busy) {
        s0.M1.c(modifier.fillMaxWidth(1.0f), 0L, 0L, 0, 0.0f, composer, 6)
      }
      composer.q(false)
      // A null errorMessageState hides the line. Any non-null string is drawn with the w value of
      // the s0.j0_2 read from the composer as its third argument.
      val errorMessage = workspace.errorMessageState.value as String?
      composer.Z(67354466)
      if (errorMessage != null) {
        s0.H3_2.b(
          errorMessage, null, (composer.l(s0.l0_2.a) as s0.j0_2).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
          0, null, composer, 0, 0, 131066
        )
      }
      composer.q(false)
      composer.Z(67357608)
      // Field errors are drawn in map iteration order as the result of FareUi.fieldLabel for the
      // key, a colon, and the message. An empty map draws nothing. Keys and values are cast to
      // String, so an entry of another type throws ClassCastException.
      for (entry in (workspace.fieldErrorsState.value as Map<*, *>).entries) {
        val key = entry.key as String
        val message = entry.value as String
        s0.H3_2.b(
          "${FareUi.fieldLabel(key, workspace)}: $message", null, (composer.l(s0.l0_2.a) as s0.j0_2).w, 0L, null, null, 0L,
          null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066
        )
      }
      composer.q(false)
      val infoMessage = workspace.statusMessageState.value as String?
      composer.Z(67362681)
      if (infoMessage != null) {
        s0.H3_2.b(infoMessage, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
      }
      composer.q(false)
      composer.Z(67364294)
      // The refresh control exists only while refreshAvailable holds true, and it is disabled
      // while the workspace is busy. isEnabled is passed to RefreshSourceAction and
      // BusyButtonContent, not used as the enabled argument.
      val refreshAvailable = workspace.refreshAvailable.value as Boolean
      val empty = v0.k_2.a
      val isEnabled = enabled
      if (refreshAvailable) {
        val canRefresh = !workspace.isBusy()
        val refreshModifier = modifier.testTag("fare-workspace-refresh-source")
        composer.Z(-1224400529)
        // refreshChanged covers all seven values that RefreshSourceAction captures. If a captured
        // value were left out of this flag, a change to that value alone would not trigger a new
        // RefreshSourceAction, and the older instance from composer.N() would be used.
        val refreshChanged = composer.j(workspace) or composer.h(second as Function1<Any?, Unit>) or
          composer.j(fifth as CoroutineScope) or composer.h(third as LazyListState) or composer.i(isEnabled) or
          composer.j(fourth as M5.e) or composer.j(data as M5.e)
        var refresh = composer.N()
        if (refreshChanged || refresh === empty) {
          val action = RefreshSourceAction(
            second as Function1<Any?, Unit>,
            fourth as M5.e,
            data as M5.e,
            fifth as CoroutineScope,
            third as LazyListState,
            workspace,
            enabled
          )
          composer.k0(action)
          refresh = action
        }
        val onRefresh = refresh as Function0<Unit>
        composer.q(false)
        s0.Q1.h(
          onRefresh, refreshModifier, canRefresh, null, null, null, null,
          D0.o_2.d(-157880243, BusyButtonContent(isEnabled, 1), composer), composer, 805306416, 504
        )
      }
      composer.q(false)
      // Everything from here on is drawn only when the price table has at least one row. With zero
      // rows, the method ends after the refresh block.
      if (workspace.priceTable().rows.size > 0) {
        val scopeModifier = modifier.testTag("fare-workspace-scope")
        // A TopStart box wraps the occurrence chooser. The composer.d0() it opens is paired with
        // the composer.q(true) after choiceField.
        val boxPolicy = c0.p_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val keyHash = composer.P
        val locals = composer.n()
        val boxModifier = H0.a_2.c(scopeModifier, composer)
        val factory = g1.k_2.b
        composer.d0()
        if (composer.O) {
          composer.m(factory)
        } else {
          composer.n0()
        }
        v0.b_2.A(g1.k_2.f, boxPolicy, composer)
        v0.b_2.A(g1.k_2.e, locals, composer)
        val setKeyHash = g1.k_2.g
        // setCompositeKeyHash runs when composer.O is true or when composer.N() differs from
        // keyHash. Otherwise it is skipped.
        if (composer.O || composer.N() != keyHash) {
          ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        v0.b_2.A(g1.k_2.d, boxModifier, composer)
        // A null occurrenceId maps to the empty string, which is the id of the fixed first option,
        // so that option is the selected one when no occurrence is set.
        val selectedOccurrence = workspace.occurrenceId()?.toString() ?: ""
        // Options are the fixed first entry with id "" followed by one entry per element of the
        // occurrences array, in array order. Example: occurrences with id "7" (term_exception
        // true) and id "8" (no such field) give three options: "", "7" with the suffix, and "8"
        // without it.
        val options = listOf("" to "Spole\u010dn\u00fd cen\u00edk cel\u00e9 akce") +
          (WorkspaceUi.arrayField(workspace.data(), "occurrences") as Iterable<JsonObject>).map { occurrence ->
            val id = WorkspaceUi.stringField(occurrence, "id", "")
            val label = FareUi.occurrenceLabel(occurrence)
            // An occurrence gets the suffix only when term_exception is present and asBoolean is true on
            // it.
            val termException = occurrence.get("term_exception")
            id to label + (if (termException != null && termException.asBoolean) " \u00b7 vlastn\u00ed cen\u00edk" else "")
          }
        val canSelect = !workspace.isBusy()
        composer.Z(-1224400529)
        // This follows the refresh pattern, but OccurrenceSelectAction takes onScopeChanged where
        // RefreshSourceAction takes onRefreshed. The seven values folded into selectChanged are
        // exactly its seven captured values.
        val workspaceChanged = composer.j(workspace)
        val onMessage = second as Function1<Any?, Unit>
        val messageChanged = workspaceChanged or composer.h(onMessage)
        val scope = fifth as CoroutineScope
        val scopeChanged = messageChanged or composer.j(scope)
        val focus = third as LazyListState
        val focusChanged = scopeChanged or composer.h(focus)
        val selectEnabled = enabled
        val enabledChanged = focusChanged or composer.i(selectEnabled)
        val onScopeChanged = sixth as M5.e
        val scopeCallbackChanged = enabledChanged or composer.j(onScopeChanged)
        val onLoaded = data as M5.e
        val selectChanged = scopeCallbackChanged or composer.j(onLoaded)
        var select = composer.N()
        if (selectChanged || select === empty) {
          val action = OccurrenceSelectAction(onMessage, onScopeChanged, onLoaded, scope, focus, workspace, selectEnabled)
          composer.k0(action)
          select = action
        }
        val onSelectOccurrence = select as Function1<Any?, Unit>
        composer.q(false)
        // The chooser is disabled while the workspace is busy, and its current value is
        // selectedOccurrence.
        ChoiceFields.choiceField(6, onSelectOccurrence, "Upravovan\u00fd cen\u00edk", selectedOccurrence, options, composer, canSelect)
        composer.q(true)
        // Both sections receive workspace. Only ActivePricesContent also receives isEnabled.
        FareUi.TitledSection("Platn\u00e9 ceny pro prodej", D0.o_2.d(1250369769, ActivePricesContent(isEnabled, workspace, 0), composer), composer, 54)
        FareUi.TitledSection("Rozpracovan\u00e9 zm\u011bny", D0.o_2.d(928183776, PendingChangesContent(workspace, 0), composer), composer, 54)
      }
    }
    return Unit
  }

  /**
   * Draws the single full-width submit control for kind 5 and decides whether it is enabled.
   * Submitting requires a summary, enabled (the constructor's busy argument) false, a positive
   * ride count, at least one of the two choices set, and a selected ride when singleRide holds
   * true. receiver is not used.
   */
  private fun renderReservationSummary(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
    val composer = composerArg as v0.n_2
    val flags = (changedArg as Number).toInt()
    if ((flags and 0x11) == 16 && composer.C()) {
      composer.T()
    } else {
      val selectedRide = fifth as v0.V_2<Any?>
      val secondChoice = fourth as v0.V_2<Any?>
      val firstChoice = third as v0.V_2<Any?>
      val summary = first as ReservationRideSummaryDto?
      val singleRide = data as v0.V_2<Any?>
      var canSubmit: Boolean
      if (summary != null) {
        val usesSingleRide = ReservationRules.usesSingleRide(singleRide)
        canSubmit = true
        // When ReservationRules.usesSingleRide returns true, count is fixed at 1 whatever
        // activeReservationCount is. Example: activeReservationCount 0 gives count 0 and a
        // disabled control when usesSingleRide is false, but count 1 when it is true.
        val count = if (usesSingleRide) 1 else summary.activeReservationCount
        val firstSelected = firstChoice.value as Boolean
        val secondSelected = secondChoice.value as Boolean
        // Any one condition disables submitting: enabled true, count 0 or below, neither choice
        // true, or singleRide.value true with selectedRide.value null. Example: count 2,
        // firstChoice true, secondChoice false, singleRide false and enabled false leave canSubmit
        // true.
        if (enabled || count <= 0 || !firstSelected && !secondSelected ||
          (singleRide.value as Boolean) && selectedRide.value == null
        ) {
          canSubmit = false
        }
      } else {
        canSubmit = false
      }
      val fillWidth = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
      composer.Z(-1224400529)
      // submitChanged covers summary, onSubmit, both choices, singleRide, selectedRide and note,
      // which are the seven values ReservationSubmit captures. The trailing 13 is a constant, so
      // it needs no flag.
      val summaryChanged = composer.j(summary) or composer.h(second as M5.h_2)
      val firstChanged = composer.h(firstChoice) or summaryChanged
      val secondChanged = composer.h(secondChoice) or firstChanged or composer.h(singleRide)
      val submitChanged = composer.h(selectedRide) or secondChanged or composer.h(sixth as v0.V_2<Any?>)
      var submit = composer.N()
      if (submitChanged || submit === v0.k_2.a) {
        val action = ReservationSubmit(
          first as ReservationRideSummaryDto?,
          second as M5.h_2,
          third as v0.V_2<Any?>,
          fourth as v0.V_2<Any?>,
          data as v0.V_2<Any?>,
          fifth as v0.V_2<Any?>,
          sixth as v0.V_2<Any?>,
          13
        )
        composer.k0(action)
        submit = action
      }
      val onSubmit = submit as Function0<Unit>
      composer.q(false)
      s0.Q1.b(
        onSubmit, fillWidth, canSubmit, null, null, null, null, null,
        D0.o_2.d(-303387887, ReservationButtonContent(19, singleRide), composer), composer, 805306416, 504
      )
    }
    return Unit
  }

  /**
   * Function3 entry point. composerArg must be a v0.n_2 and changedArg a Number, or the casts
   * throw ClassCastException. receiver is never read. Kinds 0 to 3 and the else branch render
   * inline, while kinds 4 and 5 delegate.
   */
  override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
    val isEnabled = enabled
    val modifier = androidx.compose.ui.Modifier
    // empty is v0.k_2.a. Each cached-callback step compares composer.N() against it by identity
    // (===) and builds the callback when they match or when its change flag is true.
    val empty = v0.k_2.a
    when (kind) {
      // Kind 0 builds the creation form: two fixed texts, the prompt input, the chosen sources, an
      // optional kind picker with catalogue search and paging, the submit control, and a closing
      // note.
      0 -> {
        val composer = composerArg as v0.n_2
        val flags = (changedArg as Number).toInt()
        if ((flags and 0x11) == 16 && composer.C()) {
          composer.T()
        } else {
          s0.H3_2.b(
            "1. Zad\u00e1n\u00ed a podklady", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, (composer.l(s0.P3_2.a) as s0.O3_2).g, composer, 6, 0, 65534
          )
          s0.H3_2.b(
            "Popi\u0161te po\u017eadovan\u00fd v\u00fdsledek. Vyberte pouze \u00fadaje, kter\u00e9 chcete p\u0159edat AI. Zad\u00e1n\u00ed se ulo\u017e\u00ed na server a lze je pozd\u011bji otev\u0159\u00edt z historie.",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
          )
          val state = first as CreationState
          val prompt = state.prompt
          val controller = second as CreationController
          composer.Z(5004770)
          val draft = controller.draft
          // setPrompt is a bound reference to draft.setPrompt. It is rebuilt only when
          // draftChanged is true, and draft is read from controller on every pass.
          val draftChanged = composer.j(draft)
          var setPrompt = composer.N()
          if (draftChanged || setPrompt === empty) {
            setPrompt = draft::setPrompt
            composer.k0(setPrompt)
          }
          composer.q(false)
          val promptModifier = modifier.fillMaxWidth(1.0f)
          val onPromptChange = setPrompt as Function1<Any?, Unit>
          val promptLabel = CreationTexts.promptLabel
          val promptSupport = D0.o_2.d(12226743, CardText(5, state), composer)
          s0.A1_2.a(
            prompt, onPromptChange, promptModifier, enabled, false, null, promptLabel, null, null, promptSupport, false, null, null, null, false, 12, 4,
            null, null, composer, 1573248, 905970048, 7598000
          )
          s0.H3_2.b(
            "Vybran\u00e9 podklady", null, 0L, 0L, FontWeight.Bold, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 196614, 0, 131038
          )
          composer.Z(819618765)
          // The chosen sources come from state.selections. An empty list shows a fixed hint and no
          // checkboxes.
          val selected: List<CreationSourceDto> = state.selections
          if (selected.isEmpty()) {
            s0.H3_2.b(
              "Zat\u00edm \u017e\u00e1dn\u00e9. Pro nov\u00fd n\u00e1vrh bez vazeb nejsou povinn\u00e9.",
              null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
              131070
            )
          }
          composer.q(false)
          composer.Z(819622713)
          for (source: CreationSourceDto in selected) {
            val label = source.label
            // A blank detail (empty or whitespace only) is dropped, so the text is the label
            // alone. Otherwise a separator and the detail follow. Example: label "Hall" with
            // detail "  " gives "Hall", and with detail "north" gives "Hall", the separator, then
            // "north".
            val detail = source.detail.takeUnless { it.isBlank() }
            val suffix = if (detail != null) " \u00b7 " + detail else null
            val text = label + (suffix ?: "")
            composer.Z(-1633490746)
            // Each chosen source gets its own SourceToggle keyed on controller and that source.
            // The argument position that carries isSelected in the catalogue list is true here.
            val toggleChanged = composer.j(controller) or composer.h(source)
            var toggle = composer.N()
            if (toggleChanged || toggle === empty) {
              toggle = SourceToggle(controller, source, 0)
              composer.k0(toggle)
            }
            val onToggle = toggle as Function1<Any?, Unit>
            composer.q(false)
            WorkspaceUi.SourceCheckbox(48, onToggle, text, composer, true, enabled)
          }
          composer.q(false)
          composer.Z(819631824)
          val kindLabels = fifth as Map<*, *>
          // The kind control, menu, search input, search control and catalogue all sit inside this
          // branch. With an empty kindLabels map none of them is emitted, and the form goes
          // straight to submit.
          if (!kindLabels.isEmpty()) {
            val boxPolicy = c0.p_2.d(androidx.compose.ui.Alignment.TopStart, false)
            val keyHash = composer.P
            val locals = composer.n()
            val boxModifier = H0.a_2.c(modifier, composer)
            val factory = g1.k_2.b
            composer.d0()
            if (composer.O) {
              composer.m(factory)
            } else {
              composer.n0()
            }
            v0.b_2.A(g1.k_2.f, boxPolicy, composer)
            v0.b_2.A(g1.k_2.e, locals, composer)
            val setKeyHash = g1.k_2.g
            if (composer.O || composer.N() != keyHash) {
              ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            v0.b_2.A(g1.k_2.d, boxModifier, composer)
            val kindButtonModifier = modifier.fillMaxWidth(1.0f)
            composer.Z(5004770)
            var openMenu = composer.N()
            val menuExpanded = fourth as v0.V_2<Any?>
            // openMenu and closeMenu are built only when composer.N() is v0.k_2.a, with no change
            // flag. Both capture the same menuExpanded holder, passing 25 and 26 to StateToggle.
            if (openMenu === empty) {
              openMenu = StateToggle(25, menuExpanded)
              composer.k0(openMenu)
            }
            val onOpenMenu = openMenu as Function0<Unit>
            composer.q(false)
            val selectedKind = sixth as String
            // The kind control's content gets kindLabels and selectedKind. The menu content gets
            // kindLabels, kindSelection and menuExpanded, and the menu's expanded argument is
            // menuExpanded.value as read in this pass.
            val kindContent = D0.o_2.d(-552860710, KindButtonContent(1, kindLabels, selectedKind), composer)
            s0.Q1.h(onOpenMenu, kindButtonModifier, enabled, null, null, null, null, kindContent, composer, 805306422, 504)
            val expanded = menuExpanded.value as Boolean
            composer.Z(5004770)
            var closeMenu = composer.N()
            if (closeMenu === empty) {
              closeMenu = StateToggle(26, menuExpanded)
              composer.k0(closeMenu)
            }
            val onCloseMenu = closeMenu as Function0<Unit>
            composer.q(false)
            val kindSelection = data as v0.V_2<Any?>
            s0.l_2.a(
              expanded, onCloseMenu, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
              D0.o_2.d(982792525, KindMenuContent(kindLabels, kindSelection, menuExpanded, 6), composer), composer, 48, 2044
            )
            composer.q(true)
            val searchQuery = third as v0.V_2<Any?>
            val query = searchQuery.value as String
            val searchModifier = modifier.fillMaxWidth(1.0f)
            composer.Z(5004770)
            // updateQuery is a StateUpdate over searchQuery and is rebuilt only when queryChanged
            // is true.
            val queryChanged = composer.h(searchQuery)
            var updateQuery = composer.N()
            if (queryChanged || updateQuery === empty) {
              updateQuery = StateUpdate(0, searchQuery)
              composer.k0(updateQuery)
            }
            val onQueryChange = updateQuery as Function1<Any?, Unit>
            composer.q(false)
            val searchLabel = CreationTexts.searchLabel
            s0.A1_2.a(
              query, onQueryChange, searchModifier, enabled, false, null, searchLabel, null, null, null, false, null, null, null,
              false, 0, 0, null, null, composer, 1573248, 0, 8388528
            )
            composer.Z(-1746271574)
            // CatalogueSearch captures controller, selectedKind and the searchQuery holder, and
            // all three feed searchChanged.
            val searchChanged = composer.j(controller) or composer.h(selectedKind) or composer.h(searchQuery)
            var search = composer.N()
            if (searchChanged || search === empty) {
              search = CatalogueSearch(controller, selectedKind, searchQuery, 3)
              composer.k0(search)
            }
            val onSearch = search as Function0<Unit>
            composer.q(false)
            val searchButton = CreationTexts.searchButton
            s0.Q1.h(onSearch, null, enabled, null, null, null, null, searchButton, composer, 805306368, 506)
            // A catalogue is shown only when its kind equals selectedKind. A null catalogue, or
            // one loaded for another kind, hides the page line, the results and the paging
            // controls.
            val catalogue: CreationCatalogueDto? = state.catalogue?.takeIf { it.kind == selectedKind }
            if (catalogue != null) {
              s0.H3_2.b(
                "Strana " + catalogue.page, null, 0L, 0L,
                null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
              )
              composer.Z(819658386)
              if (catalogue.results.isEmpty()) {
                s0.H3_2.b(
                  "\u017d\u00e1dn\u00e9 odpov\u00eddaj\u00edc\u00ed podklady.", null, 0L,
                  0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
                )
              }
              composer.q(false)
              composer.Z(819661731)
              // pagingEnabled is set to enabled before hasNext is tested, so it is assigned even
              // for an empty result list. Moving the assignment after the break would leave it
              // unassigned on that path, and the paging controls below read it.
              val resultIterator = catalogue.results.iterator()
              var pagingEnabled: Boolean
              while (true) {
                val hasNext = resultIterator.hasNext()
                pagingEnabled = enabled
                if (!hasNext) {
                  break
                }
                val result = resultIterator.next()
                // Unlike the chosen-sources list, catalogue lines always join label and detail
                // with the separator, even when detail is blank.
                val text = "${result.label} \u00b7 ${result.detail}"
                // A result counts as selected when any chosen source has the same kind and id. The
                // objects themselves need not be equal. Example: chosen (kind "a", id "1") marks
                // result (kind "a", id "1") but not result (kind "b", id "1").
                val isSelected = selected.any { it.kind == result.kind && it.id == result.id }
                composer.Z(-1633490746)
                val toggleChanged = composer.j(controller) or composer.h(result)
                var toggle = composer.N()
                if (toggleChanged || toggle === empty) {
                  toggle = SourceToggle(controller, result, 1)
                  composer.k0(toggle)
                }
                val onToggle = toggle as Function1<Any?, Unit>
                composer.q(false)
                WorkspaceUi.SourceCheckbox(0, onToggle, text, composer, isSelected, pagingEnabled)
              }
              composer.q(false)
              composer.Z(819670947)
              // The previous-page control appears only when catalogue.page is above 1.
              // PreviousPageAction captures catalogue itself, so catalogue is part of
              // previousChanged.
              if (catalogue.page > 1) {
                composer.Z(-1224400529)
                val previousChanged = composer.j(controller) or composer.h(selectedKind) or composer.h(searchQuery) or composer.j(catalogue)
                var previous = composer.N()
                if (previousChanged || previous === empty) {
                  val action = PreviousPageAction(controller, selectedKind, catalogue, searchQuery, 3)
                  composer.k0(action)
                  previous = action
                }
                val onPrevious = previous as Function0<Unit>
                composer.q(false)
                s0.Q1.l(onPrevious, null, pagingEnabled, null, null, null, CreationTexts.previousPageButton, composer, 805306368, 506)
              }
              composer.q(false)
              val nextPage = catalogue.nextPage
              composer.Z(819676719)
              // The next-page control appears only when nextPage is non-null. nextPage is
              // converted with toInt, and that Int, rather than the catalogue, feeds nextChanged
              // and CataloguePageLoad, together with controller, selectedKind and searchQuery.
              if (nextPage != null) {
                val nextPageNumber = nextPage.toInt()
                composer.Z(-1224400529)
                val nextChanged = composer.j(controller) or composer.h(selectedKind) or composer.h(searchQuery) or composer.f(nextPageNumber)
                var next = composer.N()
                if (nextChanged || next === empty) {
                  next = CataloguePageLoad(nextPageNumber, 0, controller, selectedKind, searchQuery)
                  composer.k0(next)
                }
                val onNext = next as Function0<Unit>
                composer.q(false)
                s0.Q1.l(onNext, null, pagingEnabled, null, null, null, CreationTexts.nextPageButton, composer, 805306368, 506)
              }
              composer.q(false)
            }
          }
          composer.q(false)
          // Submitting needs isEnabled and a non-blank state.prompt. It reads the state passed to
          // the constructor, not the draft.
          val canSubmit = isEnabled && !state.prompt.isBlank()
          val submitModifier = modifier.fillMaxWidth(1.0f)
          composer.Z(5004770)
          val controllerChanged = composer.j(controller)
          var submit = composer.N()
          // CreationSubmit captures only controller, so controllerChanged alone decides whether it
          // is rebuilt.
          if (controllerChanged || submit === empty) {
            submit = CreationSubmit(controller, 4)
            composer.k0(submit)
          }
          val onSubmit = submit as Function0<Unit>
          composer.q(false)
          s0.Q1.b(onSubmit, submitModifier, canSubmit, null, null, null, null, null, CreationTexts.submitButton, composer, 805306416, 504)
          s0.H3_2.b(
            "Stejn\u00e9 zad\u00e1n\u00ed lze po kontrole p\u0159edat intern\u00edmu Codexu nebo st\u00e1hnout pro extern\u00ed AI. V\u00fdsledek se v\u017edy ulo\u017e\u00ed jen jako koncept.",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
          )
        }
        return Unit
      }
      // Kind 1 wires the message editor: subject and body edits, save, template selection and
      // reset.
      1 -> {
        val composer = composerArg as v0.n_2
        val flags = (changedArg as Number).toInt()
        if ((flags and 0x11) == 16 && composer.C()) {
          composer.T()
        } else {
          val subject = third as v0.V_2<Any?>
          val subjectText = subject.value as String
          composer.Z(5004770)
          var updateSubject = composer.N()
          // updateSubject and updateBody (StateUpdate 28 and 29) are built only when composer.N()
          // is v0.k_2.a. No kind-1 callback has a change flag.
          if (updateSubject === empty) {
            updateSubject = StateUpdate(28, subject)
            composer.k0(updateSubject)
          }
          val onSubjectChange = updateSubject as Function1<Any?, Unit>
          composer.q(false)
          val body = fourth as v0.V_2<Any?>
          val bodyText = body.value as String
          composer.Z(5004770)
          var updateBody = composer.N()
          if (updateBody === empty) {
            updateBody = StateUpdate(29, body)
            composer.k0(updateBody)
          }
          val onBodyChange = updateBody as Function1<Any?, Unit>
          composer.q(false)
          composer.Z(-1224400529)
          var save = composer.N()
          val templateState = second as v0.V_2<Any?>
          // In kind 1, data holds the constructor's savedState argument. MessageSave therefore
          // gets savedState, messageState, templateState, subject, body, channelState and
          // statusState, in that order.
          if (save === empty) {
            // MessageSave receives data, first, second, third, fourth, fifth and sixth, which are
            // statusState, messageState, templateState, subject, body, channelState and statusState. The
            // leading 0 selects its behaviour.
            save = MessageSave(
              0,
              data as v0.V_2<Any?>,
              first as v0.V_2<Any?>,
              templateState,
              third as v0.V_2<Any?>,
              body,
              fifth as v0.V_2<Any?>,
              sixth as v0.V_2<Any?>
            )
            composer.k0(save)
          }
          val onSave = save as Function0<Unit>
          composer.q(false)
          composer.Z(-1746271574)
          var selectTemplate = composer.N()
          val statusState = sixth as v0.V_2<Any?>
          val channelState = fifth as v0.V_2<Any?>
          if (selectTemplate === empty) {
            // Template selection and reset both capture templateState, channelState and
            // statusState. Reset also captures body but not subject.
            selectTemplate = MessageTemplateSelect(templateState, channelState, statusState, 0)
            composer.k0(selectTemplate)
          }
          val onSelectTemplate = selectTemplate as Function1<Any?, Unit>
          composer.q(false)
          composer.Z(-1224400529)
          var reset = composer.N()
          if (reset === empty) {
            val action = MessageReset(templateState, body, channelState, statusState, 1)
            composer.k0(action)
            reset = action
          }
          val onReset = reset as Function0<Unit>
          composer.q(false)
          // subjectText and bodyText are plain strings read from their holders in this pass.
          // enabled is the constructor's enabled argument.
          WorkspaceUi.MessageEditor(subjectText, onSubjectChange, bodyText, onBodyChange, enabled, onSave, onSelectTemplate, onReset, composer, 14355504)
        }
        return Unit
      }
      // Kind 2 draws a column with 14 dp padding and 8 dp spacing. It holds a heading, the
      // element-name input with its add control, a row of three typed-add controls spaced 6 dp
      // apart, and then the instruction input with its apply control.
      2 -> {
        val composer = composerArg as v0.n_2
        val flags = (changedArg as Number).toInt()
        if ((flags and 0x11) == 16 && composer.C()) {
          composer.T()
        } else {
          val paddedModifier = modifier.padding(14f.dp)
          val columnPolicy = c0.v_2.a(Arrangement.spacedBy(8.dp), androidx.compose.ui.Alignment.Start, composer, 6)
          val keyHash = composer.P
          val locals = composer.n()
          val columnModifier = H0.a_2.c(paddedModifier, composer)
          val factory = g1.k_2.b
          composer.d0()
          if (composer.O) {
            composer.m(factory)
          } else {
            composer.n0()
          }
          val setPolicy = g1.k_2.f
          v0.b_2.A(setPolicy, columnPolicy, composer)
          val setLocals = g1.k_2.e
          v0.b_2.A(setLocals, locals, composer)
          val setKeyHash = g1.k_2.g
          if (composer.O || composer.N() != keyHash) {
            ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          val setModifier = g1.k_2.d
          v0.b_2.A(setModifier, columnModifier, composer)
          s0.H3_2.b(
            "P\u0159idat prvek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            (composer.l(s0.P3_2.a) as s0.O3_2).h, composer, 6, 0, 65534
          )
          val nameModifier = modifier.fillMaxWidth(1.0f)
          val elementNameLabel = StudioTexts.elementNameLabel
          // The name input gets elementName (sixth) and onElementNameChange (first) directly from
          // the constructor. No text is held in this class beyond those values.
          s0.A1_2.a(
            sixth as String, first as Function1<Any?, Unit>, nameModifier, false, false, null, elementNameLabel, null, null, null, false, null,
            null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536
          )
          val addElementButton = StudioTexts.addElementButton
          val onAddElement = second as Function0<Unit>
          // buttonsEnabled is the enabled slot, shared by the add, the three typed-add and the
          // apply controls.
          val buttonsEnabled = enabled
          s0.Q1.b(onAddElement, null, buttonsEnabled, null, null, null, null, null, addElementButton, composer, 805306368, 506)
          val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(6.dp), androidx.compose.ui.Alignment.Top, composer, 6)
          val rowKeyHash = composer.P
          val rowLocals = composer.n()
          val rowModifier = H0.a_2.c(modifier, composer)
          composer.d0()
          if (composer.O) {
            composer.m(factory)
          } else {
            composer.n0()
          }
          v0.b_2.A(setPolicy, rowPolicy, composer)
          v0.b_2.A(setLocals, rowLocals, composer)
          if (composer.O || composer.N() != rowKeyHash) {
            ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
          }
          v0.b_2.A(setModifier, rowModifier, composer)
          composer.Z(5004770)
          // All three typed-add actions wrap the same onAddTypedElement and differ only in the
          // index 0, 1 or 2 given to ElementAdd. Each has its own composer.Z group and its own
          // change flag.
          val onAddTypedElement = data as Function1<Any?, Unit>
          val firstChanged = composer.h(onAddTypedElement)
          var addFirst = composer.N()
          if (firstChanged || addFirst === empty) {
            addFirst = ElementAdd(onAddTypedElement, 0)
            composer.k0(addFirst)
          }
          val onAddFirst = addFirst as Function0<Unit>
          composer.q(false)
          s0.Q1.h(onAddFirst, null, buttonsEnabled, null, null, null, null, StudioTexts.firstTypeButton, composer, 805306368, 506)
          composer.Z(5004770)
          val secondChanged = composer.h(onAddTypedElement)
          var addSecond = composer.N()
          if (secondChanged || addSecond === empty) {
            addSecond = ElementAdd(onAddTypedElement, 1)
            composer.k0(addSecond)
          }
          val onAddSecond = addSecond as Function0<Unit>
          composer.q(false)
          s0.Q1.h(onAddSecond, null, buttonsEnabled, null, null, null, null, StudioTexts.secondTypeButton, composer, 805306368, 506)
          composer.Z(5004770)
          val thirdChanged = composer.h(onAddTypedElement)
          var addThird = composer.N()
          if (thirdChanged || addThird === empty) {
            addThird = ElementAdd(onAddTypedElement, 2)
            composer.k0(addThird)
          }
          val onAddThird = addThird as Function0<Unit>
          composer.q(false)
          s0.Q1.h(onAddThird, null, buttonsEnabled, null, null, null, null, StudioTexts.thirdTypeButton, composer, 805306368, 506)
          // This composer.q(true) pairs with the row's composer.d0(). The one at the end of the
          // branch pairs with the column's.
          composer.q(true)
          val instructionModifier = modifier.fillMaxWidth(1.0f)
          val instructionLabel = StudioTexts.instructionLabel
          s0.A1_2.a(
            fifth as String, third as Function1<Any?, Unit>, instructionModifier, false, false, null, instructionLabel, null, null, null, false, null,
            null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536
          )
          val applyInstructionButton = StudioTexts.applyInstructionButton
          s0.Q1.b(fourth as Function0<Unit>, null, buttonsEnabled, null, null, null, null, null, applyInstructionButton, composer, 805306368, 506)
          composer.q(true)
        }
        return Unit
      }
      // Kind 3 draws the poster hand-over card in a column with 14 dp padding and 8 dp spacing. It
      // holds a heading, a note, an optional warning, one selectable entry per published event,
      // and a row with the close and hand-over controls.
      3 -> {
        val composer = composerArg as v0.n_2
        val flags = (changedArg as Number).toInt()
        if ((flags and 0x11) == 16 && composer.C()) {
          composer.T()
        } else {
          val paddedModifier = modifier.padding(14f.dp)
          val spacing = 8f
          val columnPolicy = c0.v_2.a(Arrangement.spacedBy(spacing.dp), androidx.compose.ui.Alignment.Start, composer, 6)
          val keyHash = composer.P
          val locals = composer.n()
          val columnModifier = H0.a_2.c(paddedModifier, composer)
          val factory = g1.k_2.b
          composer.d0()
          if (composer.O) {
            composer.m(factory)
          } else {
            composer.n0()
          }
          v0.b_2.A(g1.k_2.f, columnPolicy, composer)
          v0.b_2.A(g1.k_2.e, locals, composer)
          val setKeyHash = g1.k_2.g
          if (composer.O || composer.N() != keyHash) {
            ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          v0.b_2.A(g1.k_2.d, columnModifier, composer)
          s0.H3_2.b(
            "P\u0159edat A4 plak\u00e1t k akci", null, 0L, 0L, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, (composer.l(s0.P3_2.a) as s0.O3_2).h, composer, 6, 0, 65534
          )
          s0.H3_2.b(
            "Zobrazen\u00e9 akce i kone\u010dn\u00e9 p\u0159ijet\u00ed plak\u00e1tu dod\u00e1v\u00e1 server spolku.",
            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
          )
          composer.Z(-139792639)
          val publishedData = first as StudioPublishedDataDto?
          val eventId = sixth as String?
          // Warn when the poster's event is not among the events offered by the server.
          if (publishedData != null && eventId != null &&
            publishedData.events.none { it.eventId == eventId }
          ) {
            // The warning names eventTitle, or eventId when eventTitle is null or blank. Example:
            // eventTitle "  " with eventId "e1" yields "e1".
            val eventTitle = (second as String?)?.takeUnless { it.isBlank() } ?: eventId
            s0.H3_2.b(
              "Akce \u201e" + eventTitle +
                "\u201c zat\u00edm nen\u00ed serverem nab\u00eddnuta pro p\u0159ed\u00e1n\u00ed plak\u00e1tu. N\u00e1vrh lze ulo\u017eit a p\u0159edat po zve\u0159ejn\u011bn\u00ed akce a jej\u00edho term\u00ednu.",
              null, (composer.l(s0.l0_2.a) as s0.j0_2).w, 0L, null, null, 0L, null, null, 0L, 0,
              false, 0, 0, null, composer, 0, 0, 131066
            )
          }
          composer.q(false)
          // When publishedData is null, or its events list is empty, no event entries are emitted.
          val events = publishedData?.events
          composer.Z(-139774897)
          val selectedEventId = fifth as String?
          if (events != null) {
            for (event: StudioPublishedEventDto in events) {
              // An entry is marked selected when its eventId equals selectedEventId.
              val isSelected = selectedEventId == event.eventId
              composer.Z(-1633490746)
              val onSelectEvent = third as Function1<Any?, Unit>
              // Each event's select action is keyed on onSelectEvent and on the event itself, so
              // the entries do not share one stored action.
              val selectChanged = composer.h(onSelectEvent) or composer.h(event)
              var select = composer.N()
              if (selectChanged || select === empty) {
                select = U5.h_2(13, onSelectEvent, event)
                composer.k0(select)
              }
              val onSelect = select as Function0<Unit>
              composer.q(false)
              s0.i0_2.c(
                isSelected, onSelect, D0.o_2.d(129067055, CardText(10, event), composer), null, false, null, null,
                null, null, null, composer, 384, 4088
              )
            }
          }
          composer.q(false)
          // The control row reuses the column's 8 dp spacing.
          val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(spacing.dp), androidx.compose.ui.Alignment.Top, composer, 6)
          val rowKeyHash = composer.P
          val rowLocals = composer.n()
          val rowModifier = H0.a_2.c(modifier, composer)
          val rowFactory = g1.k_2.b
          composer.d0()
          if (composer.O) {
            composer.m(rowFactory)
          } else {
            composer.n0()
          }
          v0.b_2.A(g1.k_2.f, rowPolicy, composer)
          v0.b_2.A(g1.k_2.e, rowLocals, composer)
          val setRowKeyHash = g1.k_2.g
          if (composer.O || composer.N() != rowKeyHash) {
            ComposeHelpers.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
          }
          v0.b_2.A(g1.k_2.d, rowModifier, composer)
          val closeButton = StudioTexts.closeButton
          s0.Q1.h(fourth as Function0<Unit>, null, false, null, null, null, null, closeButton, composer, 805306368, 510)
          // Hand-over needs isEnabled and a non-null selectedEventId.
          val canHandOver = isEnabled && selectedEventId != null
          val handOverButton = StudioTexts.handOverButton
          s0.Q1.b(data as Function0<Unit>, null, canHandOver, null, null, null, null, null, handOverButton, composer, 805306368, 506)
          // These two composer.q(true) calls pair first with the row's composer.d0() and then with
          // the column's.
          composer.q(true)
          composer.q(true)
        }
        return Unit
      }
      4 -> return renderFareWorkspace(receiver, composerArg, changedArg)
      5 -> return renderReservationSummary(receiver, composerArg, changedArg)
      else -> {
        val composer = composerArg as v0.n_2
        val flags = (changedArg as Number).toInt()
        if ((flags and 0x11) == 16 && composer.C()) {
          composer.T()
        } else {
          // The error line is shown only for a non-null value in the errorMessage holder (third).
          val errorMessage = (third as v0.V_2<Any?>).value as String?
          composer.Z(709371803)
          if (errorMessage != null) {
            StatusViews.ErrorMessage(0, errorMessage, composer)
          }
          composer.q(false)
          composer.Z(709373652)
          // The primary control is optional: a null onPrimary leaves it out, and the same holds
          // for onSecondary inside the row.
          val onPrimary = first as Function0<Unit>?
          if (onPrimary != null) {
            s0.Q1.h(
              onPrimary, modifier.fillMaxWidth(1.0f), !isEnabled, null, null, null, null,
              TemplateTexts.primaryButton, composer, 805306416, 504
            )
          }
          composer.q(false)
          val rowModifier = modifier.fillMaxWidth(1.0f)
          // The row spans the full width with 10 dp spacing, and it is closed by the
          // composer.q(true) at the end of the branch.
          val rowPolicy = c0.o0_2.a(Arrangement.spacedBy(10.dp), androidx.compose.ui.Alignment.Top, composer, 6)
          val keyHash = composer.P
          val locals = composer.n()
          val materialized = H0.a_2.c(rowModifier, composer)
          val factory = g1.k_2.b
          composer.d0()
          if (composer.O) {
            composer.m(factory)
          } else {
            composer.n0()
          }
          v0.b_2.A(g1.k_2.f, rowPolicy, composer)
          v0.b_2.A(g1.k_2.e, locals, composer)
          val setKeyHash = g1.k_2.g
          if (composer.O || composer.N() != keyHash) {
            ComposeHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          v0.b_2.A(g1.k_2.d, materialized, composer)
          composer.Z(1270008660)
          val onSecondary = second as Function0<Unit>?
          if (onSecondary != null) {
            s0.Q1.h(onSecondary, null, !isEnabled, null, null, null, null, TemplateTexts.secondaryButton, composer, 805306368, 506)
          }
          composer.q(false)
          val canApply = !isEnabled
          if (!(1.0f > 0.0)) {
            d0.a_2.a("invalid weight; must be greater than zero")
          }
          // The apply control uses LayoutWeightElement(1.0f, true) as its modifier and is enabled
          // under the same not-busy rule as the others.
          val weight = LayoutWeightElement(1.0f, true)
          composer.Z(-1224400529)
          // TemplateApply captures template, onApplied, both state holders and the error holder,
          // and all five feed applyChanged. The trailing 21 is a constant.
          val errorState = third as v0.V_2<Any?>
          val errorChanged = composer.h(errorState)
          val firstState = fourth as v0.V_2<Any?>
          val firstChanged = errorChanged or composer.h(firstState)
          val secondState = data as v0.V_2<Any?>
          val secondChanged = firstChanged or composer.h(secondState)
          val template = fifth as TicketWorkshopTemplateDto
          val templateChanged = secondChanged or composer.h(template)
          val onApplied = sixth as M5.e
          val applyChanged = templateChanged or composer.h(onApplied)
          var apply = composer.N()
          if (applyChanged || apply === empty) {
            val action = TemplateApply(template, onApplied, firstState, secondState, errorState, 21)
            composer.k0(action)
            apply = action
          }
          val onApply = apply as Function0<Unit>
          composer.q(false)
          // BusyButtonContent gets isEnabled with 27 here, and with 1 for the fare refresh
          // control.
          s0.Q1.b(
            onApply, weight, canApply, null, null, null, null, null, D0.o_2.d(-416157674, BusyButtonContent(isEnabled, 27), composer),
            composer, 805306368, 504
          )
          composer.q(true)
        }
        return Unit
      }
    }
  }
}
