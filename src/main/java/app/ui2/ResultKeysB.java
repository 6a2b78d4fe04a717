/*
 * Holds fourteen D0.i values built once when the class initializes, each pairing a body object
 * with false and a fixed int. Bodies 6, 9 and 10 come from SectionCards constants, and the other
 * eleven come from the same-numbered static fields of ReservationComposables. Because the fields
 * are static and final, each lambdaN reference yields the same instance.
 */
package app.ui2;

public abstract class ResultKeysB {

public static final D0.i lambda1;

public static final D0.i lambda2;

public static final D0.i lambda3;

public static final D0.i lambda4;

public static final D0.i lambda5;

public static final D0.i lambda6;

public static final D0.i lambda7;

public static final D0.i lambda8;

public static final D0.i lambda9;

public static final D0.i lambda10;

public static final D0.i lambda11;

public static final D0.i lambda12;

public static final D0.i lambda13;

public static final D0.i lambda14;

static {
    // These ReservationComposables fields are read during this class's initialization, and
    // whatever they hold at that moment, null included, is wrapped without any check.
    ReservationComposables lambda1Body = ReservationComposables.lambda1Body;
    // Each field gets its own int, and all fourteen ints differ from one another.
    lambda1 = new D0.i(lambda1Body, false, -1692472300);
    ReservationComposables lambda2Body = ReservationComposables.lambda2Body;
    lambda2 = new D0.i(lambda2Body, false, 1548325013);
    ReservationComposables lambda3Body = ReservationComposables.lambda3Body;
    lambda3 = new D0.i(lambda3Body, false, -254640858);
    ReservationComposables lambda4Body = ReservationComposables.lambda4Body;
    lambda4 = new D0.i(lambda4Body, false, 203833354);
    ReservationComposables lambda5Body = ReservationComposables.lambda5Body;
    lambda5 = new D0.i(lambda5Body, false, 1367414539);
    // lambda6 wraps a SectionCards constant instead of a ReservationComposables field, as do
    // lambda9 and lambda10.
    SectionCards lambda6Body = SectionCards.TICKET_REPLIES;
    lambda6 = new D0.i(lambda6Body, false, 400357404);
    ReservationComposables lambda7Body = ReservationComposables.lambda7Body;
    lambda7 = new D0.i(lambda7Body, false, -951958396);
    ReservationComposables lambda8Body = ReservationComposables.lambda8Body;
    lambda8 = new D0.i(lambda8Body, false, 1004819117);
    SectionCards lambda9Body = SectionCards.CANCEL;
    lambda9 = new D0.i(lambda9Body, false, -1181589790);
    SectionCards lambda10Body = SectionCards.NO_ASSIGNED_RIDES_NOTE;
    lambda10 = new D0.i(lambda10Body, false, -1199849780);
    ReservationComposables lambda11Body = ReservationComposables.lambda11Body;
    lambda11 = new D0.i(lambda11Body, false, -835132825);
    ReservationComposables lambda12Body = ReservationComposables.lambda12Body;
    lambda12 = new D0.i(lambda12Body, false, -1912406154);
    ReservationComposables lambda13Body = ReservationComposables.lambda13Body;
    lambda13 = new D0.i(lambda13Body, false, -1428052989);
    ReservationComposables lambda14Body = ReservationComposables.lambda14Body;
    lambda14 = new D0.i(lambda14Body, false, -133634142);
}
}
