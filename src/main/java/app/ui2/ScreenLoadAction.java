/*
 * Resets and then refills the main screen's form state when run. a() first sets loading and resets
 * draft, selection, filter, sort, search and cursor. Then, if a deep-link destination is pending,
 * it applies that destination across the trip, price, contact and visibility holders; otherwise it
 * clears the navigation holders, nulls the entry fields one by one and sets a default visibility.
 * In both cases the pending destination is then cleared and a sync is scheduled, so each
 * destination is applied at most once.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

public final class ScreenLoadAction implements M5.a_2 {
  public final M131Application application;
  public final v0.V_2 loading;
  public final v0.V_2 draftState;
  public final v0.V_2 selectedState;
  public final v0.V_2 filterState;
  public final v0.V_2 sortState;
  public final v0.V_2 searchState;
  public final v0.V_2 cursorState;
  public final v0.V_2 destinationState;
  public final v0.V_2 sectionState;
  public final v0.V_2 vehicleState;
  public final v0.V_2 tripState;
  public final v0.V_2 timeState;
  public final v0.V_2 dateState;
  public final v0.V_2 seatState;
  public final v0.V_2 originState;
  public final v0.V_2 targetState;
  public final v0.V_2 startState;
  public final v0.V_2 endState;
  public final v0.V_2 priceState;
  public final v0.V_2 discountState;
  public final v0.V_2 taxState;
  public final v0.V_2 noteState;
  public final v0.V_2 extraState;
  public final v0.V_2 reminderState;
  public final v0.V_2 refundState;
  public final v0.V_2 emailState;
  public final v0.V_2 phoneState;
  public final v0.V_2 visibilityState;
  public final kotlinx.coroutines.CoroutineScope scope;
  public final v0.V_2 headerState;
  public final v0.V_2 errorState;
  public final v0.V_2 confirmState;
  public final v0.V_2 cancelState;
  public final v0.V_2 resetState;
  public final v0.V_2 modeState;
  public final v0.V_2 segmentState;
  public final v0.V_2 choiceState;
  public final v0.V_2 keyState;
  public final v0.V_2 nameState;
  public final v0.V_2 kindState;
  public final v0.V_2 rideSummaryState;
  public final v0.V_2 pendingState;

  public ScreenLoadAction(M131Application application, v0.V_2 loading, v0.V_2 draftState, v0.V_2 selectedState, v0.V_2 filterState, v0.V_2 sortState, v0.V_2 searchState, v0.V_2 cursorState, v0.V_2 destinationState, v0.V_2 sectionState, v0.V_2 vehicleState, v0.V_2 tripState, v0.V_2 timeState, v0.V_2 dateState, v0.V_2 seatState, v0.V_2 originState, v0.V_2 targetState, v0.V_2 startState, v0.V_2 endState, v0.V_2 priceState, v0.V_2 discountState, v0.V_2 taxState, v0.V_2 noteState, v0.V_2 extraState, v0.V_2 reminderState, v0.V_2 refundState, v0.V_2 emailState, v0.V_2 phoneState, v0.V_2 visibilityState, kotlinx.coroutines.CoroutineScope scope, v0.V_2 headerState, v0.V_2 errorState, v0.V_2 confirmState, v0.V_2 cancelState, v0.V_2 resetState, v0.V_2 modeState, v0.V_2 segmentState, v0.V_2 choiceState, v0.V_2 keyState, v0.V_2 nameState, v0.V_2 kindState, v0.V_2 rideSummaryState, v0.V_2 pendingState) {
    this.application = application;
    this.loading = loading;
    this.draftState = draftState;
    this.selectedState = selectedState;
    this.filterState = filterState;
    this.sortState = sortState;
    this.searchState = searchState;
    this.cursorState = cursorState;
    this.destinationState = destinationState;
    this.sectionState = sectionState;
    this.vehicleState = vehicleState;
    this.tripState = tripState;
    this.timeState = timeState;
    this.dateState = dateState;
    this.seatState = seatState;
    this.originState = originState;
    this.targetState = targetState;
    this.startState = startState;
    this.endState = endState;
    this.priceState = priceState;
    this.discountState = discountState;
    this.taxState = taxState;
    this.noteState = noteState;
    this.extraState = extraState;
    this.reminderState = reminderState;
    this.refundState = refundState;
    this.emailState = emailState;
    this.phoneState = phoneState;
    this.visibilityState = visibilityState;
    this.scope = scope;
    this.headerState = headerState;
    this.errorState = errorState;
    this.confirmState = confirmState;
    this.cancelState = cancelState;
    this.resetState = resetState;
    this.modeState = modeState;
    this.segmentState = segmentState;
    this.choiceState = choiceState;
    this.keyState = keyState;
    this.nameState = nameState;
    this.kindState = kindState;
    this.rideSummaryState = rideSummaryState;
    this.pendingState = pendingState;
  }

  @Override
  public final Object a() {
    // Loading is set before anything else, so it is already true while the reset and entry steps
    // below run.
    v0.V_2 state = this.loading;
    Boolean loadingValue = true;
    state.setValue(loadingValue);

    v0.V_2 draft = this.draftState;
    // The local state is reused here for selectedState and later for several other holders, so
    // what it points to changes from step to step.
    state = this.selectedState;
    v0.V_2 filter = this.filterState;
    v0.V_2 sort = this.sortState;
    v0.V_2 search = this.searchState;
    v0.V_2 cursor = this.cursorState;
    // Runs before the destination check, so the reset happens whether or not a destination is
    // pending.
    MainScreenContent2.resetFormState(draft, state, filter, sort, search, cursor);

    v0.V_2 destinationHolder = this.destinationState;
    // The cast requires the holder to contain an AppDeepLinkDestination or null; any other type
    // throws ClassCastException here.
    AppDeepLinkDestination destination = (AppDeepLinkDestination)destinationHolder.getValue();
    if (destination != null) {
      AppDeepLinkDestination it = destination;
      M131Application app = this.application;
      // state now points at sectionState, which becomes the first argument of applyEntryState,
      // while sort, search, cursor, filter and draft still hold the holders read before the
      // branch.
      state = this.sectionState;
      v0.V_2 vehicle = this.vehicleState;
      v0.V_2 trip = this.tripState;
      v0.V_2 time = this.timeState;
      v0.V_2 date = this.dateState;
      v0.V_2 seat = this.seatState;
      v0.V_2 origin = this.originState;
      v0.V_2 target = this.targetState;
      v0.V_2 start = this.startState;
      v0.V_2 end = this.endState;
      v0.V_2 price = this.priceState;
      v0.V_2 discount = this.discountState;
      v0.V_2 tax = this.taxState;
      v0.V_2 note = this.noteState;
      v0.V_2 extra = this.extraState;
      v0.V_2 reminder = this.reminderState;
      v0.V_2 refund = this.refundState;
      v0.V_2 email = this.emailState;
      v0.V_2 phone = this.phoneState;
      // selectedState is read again under a new name because state no longer points to it.
      v0.V_2 selected = this.selectedState;
      v0.V_2 visibility = this.visibilityState;
      kotlinx.coroutines.CoroutineScope launchScope = this.scope;
      v0.V_2 header = this.headerState;
      v0.V_2 error = this.errorState;
      v0.V_2 confirm = this.confirmState;
      // Takes 32 arguments, most of them holders of the same type, so their positional order must
      // match applyEntryState exactly or values land in the wrong holder.
      MainScreenContent2.applyEntryState(state, vehicle, trip, time, date, seat, origin, target, start, end, price, discount, tax, note, extra, reminder, refund, email, phone, sort, search, cursor, selected, filter, draft, visibility, launchScope, header, app, error, confirm, it);
    } else {
      // Without a destination the navigation holders are cleared first and then the entry fields
      // are nulled one by one; vehicle, trip, price, discount, tax, email, phone and header are
      // not in this list and keep their values.
      MainScreenContent2.clearNavigationState(this.cancelState, this.resetState, this.modeState, this.segmentState, this.choiceState, this.keyState, this.nameState);
      state = this.errorState;
      state.setValue(null);
      state = this.confirmState;
      state.setValue(null);
      // kindState is set to false through setBooleanValue rather than null, unlike the holders
      // around it.
      MainScreenContent2.setBooleanValue(this.kindState, false);
      state = this.rideSummaryState;
      state.setValue(null);
      state = this.targetState;
      state.setValue(null);
      state = this.sectionState;
      state.setValue(null);
      state = this.timeState;
      state.setValue(null);
      state = this.dateState;
      state.setValue(null);
      state = this.seatState;
      state.setValue(null);
      state = this.originState;
      state.setValue(null);
      state = this.startState;
      state.setValue(null);
      state = this.endState;
      state.setValue(null);
      state = this.noteState;
      state.setValue(null);
      state = this.extraState;
      state.setValue(null);
      state = this.reminderState;
      state.setValue(null);
      state = this.refundState;
      state.setValue(null);
      state = this.pendingState;
      state.setValue(null);
      state = this.visibilityState;
      // For a public customer visibility becomes null; for any other session it becomes the string
      // public.
      Object visibilityValue = this.application.getSession().isPublicCustomer() ? null : "public";
      state.setValue(visibilityValue);
    }

    // Cleared after either branch so the same destination is not applied again on the next run.
    destinationHolder = this.destinationState;
    destinationHolder.setValue(null);

    // Called last, after every state write in this method.
    this.application.scheduleSync();

    return y5.p_2.a;

  }
}
