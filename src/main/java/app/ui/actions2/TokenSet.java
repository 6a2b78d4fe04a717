/*
 * Holds a fixed table of D0.i objects as public static final fields. Each is built from a content
 * object, the value false and an int, and nothing changes after class initialisation. The content
 * is one of three kinds: a ButtonLabel made here from a text literal, a shared static instance
 * from ActionContent, ScreenContentLambda or CoordinationLabels, or the value a
 * ModerationContentKt getter returns at that moment. Callers read the fields by name, and because
 * the class is abstract it cannot be instantiated directly.
 */
package app.ui.actions2;

// Composable lambda instances, each paired with its compose group key.
public abstract class TokenSet {
    /** VolunteerReservationContent's volunteer list: no applications, the second list's header, the list's end (words a guess). */
    public static final D0.i emptyListItem = new D0.i(new app.ui2.ButtonLabel("Zat\u00edm \u017e\u00e1dn\u00e9 p\u0159ihl\u00e1\u0161ky."), false, 0);
    /**
     * Literal-text entries pass 0 as the int: this one, emptyListItem, footerItem and the four at
     * the end. Every entry that wraps a shared content object passes a nonzero int instead.
     */
    public static final D0.i secondaryListHeader = new D0.i(new app.ui2.ButtonLabel("Koordinace"), false, 0);
    /**
     * Each ButtonLabel entry is a new instance created during TokenSet's initialisation. None of
     * them is the same object as any ActionContent or ScreenContentLambda instance used below.
     */
    public static final D0.i footerItem = new D0.i(new app.ui2.ButtonLabel(""), false, 0);
    /**
     * firstIcon and secondIcon take their content from CoordinationLabels, so that class is
     * initialised, if it has not been already, when TokenSet is.
     */
    public static final D0.i firstIcon = new D0.i(app.ui2.CoordinationLabels.refreshIcon, false, -1180537146);
    public static final D0.i secondIcon = new D0.i(app.ui2.CoordinationLabels.addIcon, false, -1180537145);
    /**
     * From here on, reading ActionContent and ScreenContentLambda static fields triggers their
     * class initialisation in field order. If either class reads TokenSet while it is
     * initialising, it sees later TokenSet fields still null.
     */
    public static final D0.i slot1 = new D0.i(ActionContent.VolunteeringLabel, false, 1582961073);
    public static final D0.i slot2 = new D0.i(ActionContent.BackButton, false, 1327518386);
    public static final D0.i slot3 = new D0.i(ActionContent.RestoreFallbackButton, false, 385786819);
    public static final D0.i slot4 = new D0.i(ActionContent.NoLabelButton, false, 294436994);
    public static final D0.i slot5 = new D0.i(ActionContent.OffersLabel, false, -304136417);
    public static final D0.i slot6 = new D0.i(ActionContent.NoTextIconButton, false, 1732882141);
    public static final D0.i slot7 = new D0.i(ActionContent.MineLabel, false, 1700285754);
    public static final D0.i slot8 = new D0.i(ActionContent.BusinessIcon, false, -1469094828);
    public static final D0.i slot9 = new D0.i(ActionContent.MessagesLabel, false, 1565515633);
    public static final D0.i slot10 = new D0.i(ActionContent.CloseButton, false, 1766202779);
    /**
     * slot11 and buttonContent wrap the same ScreenContentLambda.INSTANCE23 object under different
     * ints, 168882027 and -62623870. One content object therefore appears under two entries.
     */
    public static final D0.i slot11 = new D0.i(ScreenContentLambda.INSTANCE23, false, 168882027);
    public static final D0.i slot12 = new D0.i(ActionContent.DoneLabel, false, 1976947071);
    /**
     * The ModerationContentKt getters are called once, during TokenSet's static initialisation.
     * This field keeps whatever the getter returned then, and a later change in the getter's
     * result does not reach it. The same holds for slot14, slot24 to slot26, slot37, slot42,
     * slot47, slot52, slot55 and slot57.
     */
    public static final D0.i slot13 = new D0.i(ModerationContentKt.getLOGOUT_BUTTON(), false, 54793252);
    public static final D0.i slot14 = new D0.i(ModerationContentKt.getKEEP_LOGIN_BUTTON(), false, 253811125);
    public static final D0.i slot15 = new D0.i(ActionContent.LogoutPrompt, false, -790318704);
    public static final D0.i slot16 = new D0.i(ScreenContentLambda.INSTANCE3, false, -1255250427);
    public static final D0.i slot17 = new D0.i(ScreenContentLambda.INSTANCE1, false, -1056232554);
    public static final D0.i slot18 = new D0.i(ActionContent.MoveOfferToCartLabel, false, -2100362383);
    public static final D0.i slot19 = new D0.i(ActionContent.RegionLabel, false, 1567888292);
    public static final D0.i slot20 = new D0.i(ActionContent.MunicipalityLabel, false, -542724723);
    public static final D0.i slot21 = new D0.i(ActionContent.AllLabel, false, -546408121);
    public static final D0.i slot22 = new D0.i(ActionContent.OneTimeLabel, false, 1247804848);
    public static final D0.i slot23 = new D0.i(ActionContent.LongTermLabel, false, -145128561);
    public static final D0.i slot24 = new D0.i(ModerationContentKt.getFILTER_BUTTON(), false, 72202510);
    public static final D0.i slot25 = new D0.i(ModerationContentKt.getNO_FILTER_MATCH_ITEM(), false, 740116867);
    public static final D0.i slot26 = new D0.i(ModerationContentKt.getSPACER_ITEM(), false, 20769063);
    public static final D0.i slot27 = new D0.i(ScreenContentLambda.INSTANCE18, false, -621023789);
    public static final D0.i slot28 = new D0.i(ScreenContentLambda.INSTANCE26, false, 1846086028);
    public static final D0.i slot29 = new D0.i(ScreenContentLambda.INSTANCE5, false, -1325517156);
    public static final D0.i slot30 = new D0.i(ScreenContentLambda.INSTANCE22, false, 1651050072);
    public static final D0.i slot31 = new D0.i(ScreenContentLambda.INSTANCE2, false, -1161252359);
    public static final D0.i slot32 = new D0.i(ScreenContentLambda.INSTANCE8, false, -1573354218);
    public static final D0.i slot33 = new D0.i(ScreenContentLambda.INSTANCE13, false, -28567547);
    public static final D0.i slot34 = new D0.i(ScreenContentLambda.INSTANCE19, false, -624539002);
    public static final D0.i slot35 = new D0.i(ScreenContentLambda.INSTANCE6, false, -139974592);
    public static final D0.i slot36 = new D0.i(ScreenContentLambda.INSTANCE21, false, 1307316756);
    public static final D0.i slot37 = new D0.i(ModerationContentKt.getEMPTY_OFFERS_ITEM(), false, 207046015);
    public static final D0.i slot38 = new D0.i(ScreenContentLambda.INSTANCE25, false, 1750506802);
    public static final D0.i slot39 = new D0.i(ScreenContentLambda.INSTANCE28, false, 1962367792);
    public static final D0.i slot40 = new D0.i(ActionContent.MoveToCartButton, false, 569421021);
    public static final D0.i slot41 = new D0.i(ScreenContentLambda.INSTANCE14, false, -344635402);
    public static final D0.i slot42 = new D0.i(ModerationContentKt.getCANCEL_ORDER_BUTTON(), false, 443969626);
    public static final D0.i slot43 = new D0.i(ScreenContentLambda.INSTANCE7, false, -1487183013);
    public static final D0.i slot44 = new D0.i(ScreenContentLambda.INSTANCE24, false, 1694219517);
    public static final D0.i slot45 = new D0.i(ScreenContentLambda.INSTANCE4, false, -1276415668);
    public static final D0.i slot46 = new D0.i(ActionContent.VolunteerProfileLabel, false, 1908474385);
    public static final D0.i slot47 = new D0.i(ModerationContentKt.getSEND_BUTTON(), false, 414652793);
    public static final D0.i slot48 = new D0.i(ScreenContentLambda.INSTANCE29, false, 1984347786);
    public static final D0.i slot49 = new D0.i(ScreenContentLambda.INSTANCE0, false, -1020130526);
    public static final D0.i slot50 = new D0.i(ScreenContentLambda.INSTANCE10, false, -1840512911);
    public static final D0.i slot51 = new D0.i(ActionContent.RemovePositionButton, false, -98431778);
    public static final D0.i slot52 = new D0.i(ModerationContentKt.getADD_POSITION_BUTTON(), false, 85862268);
    public static final D0.i slot53 = new D0.i(ScreenContentLambda.INSTANCE16, false, -599147998);
    public static final D0.i slot54 = new D0.i(ActionContent.RestoreLabel, false, -2136971676);
    public static final D0.i slot55 = new D0.i(ModerationContentKt.getNO_LOGIN_ITEM(), false, 920753022);
    public static final D0.i slot56 = new D0.i(ScreenContentLambda.INSTANCE12, false, -1968937545);
    public static final D0.i slot57 = new D0.i(ModerationContentKt.getRECORD_ABSENCE_BUTTON(), false, 996457387);
    public static final D0.i slot58 = new D0.i(ActionContent.ChatModerationLabel, false, 1508963483);
    public static final D0.i slot59 = new D0.i(ActionContent.AddCoordinationButton, false, -903731054);
    public static final D0.i slot60 = new D0.i(ScreenContentLambda.INSTANCE27, false, 1901529459);
    public static final D0.i slot61 = new D0.i(ScreenContentLambda.INSTANCE17, false, -60048275);
    public static final D0.i slot62 = new D0.i(ScreenContentLambda.INSTANCE15, false, -451710530);
    public static final D0.i slot63 = new D0.i(ScreenContentLambda.INSTANCE9, false, -1742078359);
    public static final D0.i slot64 = new D0.i(ScreenContentLambda.INSTANCE11, false, -1894785288);
    public static final D0.i slot65 = new D0.i(ScreenContentLambda.INSTANCE20, false, 1255193768);
    public static final D0.i buttonContent = new D0.i(ScreenContentLambda.INSTANCE23, false, -62623870);
    // ButtonLabelContent3's labels (kinds 1 and 2; TokenSetAlt, the minified copy of this class it named for the
    // second, stays out); their texts are given nowhere (guesses).
    public static final D0.i primaryLabel = new D0.i(new app.ui2.ButtonLabel("Uložit"), false, 0);
    /**
     * primaryLabel and secondaryLabel each get their own ButtonLabel object, so a reference
     * comparison between them, or with any other entry, is false.
     */
    public static final D0.i secondaryLabel = new D0.i(new app.ui2.ButtonLabel("Zrušit"), false, 0);
    // OfferSlotSection's save buttons of the volunteer opportunity (kind 11) and of its form with the positions (kind 12).
    public static final D0.i volunteerContent = new D0.i(new app.ui2.ButtonLabel("Uložit nabídku"), false, 0);
    /**
     * positionsContent is the last field, so once it is set TokenSet's static initialisation is
     * complete.
     */
    public static final D0.i positionsContent = new D0.i(new app.ui2.ButtonLabel("Pokračovat"), false, 0);
}
