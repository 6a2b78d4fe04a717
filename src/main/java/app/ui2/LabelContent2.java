/*
 * Supplies thirty fixed pieces of UI content as two-argument callbacks. The static block creates
 * one instance for each index from 0 to 29 and stores it in a named field. invoke uses that index
 * to pick which Czech text is passed to s0.H3_2.b, or which Material icon is passed to s0.U0_2.a.
 * invoke expects a v0.n_2 as its first argument and a Number as its second, and every branch
 * returns the same value. Before emitting anything, each branch checks the low two bits of the
 * second argument and may call T() on the first instead.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

public final class LabelContent2 implements M5.e {

    public static final LabelContent2 fullNameLabel;
    public static final LabelContent2 serverCalculationNote;
    public static final LabelContent2 loadTonsLabel;
    public static final LabelContent2 passengersLabel;
    public static final LabelContent2 vehicleDesignationLabel;
    public static final LabelContent2 saveProtocolTitle;
    /**
     * Index 11, the only non-text entry apart from backIcon: it emits the filled Clear icon.
     */
    public static final LabelContent2 icon;
    public static final LabelContent2 seatGuaranteeLabel;
    public static final LabelContent2 reservationsOlderThanLabel;
    public static final LabelContent2 seatApplicantsLabel;
    public static final LabelContent2 freeSeatThresholdLabel;
    public static final LabelContent2 subjectLabel;
    public static final LabelContent2 offerPaymentValidityLabel;
    public static final LabelContent2 releaseOfferNote;
    public static final LabelContent2 offerValidityLabel;
    public static final LabelContent2 emailSubjectLabel;
    public static final LabelContent2 emptyUsesClubSettingsNote;
    public static final LabelContent2 imageCreditLabel;
    public static final LabelContent2 maxLengthHint;
    public static final LabelContent2 revertNote;
    public static final LabelContent2 discardChangesTitle;
    public static final LabelContent2 backIcon;
    public static final LabelContent2 discardChangesNote;
    public static final LabelContent2 searchOfferLabel;
    public static final LabelContent2 prepareSplitLabel;
    public static final LabelContent2 budgetLabel;
    public static final LabelContent2 testAssignmentLabel;
    public static final LabelContent2 titleLabel;
    public static final LabelContent2 passwordAgainLabel;
    public static final LabelContent2 phoneOptionalLabel;
    /**
     * Chooses the branch of invoke. Values 0 to 28 each have their own case, and any other value
     * falls to default, including 29, which prepareSplitLabel uses.
     */
    public final int index;

    public LabelContent2(int index) {
        this.index = index;
    }

    /**
     * Each branch casts obj to v0.n_2 and obj2 to Number, so other argument types throw
     * ClassCastException. When obj2's low two bits equal 2 (for example 6 & 3 = 2) and
     * composer.C() returns true, only composer.T() is called. For values such as 0, 1 or 7 (7 & 3
     * = 3) the content is always emitted. Every path returns y5.p_2.a, the value
     * ConditionalInvoker also returns as its kotlin.Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            // Used by budgetLabel; the text names the club budget. Like most text branches, it
            // passes 6, 0 and 131070 as the last three arguments to s0.H3_2.b.
            case 0: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Rozpo\u010det spolku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by testAssignmentLabel; the text reads "test assignment".
            case 1: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Testovac\u00ed zad\u00e1n\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by titleLabel; the text is the single word for name or title.
            case 2: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("N\u00e1zev", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by passwordAgainLabel; the text asks for the password again.
            case 3: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Heslo znovu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by phoneOptionalLabel; the text marks the phone number as optional.
            case 4: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Telefon (voliteln\u00fd)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by fullNameLabel and by its alias workshopErrorText, so both emit this
            // first-name-and-surname text.
            case 5: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Jm\u00e9no a p\u0159\u00edjmen\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by serverCalculationNote and its alias accountNotice. The text says the app
            // runs a server calculation and stores inputs and result with a check fingerprint, and
            // that the protocol does not replace operating rules. Unlike the other text branches,
            // it passes 0 rather than 6 as the first int after the composer.
            case 6: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Aplikace provede serverov\u00fd v\u00fdpo\u010det a ulo\u017e\u00ed vstupy i v\u00fdsledek s kontroln\u00edm otiskem. Protokol nenahrazuje provozn\u00ed p\u0159edpisy.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by loadTonsLabel and its alias costLabel; the text is the load with tonnes as
            // its unit.
            case 7: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("N\u00e1klad (t)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by passengersLabel and its alias travellerLabel; the text is the word for
            // passengers.
            case 8: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Cestuj\u00edc\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by vehicleDesignationLabel and its alias ttpMarkingLabel; the text asks for the
            // marking of the TTP and TJŘ used.
            case 9: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Ozna\u010den\u00ed pou\u017eit\u00fdch TTP a TJ\u0158", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by saveProtocolTitle and its alias saveLogPrompt; the text asks whether to save
            // an unchangeable protocol.
            case 10: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Ulo\u017eit nem\u011bnn\u00fd protokol?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by icon. Instead of text, it passes the filled Clear icon from the Material
            // icons library to s0.U0_2.a, with null as the second argument and 48, 12 as the last
            // two.
            case 11: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.U0_2.a(androidx.compose.material.icons.filled.ClearKt.getClear(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                }
                return y5.p_2.a;
            }
            // Used by seatGuaranteeLabel; the text heads seat guarantee and queue.
            case 12: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Garance m\u00edst a fronta", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by reservationsOlderThanLabel; the text reads "reservations older than … days",
            // and the number of days is not part of this content.
            case 13: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Rezervace star\u0161\u00ed ne\u017e dn\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by seatApplicantsLabel; the text names applicants for free seats.
            case 14: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("\u017dadatel\u00e9 o voln\u00e1 m\u00edsta", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by freeSeatThresholdLabel; the text names a free-seat limit and carries a ≤
            // sign.
            case 15: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Hranice voln\u00fdch m\u00edst (\u2264)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by subjectLabel; the text is the plain word for subject.
            case 16: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("P\u0159edm\u011bt", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by offerPaymentValidityLabel; the text names how long the offer and its payment
            // stay valid, in hours.
            case 17: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Platnost nab\u00eddky a \u00fahrady v hodin\u00e1ch", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by releaseOfferNote; the text says the active offer will be released to the
            // next suitable waiting applicant.
            case 18: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Aktivn\u00ed nab\u00eddka se uvoln\u00ed pro dal\u0161\u00edho vhodn\u00e9ho \u010dekatele.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by offerValidityLabel; the text gives offer validity in hours with the range
            // 1–168, but that range exists only as text here, and nothing in this class checks it.
            case 19: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Platnost nab\u00eddky v hodin\u00e1ch (1\u2013168)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by emailSubjectLabel; unlike case 16, the text names the subject of an e-mail.
            case 20: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("P\u0159edm\u011bt e-mailu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by emptyUsesClubSettingsNote; the text says an empty value falls back to the
            // club settings.
            case 21: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Pr\u00e1zdn\u00e1 hodnota pou\u017eije nastaven\u00ed spolku.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by imageCreditLabel; the text asks for the author or source of an image.
            case 22: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Autor / zdroj obr\u00e1zku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by maxLengthHint; the text states a 500-character maximum, which, as with case
            // 19, is only displayed here and not enforced.
            case 23: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Nejv\u00fd\u0161e 500 znak\u016f", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by revertNote; the text says later changes to dates are reverted too, while the
            // saved draft stays unchanged.
            case 24: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Vr\u00e1t\u00ed se tak\u00e9 pozd\u011bj\u0161\u00ed \u00fapravy term\u00edn\u016f. Ulo\u017een\u00fd koncept se nezm\u011bn\u00ed.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by discardChangesTitle; the text asks whether to discard unsaved edits.
            case 25: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Zahodit rozepsan\u00e9 zm\u011bny?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by backIcon. It passes the auto-mirrored ArrowBack icon to s0.U0_2.a, with the
            // word "Zpět" as the second argument where case 11 passes null, and the same 48, 12 at
            // the end.
            case 26: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, composer, 48, 12);
                }
                return y5.p_2.a;
            }
            // Used by discardChangesNote; the text says unsaved text and selected, not yet
            // uploaded files are discarded, while the saved draft is not deleted.
            case 27: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Neulo\u017een\u00fd text a vybran\u00e9 nenahran\u00e9 soubory se zahod\u00ed. Ulo\u017een\u00fd koncept se nesma\u017ee.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Used by searchOfferLabel; the text invites a search in the offer.
            case 28: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("Hledat v nab\u00eddce", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
            // Reached by prepareSplitLabel (index 29) and by any index outside 0 to 28; the text
            // offers to prepare a split into dates.
            default: {
                v0.n_2 composer = (v0.n_2) obj;
                if ((((Number)obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    s0.H3_2.b("P\u0159ipravit rozd\u011blen\u00ed do term\u00edn\u016f", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return y5.p_2.a;
            }
        }
    }

    static {
        // Indices 5 to 29 are assigned first and 0 to 4 last, but each index from 0 to 29 gets
        // exactly one instance, so the order of these assignments does not change any output.
        fullNameLabel = new LabelContent2(5);
        serverCalculationNote = new LabelContent2(6);
        loadTonsLabel = new LabelContent2(7);
        passengersLabel = new LabelContent2(8);
        vehicleDesignationLabel = new LabelContent2(9);
        saveProtocolTitle = new LabelContent2(10);
        icon = new LabelContent2(11);
        seatGuaranteeLabel = new LabelContent2(12);
        reservationsOlderThanLabel = new LabelContent2(13);
        seatApplicantsLabel = new LabelContent2(14);
        freeSeatThresholdLabel = new LabelContent2(15);
        subjectLabel = new LabelContent2(16);
        offerPaymentValidityLabel = new LabelContent2(17);
        releaseOfferNote = new LabelContent2(18);
        offerValidityLabel = new LabelContent2(19);
        emailSubjectLabel = new LabelContent2(20);
        emptyUsesClubSettingsNote = new LabelContent2(21);
        imageCreditLabel = new LabelContent2(22);
        maxLengthHint = new LabelContent2(23);
        revertNote = new LabelContent2(24);
        discardChangesTitle = new LabelContent2(25);
        backIcon = new LabelContent2(26);
        discardChangesNote = new LabelContent2(27);
        searchOfferLabel = new LabelContent2(28);
        prepareSplitLabel = new LabelContent2(29);
        budgetLabel = new LabelContent2(0);
        testAssignmentLabel = new LabelContent2(1);
        titleLabel = new LabelContent2(2);
        passwordAgainLabel = new LabelContent2(3);
        phoneOptionalLabel = new LabelContent2(4);
    }

    /** The brake calculation's labels under the names LiveLiteralKeys reads them by (the same instances as above). */
    public static final LabelContent2 ttpMarkingLabel = vehicleDesignationLabel;
    /**
     * These aliases read fields that only the static block assigns, so their declarations must
     * stay after that block. Each alias is the same object as its source, so its output is fixed
     * by the source's index: workshopErrorText emits the full-name text of index 5.
     */
    public static final LabelContent2 workshopErrorText = fullNameLabel;
    public static final LabelContent2 saveLogPrompt = saveProtocolTitle;
    /**
     * accountNotice is index 6, so it emits the server-calculation note.
     */
    public static final LabelContent2 accountNotice = serverCalculationNote;
    public static final LabelContent2 travellerLabel = passengersLabel;
    /**
     * costLabel is index 7, so it emits the load-in-tonnes label.
     */
    public static final LabelContent2 costLabel = loadTonsLabel;
}
