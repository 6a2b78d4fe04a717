/*
 * Implements M5.e so that invoke draws one control through s0.Q1.l. Its click action is a
 * SegmentExchangeAction over this object's exchange data, callback, scope and state holders. The
 * action is taken from composer.N() and reused, and is rebuilt only when an input check reports a
 * change or the stored value is v0.k_2.a. The control is enabled only when the page flag is not
 * set and the amount text is not blank.
 */
package app.ui2;

import cz.valrator.kontrola.data.SegmentExchangeDto;
import cz.valrator.kontrola.data.SegmentExchangeRemote;
import cz.valrator.kontrola.data.SegmentMoneyProof;

public final class SegmentExchangeScreen implements M5.e {
    public final String userId;
    public final SegmentExchangeDto exchangeDto;
    public final SegmentMoneyProof moneyProof;
    public final M5.f_2 onExchangeSubmitted;
    public final kotlinx.coroutines.CoroutineScope scope;
    /**
     * Its value is read as a String on every invoke and decides whether the control is enabled.
     */
    public final v0.V_2 amountState$delegate;
    public final long exchangeId;
    public final v0.V_2 totalState$delegate;
    public final SegmentExchangeRemote remote;
    public final String userRegion;
    public final String targetCurrency;
    public final String note;
    public final v0.V_2 selectionState$delegate;
    public final v0.V_2 submitState$delegate;
    public final v0.V_2 messageState$delegate;
    public final v0.V_2 errorState$delegate;
    public final v0.V_2 resultState$delegate;
    public final v0.V_2 dialogState$delegate;
    public final v0.V_2 confirmState$delegate;
    public final v0.V_2 receiptState$delegate;
    public final v0.V_2 historyState$delegate;
    public final v0.V_2 pageState$delegate;
    public final v0.V_2 progressState$delegate;
    public final v0.V_2 doneState$delegate;

    /**
     * The parameter order differs from both the field order and the order used to build the
     * action, so check positions against each list when editing.
     */
    public SegmentExchangeScreen(long exchangeId, M5.f_2 onExchangeSubmitted, kotlinx.coroutines.CoroutineScope scope, SegmentExchangeDto exchangeDto, SegmentExchangeRemote remote, SegmentMoneyProof moneyProof, String userId, String userRegion, String targetCurrency, String note, v0.V_2 amountState, v0.V_2 totalState, v0.V_2 selectionState, v0.V_2 submitState, v0.V_2 messageState, v0.V_2 errorState, v0.V_2 resultState, v0.V_2 dialogState, v0.V_2 confirmState, v0.V_2 receiptState, v0.V_2 historyState, v0.V_2 pageState, v0.V_2 progressState, v0.V_2 doneState) {
        this.userId = userId;
        this.exchangeDto = exchangeDto;
        this.moneyProof = moneyProof;
        this.onExchangeSubmitted = onExchangeSubmitted;
        this.scope = scope;
        this.amountState$delegate = amountState;
        this.exchangeId = exchangeId;
        this.totalState$delegate = totalState;
        this.remote = remote;
        this.userRegion = userRegion;
        this.targetCurrency = targetCurrency;
        this.note = note;
        this.selectionState$delegate = selectionState;
        this.submitState$delegate = submitState;
        this.messageState$delegate = messageState;
        this.errorState$delegate = errorState;
        this.resultState$delegate = resultState;
        this.dialogState$delegate = dialogState;
        this.confirmState$delegate = confirmState;
        this.receiptState$delegate = receiptState;
        this.historyState$delegate = historyState;
        this.pageState$delegate = pageState;
        this.progressState$delegate = progressState;
        this.doneState$delegate = doneState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.n_2 composer = (v0.n_2) composerArg;
        // When the low two bits of changedArg equal 2 (for example 6, since 6 & 3 = 2) and
        // composer.C() is true, composer.T() is called and nothing is built or drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.C()) {
            composer.T();
            return y5.p_2.a;
        }
        boolean pageFlag = HistoryStates.isFlagSet(this.pageState$delegate);
        // With the page flag false, an amount of "12" gives enabled true, while "" or "  " is
        // blank and gives false. With the page flag true, enabled is false regardless of the
        // amount.
        boolean enabled = !pageFlag && !kotlin.text.StringsKt.isBlank((String) this.amountState$delegate.getValue());
        // composer.Z here and composer.q(false) below bracket the lookup and store of the action.
        composer.Z(-1224400529);
        // The checks are joined with | rather than ||, so all 21 composer calls run on every pass,
        // even after one has already reported a change.
        boolean changed = composer.h(this.userId) | composer.j(this.exchangeDto) | composer.h(this.moneyProof) | composer.h(this.onExchangeSubmitted) | composer.j(this.scope) | composer.h(this.amountState$delegate) | composer.g(this.exchangeId) | composer.h(this.totalState$delegate) | composer.j(this.remote) | composer.h(this.userRegion) | composer.h(this.targetCurrency) | composer.h(this.note) | composer.h(this.selectionState$delegate) | composer.h(this.submitState$delegate) | composer.h(this.messageState$delegate) | composer.h(this.errorState$delegate) | composer.h(this.resultState$delegate) | composer.h(this.dialogState$delegate) | composer.h(this.confirmState$delegate) | composer.h(this.receiptState$delegate) | composer.h(this.historyState$delegate);
        Object remembered = composer.N();
        if (changed || remembered == v0.k_2.a) {
            // progressState, doneState and pageState are passed before amountState here.
            // onExchangeSubmitted is cast to Function3, so the M5.f_2 given must also implement
            // that interface.
            SegmentExchangeAction xetHashWindowComputer2 = new SegmentExchangeAction(this.exchangeId, (kotlin.jvm.functions.Function3) this.onExchangeSubmitted, this.scope, this.exchangeDto, this.remote, this.moneyProof, this.userId, this.userRegion, this.targetCurrency, this.note, this.progressState$delegate, this.doneState$delegate, this.pageState$delegate, this.amountState$delegate, this.totalState$delegate, this.selectionState$delegate, this.submitState$delegate, this.messageState$delegate, this.errorState$delegate, this.resultState$delegate, this.dialogState$delegate, this.confirmState$delegate, this.receiptState$delegate, this.historyState$delegate);
            // The new action is stored through composer.k0, so later passes with no reported
            // change reuse it.
            composer.k0(xetHashWindowComputer2);
            remembered = xetHashWindowComputer2;
        }
        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
        composer.q(false);
        // Only onClick, enabled and the label from ExchangeButtonContent vary in this call; the
        // other arguments are fixed.
        s0.Q1.l(onClick, null, enabled, null, null, null, ExchangeButtonContent.label, composer, 805306368, 506);
        return y5.p_2.a;
    }
}
