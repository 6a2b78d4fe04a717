package app.ui.actions2;

// Composable lambda instances, each paired with its compose group key.
public abstract class TokenSet {
    /**
     * Each slot wraps one lambda from ActionContent, ScreenContentLambda or ModerationContent with
     * a fixed integer key. The key must stay stable across builds, because the composer matches
     * groups by key. Two slots sharing a key, or a key edited here alone, can make separate
     * content look like the same group.
     */
    public static final D0.i slot1 = new D0.i(ActionContent.b0, false, 1582961073);
    public static final D0.i slot2 = new D0.i(ActionContent.X, false, 1327518386);
    public static final D0.i slot3 = new D0.i(ActionContent.i0, false, 385786819);
    public static final D0.i slot4 = new D0.i(ActionContent.h0, false, 294436994);
    public static final D0.i slot5 = new D0.i(ActionContent.Q, false, -304136417);
    public static final D0.i slot6 = new D0.i(ActionContent.d0, false, 1732882141);
    public static final D0.i slot7 = new D0.i(ActionContent.c0, false, 1700285754);
    public static final D0.i slot8 = new D0.i(ActionContent.N, false, -1469094828);
    public static final D0.i slot9 = new D0.i(ActionContent.Z, false, 1565515633);
    public static final D0.i slot10 = new D0.i(ActionContent.e0, false, 1766202779);
    /**
     * Slots mix lambdas from three holder classes, and the slot numbers follow no order of source
     * or letter. Find a slot by its lambda reference, not by its position, before reusing or
     * reordering it.
     */
    public static final D0.i slot11 = new D0.i(ScreenContentLambda.j0, false, 168882027);
    public static final D0.i slot12 = new D0.i(ActionContent.g0, false, 1976947071);
    public static final D0.i slot13 = new D0.i(ModerationContent.R, false, 54793252);
    public static final D0.i slot14 = new D0.i(ModerationContent.O, false, 253811125);
    public static final D0.i slot15 = new D0.i(ActionContent.T, false, -790318704);
    public static final D0.i slot16 = new D0.i(ScreenContentLambda.P, false, -1255250427);
    public static final D0.i slot17 = new D0.i(ScreenContentLambda.N, false, -1056232554);
    public static final D0.i slot18 = new D0.i(ActionContent.O, false, -2100362383);
    public static final D0.i slot19 = new D0.i(ActionContent.a0, false, 1567888292);
    public static final D0.i slot20 = new D0.i(ActionContent.R, false, -542724723);
    public static final D0.i slot21 = new D0.i(ActionContent.S, false, -546408121);
    public static final D0.i slot22 = new D0.i(ActionContent.W, false, 1247804848);
    public static final D0.i slot23 = new D0.i(ActionContent.M, false, -145128561);
    public static final D0.i slot24 = new D0.i(ModerationContent.S, false, 72202510);
    public static final D0.i slot25 = new D0.i(ModerationContent.T, false, 740116867);
    public static final D0.i slot26 = new D0.i(ModerationContent.N, false, 20769063);
    public static final D0.i slot27 = new D0.i(ScreenContentLambda.e0, false, -621023789);
    public static final D0.i slot28 = new D0.i(ScreenContentLambda.m0, false, 1846086028);
    public static final D0.i slot29 = new D0.i(ScreenContentLambda.R, false, -1325517156);
    public static final D0.i slot30 = new D0.i(ScreenContentLambda.i0, false, 1651050072);
    public static final D0.i slot31 = new D0.i(ScreenContentLambda.O, false, -1161252359);
    public static final D0.i slot32 = new D0.i(ScreenContentLambda.U, false, -1573354218);
    public static final D0.i slot33 = new D0.i(ScreenContentLambda.Z, false, -28567547);
    public static final D0.i slot34 = new D0.i(ScreenContentLambda.f0, false, -624539002);
    public static final D0.i slot35 = new D0.i(ScreenContentLambda.S, false, -139974592);
    public static final D0.i slot36 = new D0.i(ScreenContentLambda.h0, false, 1307316756);
    public static final D0.i slot37 = new D0.i(ModerationContent.M, false, 207046015);
    public static final D0.i slot38 = new D0.i(ScreenContentLambda.l0, false, 1750506802);
    public static final D0.i slot39 = new D0.i(ScreenContentLambda.o0, false, 1962367792);
    public static final D0.i slot40 = new D0.i(ActionContent.j0, false, 569421021);
    public static final D0.i slot41 = new D0.i(ScreenContentLambda.a0, false, -344635402);
    public static final D0.i slot42 = new D0.i(ModerationContent.Q, false, 443969626);
    public static final D0.i slot43 = new D0.i(ScreenContentLambda.T, false, -1487183013);
    public static final D0.i slot44 = new D0.i(ScreenContentLambda.k0, false, 1694219517);
    public static final D0.i slot45 = new D0.i(ScreenContentLambda.Q, false, -1276415668);
    public static final D0.i slot46 = new D0.i(ActionContent.f0, false, 1908474385);
    public static final D0.i slot47 = new D0.i(ModerationContent.P, false, 414652793);
    public static final D0.i slot48 = new D0.i(ScreenContentLambda.p0, false, 1984347786);
    public static final D0.i slot49 = new D0.i(ScreenContentLambda.M, false, -1020130526);
    public static final D0.i slot50 = new D0.i(ScreenContentLambda.W, false, -1840512911);
    public static final D0.i slot51 = new D0.i(ActionContent.V, false, -98431778);
    public static final D0.i slot52 = new D0.i(ModerationContent.U, false, 85862268);
    public static final D0.i slot53 = new D0.i(ScreenContentLambda.c0, false, -599147998);
    public static final D0.i slot54 = new D0.i(ActionContent.P, false, -2136971676);
    public static final D0.i slot55 = new D0.i(ModerationContent.V, false, 920753022);
    public static final D0.i slot56 = new D0.i(ScreenContentLambda.Y, false, -1968937545);
    public static final D0.i slot57 = new D0.i(ModerationContent.W, false, 996457387);
    public static final D0.i slot58 = new D0.i(ActionContent.Y, false, 1508963483);
    public static final D0.i slot59 = new D0.i(ActionContent.U, false, -903731054);
    /**
     * The second argument is false in every slot here. Keep it in step with whatever the lambda
     * expects if a new slot is added beside these.
     */
    public static final D0.i slot60 = new D0.i(ScreenContentLambda.n0, false, 1901529459);
    public static final D0.i slot61 = new D0.i(ScreenContentLambda.d0, false, -60048275);
    public static final D0.i slot62 = new D0.i(ScreenContentLambda.b0, false, -451710530);
    public static final D0.i slot63 = new D0.i(ScreenContentLambda.V, false, -1742078359);
    public static final D0.i slot64 = new D0.i(ScreenContentLambda.X, false, -1894785288);
    public static final D0.i slot65 = new D0.i(ScreenContentLambda.g0, false, 1255193768);
}
