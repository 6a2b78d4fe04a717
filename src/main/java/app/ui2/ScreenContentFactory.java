/*
 * Supplies small content blocks for use with a v0.n_2 and an int, one block per mode. Each block
 * hands either a Czech label string to s0.H3_2.b or an icon to s0.U0_2.a. Thirty shared instances
 * cover modes 0 to 29. invoke dispatches on $switch, and the default branch takes 29 and any other
 * value. Every branch first tests the int's low two bits together with the composer's C(). It
 * calls T() instead of the s0 helper only when those bits equal 2 and C() is true. Modes 2 and 6
 * build a vector icon on first use and keep it in a static field for later calls.
 */
package app.ui2;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.automirrored.filled.CommentKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.ConfirmationNumberKt;
import androidx.compose.material.icons.filled.MonetizationOnKt;
import androidx.compose.material.icons.filled.PhotoLibraryKt;
import androidx.compose.material.icons.filled.RemoveKt;

public final class ScreenContentFactory implements M5.e {

    /**
     * One preallocated instance per mode from 0 to 29, so callers can share them rather than
     * allocate. Each constant's name spells out its mode number.
     */
    public static final ScreenContentFactory ScreenZero = new ScreenContentFactory(0);
    public static final ScreenContentFactory ScreenOne = new ScreenContentFactory(1);
    public static final ScreenContentFactory ScreenTwo = new ScreenContentFactory(2);
    public static final ScreenContentFactory ScreenThree = new ScreenContentFactory(3);
    public static final ScreenContentFactory ScreenFour = new ScreenContentFactory(4);
    public static final ScreenContentFactory ScreenFive = new ScreenContentFactory(5);
    public static final ScreenContentFactory ScreenSix = new ScreenContentFactory(6);
    public static final ScreenContentFactory ScreenSeven = new ScreenContentFactory(7);
    public static final ScreenContentFactory ScreenEight = new ScreenContentFactory(8);
    public static final ScreenContentFactory ScreenNine = new ScreenContentFactory(9);
    public static final ScreenContentFactory ScreenTen = new ScreenContentFactory(10);
    public static final ScreenContentFactory ScreenEleven = new ScreenContentFactory(11);
    public static final ScreenContentFactory ScreenTwelve = new ScreenContentFactory(12);
    public static final ScreenContentFactory ScreenThirteen = new ScreenContentFactory(13);
    public static final ScreenContentFactory ScreenFourteen = new ScreenContentFactory(14);
    public static final ScreenContentFactory ScreenFifteen = new ScreenContentFactory(15);
    public static final ScreenContentFactory ScreenSixteen = new ScreenContentFactory(16);
    public static final ScreenContentFactory ScreenSeventeen = new ScreenContentFactory(17);
    public static final ScreenContentFactory ScreenEighteen = new ScreenContentFactory(18);
    public static final ScreenContentFactory ScreenNineteen = new ScreenContentFactory(19);
    public static final ScreenContentFactory ScreenTwenty = new ScreenContentFactory(20);
    public static final ScreenContentFactory ScreenTwentyOne = new ScreenContentFactory(21);
    public static final ScreenContentFactory ScreenTwentyTwo = new ScreenContentFactory(22);
    public static final ScreenContentFactory ScreenTwentyThree = new ScreenContentFactory(23);
    public static final ScreenContentFactory ScreenTwentyFour = new ScreenContentFactory(24);
    public static final ScreenContentFactory ScreenTwentyFive = new ScreenContentFactory(25);
    public static final ScreenContentFactory ScreenTwentySix = new ScreenContentFactory(26);
    public static final ScreenContentFactory ScreenTwentySeven = new ScreenContentFactory(27);
    public static final ScreenContentFactory ScreenTwentyEight = new ScreenContentFactory(28);
    public static final ScreenContentFactory ScreenTwentyNine = new ScreenContentFactory(29);

    /**
     * Selects the branch in invoke; every value outside 0 to 28 takes the default branch.
     */
    public final int $switch;

    /**
     * Accepts any int, so nothing limits an instance to the modes that have named constants.
     */
    public ScreenContentFactory(int i) {
        this.$switch = i;
    }

    /**
     * obj must be a v0.n_2 and obj2 a Number, or the casts in each branch throw
     * ClassCastException. A null obj2 throws NullPointerException at intValue().
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$switch) {
            case 0:
                v0.n_2 $composer = (v0.n_2) obj;
                int $changed = ((Number) obj2).intValue();
                // Worked example: $changed 6 gives 6 & 3 = 2, so the helper runs only if C() is
                // false. $changed 1 gives 1 and $changed 4 gives 0, so the helper runs without C()
                // being consulted at all.
                if (($changed & 3) != 2 || !$composer.C()) {
                    // Mode 0 passes the auto-mirrored Comment icon with null as the second
                    // argument. Most icon branches pass a Czech description there instead.
                    s0.U0_2.a(CommentKt.getComment(Icons.AutoMirrored.Filled.INSTANCE), null, null, 0L, $composer, 48, 12);
                } else {
                    // Reached only when the low bits equal 2 and C() returned true. No helper is
                    // called in that case.
                    $composer.T();
                }
                // Returns Unit on both paths, so the caller cannot tell which one ran.
                return y5.p_2.a;
            case 1:
                v0.n_2 $composer2 = (v0.n_2) obj;
                int $changed2 = ((Number) obj2).intValue();
                if (($changed2 & 3) != 2 || !$composer2.C()) {
                    // Mode 1 shows "Zpráva pořadateli" (message to the organizer). The remaining
                    // arguments are the same as in every other plain label branch.
                    s0.H3_2.b("Zpráva pořadateli", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2, 6, 0, 131070);
                } else {
                    $composer2.T();
                }
                return y5.p_2.a;
            case 2:
                v0.n_2 $composer3 = (v0.n_2) obj;
                int $changed3 = ((Number) obj2).intValue();
                if (($changed3 & 3) != 2 || !$composer3.C()) {
                    // Build the icon once and cache it.
                    androidx.compose.ui.graphics.vector.ImageVector icon = Z3.c4_2.a;
                    // When the static Z3.c4_2.a holds no vector yet, the steps below build one.
                    // Later calls find it set and go straight to the s0.U0_2.a call.
                    if (icon == null) {
                        // Named Filled.Notifications with all four sizes 24. The eighth argument
                        // is false here, whereas the mode 6 builder passes true.
                        U0.e builder = new U0.e("Filled.Notifications", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int fillType = U0.G_2.a;
                        O0.M_2 fill = new O0.M_2(O0.r_2.b);
                        // Starts from CommonUtils.startPath(12, 22), whereas mode 6 creates its
                        // A.v0_2 directly. The calls that follow append to this one builder in
                        // sequence, so reordering them changes the resulting shape.
                        A.v0_2 pathBuilder = cz.valrator.kontrola.data.CommonUtils.startPath(12.0F, 22.0F);
                        pathBuilder.h(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.k(-4.0F);
                        pathBuilder.h(0.0F, 1.1F, 0.89F, 2.0F, 2.0F, 2.0F);
                        pathBuilder.e();
                        pathBuilder.n(18.0F, 16.0F);
                        pathBuilder.t(-5.0F);
                        pathBuilder.h(0.0F, -3.07F, -1.64F, -5.64F, -4.5F, -6.32F);
                        pathBuilder.l(13.5F, 4.0F);
                        pathBuilder.h(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                        pathBuilder.p(-1.5F, 0.67F, -1.5F, 1.5F);
                        pathBuilder.t(0.68F);
                        pathBuilder.g(7.63F, 5.36F, 6.0F, 7.92F, 6.0F, 11.0F);
                        pathBuilder.t(5.0F);
                        pathBuilder.m(-2.0F, 2.0F);
                        pathBuilder.t(1.0F);
                        pathBuilder.k(16.0F);
                        pathBuilder.t(-1.0F);
                        pathBuilder.m(-2.0F, -2.0F);
                        pathBuilder.e();
                        // Hands pathBuilder.a, the int 0 and the fill to U0.e.a before b() yields
                        // the ImageVector. Mode 6 passes 1 in the int's place.
                        U0.e.a(builder, pathBuilder.a, 0, fill);
                        icon = builder.b();
                        // Storing the vector here is what makes the null check above skip the
                        // build on later calls.
                        Z3.c4_2.a = icon;
                    }
                    // Mode 2 passes the cached vector with "Upozornění k jízdám" (notices about
                    // rides).
                    s0.U0_2.a(icon, "Upozornění k jízdám", null, 0L, $composer3, 48, 12);
                } else {
                    $composer3.T();
                }
                return y5.p_2.a;
            case 3:
                v0.n_2 $composer4 = (v0.n_2) obj;
                int $changed4 = ((Number) obj2).intValue();
                if (($changed4 & 3) != 2 || !$composer4.C()) {
                    // Mode 3 shows "Jízdy" (rides).
                    s0.H3_2.b("Jízdy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer4, 6, 0, 131070);
                } else {
                    $composer4.T();
                }
                return y5.p_2.a;
            case 4:
                v0.n_2 $composer5 = (v0.n_2) obj;
                int $changed5 = ((Number) obj2).intValue();
                if (($changed5 & 3) != 2 || !$composer5.C()) {
                    // Mode 4 passes the auto-mirrored ArrowBack icon with "Zpět na jízdy" (back to
                    // rides).
                    s0.U0_2.a(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět na jízdy", null, 0L, $composer5, 48, 12);
                } else {
                    $composer5.T();
                }
                return y5.p_2.a;
            case 5:
                v0.n_2 $composer6 = (v0.n_2) obj;
                int $changed6 = ((Number) obj2).intValue();
                if (($changed6 & 3) != 2 || !$composer6.C()) {
                    // Mode 5 is the only label branch that supplies a color, taken from
                    // BookingScreenUtils.noticeTextColor, and a bold FontWeight.
                    long color = BookingScreenUtils.noticeTextColor;
                    androidx.compose.ui.text.font.FontWeight fontWeight = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
                    // The text says the reservation is only recorded until payment arrives and
                    // that neither capacity nor a place is secured yet. The modifier is
                    // fillMaxWidth(1.0F) wrapped by a_2.l with 10.
                    s0.H3_2.b("Rezervace je do přijetí platby pouze evidována. Kapacita ani místo nejsou zatím zajištěné.", androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 10), color, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer6, 197046, 0, 131032);
                } else {
                    $composer6.T();
                }
                return y5.p_2.a;
            case 6:
                v0.n_2 $composer7 = (v0.n_2) obj;
                int $changed7 = ((Number) obj2).intValue();
                if (($changed7 & 3) != 2 || !$composer7.C()) {
                    // Build the icon once and cache it.
                    androidx.compose.ui.graphics.vector.ImageVector icon2 = Z3.F2_2.a;
                    if (icon2 == null) {
                        // Named AutoMirrored.Filled.FactCheck. This builder passes true as its
                        // eighth argument, where mode 2 passes false.
                        U0.e builder2 = new U0.e("AutoMirrored.Filled.FactCheck", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        O0.M_2 fill2 = new O0.M_2(O0.r_2.b);
                        // Created directly as A.v0_2(2) rather than through CommonUtils.startPath.
                        // The calls up to the U0.e.a call below append to it in sequence.
                        A.v0_2 pathBuilder = new A.v0_2(2);
                        pathBuilder.n(20.0F, 3.0F);
                        pathBuilder.j(4.0F);
                        pathBuilder.g(2.9F, 3.0F, 2.0F, 3.9F, 2.0F, 5.0F);
                        pathBuilder.t(14.0F);
                        pathBuilder.h(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        pathBuilder.k(16.0F);
                        pathBuilder.h(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder.s(5.0F);
                        pathBuilder.g(22.0F, 3.9F, 21.1F, 3.0F, 20.0F, 3.0F);
                        pathBuilder.e();
                        pathBuilder.n(10.0F, 17.0F);
                        pathBuilder.j(5.0F);
                        pathBuilder.t(-2.0F);
                        pathBuilder.k(5.0F);
                        pathBuilder.s(17.0F);
                        pathBuilder.e();
                        pathBuilder.n(10.0F, 13.0F);
                        pathBuilder.j(5.0F);
                        pathBuilder.t(-2.0F);
                        pathBuilder.k(5.0F);
                        pathBuilder.s(13.0F);
                        pathBuilder.e();
                        pathBuilder.n(10.0F, 9.0F);
                        pathBuilder.j(5.0F);
                        pathBuilder.s(7.0F);
                        pathBuilder.k(5.0F);
                        pathBuilder.s(9.0F);
                        pathBuilder.e();
                        pathBuilder.n(14.82F, 15.0F);
                        pathBuilder.l(12.0F, 12.16F);
                        pathBuilder.m(1.41F, -1.41F);
                        pathBuilder.m(1.41F, 1.42F);
                        pathBuilder.l(17.99F, 9.0F);
                        pathBuilder.m(1.42F, 1.42F);
                        pathBuilder.l(14.82F, 15.0F);
                        pathBuilder.e();
                        // Passes 1 where mode 2 passes 0. The rest of the call matches mode 2.
                        U0.e.a(builder2, pathBuilder.a, 1, fill2);
                        icon2 = builder2.b();
                        Z3.F2_2.a = icon2;
                    }
                    // Mode 6 passes the cached vector with "Schvalování galerie" (gallery
                    // approval).
                    s0.U0_2.a(icon2, "Schvalování galerie", null, 0L, $composer7, 48, 12);
                } else {
                    $composer7.T();
                }
                return y5.p_2.a;
            case 7:
                v0.n_2 $composer8 = (v0.n_2) obj;
                int $changed8 = ((Number) obj2).intValue();
                if (($changed8 & 3) != 2 || !$composer8.C()) {
                    // Mode 7 passes the filled Add icon with "Přidat osobu" (add a person). Mode
                    // 10 reuses the same icon with a different description.
                    s0.U0_2.a(AddKt.getAdd(Icons.Filled.INSTANCE), "Přidat osobu", null, 0L, $composer8, 48, 12);
                } else {
                    $composer8.T();
                }
                return y5.p_2.a;
            case 8:
                v0.n_2 $composer9 = (v0.n_2) obj;
                int $changed9 = ((Number) obj2).intValue();
                if (($changed9 & 3) != 2 || !$composer9.C()) {
                    // Mode 8 shows "Účet nebo IBAN pro vratku" (account or IBAN for a refund).
                    s0.H3_2.b("Účet nebo IBAN pro vratku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer9, 6, 0, 131070);
                } else {
                    $composer9.T();
                }
                return y5.p_2.a;
            case 9:
                v0.n_2 $composer10 = (v0.n_2) obj;
                int $changed10 = ((Number) obj2).intValue();
                if (($changed10 & 3) != 2 || !$composer10.C()) {
                    // Mode 9 shows "Rezervace" (reservation).
                    s0.H3_2.b("Rezervace", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer10, 6, 0, 131070);
                } else {
                    $composer10.T();
                }
                return y5.p_2.a;
            case 10:
                v0.n_2 $composer11 = (v0.n_2) obj;
                int $changed11 = ((Number) obj2).intValue();
                if (($changed11 & 3) != 2 || !$composer11.C()) {
                    // Mode 10 passes the Add icon with "Přidat jízdenku" (add a ticket). Mode 18
                    // has the matching Remove icon.
                    s0.U0_2.a(AddKt.getAdd(Icons.Filled.INSTANCE), "Přidat jízdenku", null, 0L, $composer11, 48, 12);
                } else {
                    $composer11.T();
                }
                return y5.p_2.a;
            case 11:
                v0.n_2 $composer12 = (v0.n_2) obj;
                int $changed12 = ((Number) obj2).intValue();
                if (($changed12 & 3) != 2 || !$composer12.C()) {
                    // Mode 11 shows "Změnit heslo" (change password).
                    s0.H3_2.b("Změnit heslo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer12, 6, 0, 131070);
                } else {
                    $composer12.T();
                }
                return y5.p_2.a;
            case 12:
                v0.n_2 $composer13 = (v0.n_2) obj;
                int $changed13 = ((Number) obj2).intValue();
                if (($changed13 & 3) != 2 || !$composer13.C()) {
                    // Mode 12 shows "Kontaktní údaje" (contact details).
                    s0.H3_2.b("Kontaktní údaje", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer13, 6, 0, 131070);
                } else {
                    $composer13.T();
                }
                return y5.p_2.a;
            case 13:
                v0.n_2 $composer14 = (v0.n_2) obj;
                int $changed14 = ((Number) obj2).intValue();
                if (($changed14 & 3) != 2 || !$composer14.C()) {
                    // Mode 13 shows "Požádat o výmaz účtu?" (request account deletion?).
                    s0.H3_2.b("Požádat o výmaz účtu?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer14, 6, 0, 131070);
                } else {
                    $composer14.T();
                }
                return y5.p_2.a;
            case 14:
                v0.n_2 $composer15 = (v0.n_2) obj;
                int $changed15 = ((Number) obj2).intValue();
                if (($changed15 & 3) != 2 || !$composer15.C()) {
                    // Mode 14 shows "Jméno" (name). Mode 20 shows the same text as a separate
                    // branch, so editing one leaves the other unchanged.
                    s0.H3_2.b("Jméno", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer15, 6, 0, 131070);
                } else {
                    $composer15.T();
                }
                return y5.p_2.a;
            case 15:
                v0.n_2 $composer16 = (v0.n_2) obj;
                int $changed16 = ((Number) obj2).intValue();
                if (($changed16 & 3) != 2 || !$composer16.C()) {
                    // Mode 15 shows "Jméno nebo příjmení" (first name or surname).
                    s0.H3_2.b("Jméno nebo příjmení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer16, 6, 0, 131070);
                } else {
                    $composer16.T();
                }
                return y5.p_2.a;
            case 16:
                v0.n_2 $composer17 = (v0.n_2) obj;
                int $changed17 = ((Number) obj2).intValue();
                if (($changed17 & 3) != 2 || !$composer17.C()) {
                    // Mode 16 passes the filled MonetizationOn icon with "Sbírky a podpora"
                    // (fundraisers and support).
                    s0.U0_2.a(MonetizationOnKt.getMonetizationOn(Icons.Filled.INSTANCE), "Sbírky a podpora", null, 0L, $composer17, 48, 12);
                } else {
                    $composer17.T();
                }
                return y5.p_2.a;
            case 17:
                v0.n_2 $composer18 = (v0.n_2) obj;
                int $changed18 = ((Number) obj2).intValue();
                if (($changed18 & 3) != 2 || !$composer18.C()) {
                    // Mode 17 passes the filled PhotoLibrary icon with null as the second
                    // argument, like modes 0 and 24.
                    s0.U0_2.a(PhotoLibraryKt.getPhotoLibrary(Icons.Filled.INSTANCE), null, null, 0L, $composer18, 48, 12);
                } else {
                    $composer18.T();
                }
                return y5.p_2.a;
            case 18:
                v0.n_2 $composer19 = (v0.n_2) obj;
                int $changed19 = ((Number) obj2).intValue();
                if (($changed19 & 3) != 2 || !$composer19.C()) {
                    // Mode 18 passes the filled Remove icon with "Odebrat jízdenku" (remove a
                    // ticket).
                    s0.U0_2.a(RemoveKt.getRemove(Icons.Filled.INSTANCE), "Odebrat jízdenku", null, 0L, $composer19, 48, 12);
                } else {
                    $composer19.T();
                }
                return y5.p_2.a;
            case 19:
                v0.n_2 $composer20 = (v0.n_2) obj;
                int $changed20 = ((Number) obj2).intValue();
                if (($changed20 & 3) != 2 || !$composer20.C()) {
                    // Mode 19 shows "Žádosti" (requests).
                    s0.H3_2.b("Žádosti", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer20, 6, 0, 131070);
                } else {
                    $composer20.T();
                }
                return y5.p_2.a;
            case 20:
                v0.n_2 $composer21 = (v0.n_2) obj;
                int $changed21 = ((Number) obj2).intValue();
                if (($changed21 & 3) != 2 || !$composer21.C()) {
                    // Mode 20 repeats the "Jméno" label of mode 14.
                    s0.H3_2.b("Jméno", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer21, 6, 0, 131070);
                } else {
                    $composer21.T();
                }
                return y5.p_2.a;
            case 21:
                v0.n_2 $composer22 = (v0.n_2) obj;
                int $changed22 = ((Number) obj2).intValue();
                if (($changed22 & 3) != 2 || !$composer22.C()) {
                    // Mode 21 shows "Telefon" (phone). Mode 28 repeats the same text in its own
                    // branch.
                    s0.H3_2.b("Telefon", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer22, 6, 0, 131070);
                } else {
                    $composer22.T();
                }
                return y5.p_2.a;
            case 22:
                v0.n_2 $composer23 = (v0.n_2) obj;
                int $changed23 = ((Number) obj2).intValue();
                if (($changed23 & 3) != 2 || !$composer23.C()) {
                    s0.H3_2.b("Mám zájem / dotaz", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer23, 6, 0, 131070);
                } else {
                    $composer23.T();
                }
                return y5.p_2.a;
            case 23:
                v0.n_2 $composer24 = (v0.n_2) obj;
                int $changed24 = ((Number) obj2).intValue();
                if (($changed24 & 3) != 2 || !$composer24.C()) {
                    // Mode 23 shows "Stáhnout poptávku?" (withdraw the inquiry?).
                    s0.H3_2.b("Stáhnout poptávku?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer24, 6, 0, 131070);
                } else {
                    $composer24.T();
                }
                return y5.p_2.a;
            case 24:
                v0.n_2 $composer25 = (v0.n_2) obj;
                int $changed25 = ((Number) obj2).intValue();
                if (($changed25 & 3) != 2 || !$composer25.C()) {
                    // Mode 24 passes the filled ConfirmationNumber icon with null as the second
                    // argument.
                    s0.U0_2.a(ConfirmationNumberKt.getConfirmationNumber(Icons.Filled.INSTANCE), null, null, 0L, $composer25, 48, 12);
                } else {
                    $composer25.T();
                }
                return y5.p_2.a;
            case 25:
                v0.n_2 $composer26 = (v0.n_2) obj;
                int $changed26 = ((Number) obj2).intValue();
                if (($changed26 & 3) != 2 || !$composer26.C()) {
                    // Mode 25 shows "Zrušit rezervaci?" (cancel the reservation?).
                    s0.H3_2.b("Zrušit rezervaci?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer26, 6, 0, 131070);
                } else {
                    $composer26.T();
                }
                return y5.p_2.a;
            case 26:
                v0.n_2 $composer27 = (v0.n_2) obj;
                int $changed27 = ((Number) obj2).intValue();
                if (($changed27 & 3) != 2 || !$composer27.C()) {
                    // Mode 26 shows "Nové heslo znovu" (new password again).
                    s0.H3_2.b("Nové heslo znovu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer27, 6, 0, 131070);
                } else {
                    $composer27.T();
                }
                return y5.p_2.a;
            case 27:
                v0.n_2 $composer28 = (v0.n_2) obj;
                int $changed28 = ((Number) obj2).intValue();
                if (($changed28 & 3) != 2 || !$composer28.C()) {
                    // Mode 27 shows "Současné heslo" (current password).
                    s0.H3_2.b("Současné heslo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer28, 6, 0, 131070);
                } else {
                    $composer28.T();
                }
                return y5.p_2.a;
            case 28:
                v0.n_2 $composer29 = (v0.n_2) obj;
                int $changed29 = ((Number) obj2).intValue();
                if (($changed29 & 3) != 2 || !$composer29.C()) {
                    // Mode 28 repeats the "Telefon" label of mode 21.
                    s0.H3_2.b("Telefon", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer29, 6, 0, 131070);
                } else {
                    $composer29.T();
                }
                return y5.p_2.a;
            // Handles mode 29 (ScreenTwentyNine) and every value not matched above, including
            // negative values and values over 29.
            default:
                v0.n_2 $composer30 = (v0.n_2) obj;
                int $changed30 = ((Number) obj2).intValue();
                if (($changed30 & 3) != 2 || !$composer30.C()) {
                    // Shows "Poznámka" (note) for every mode that reaches the default branch.
                    s0.H3_2.b("Poznámka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer30, 6, 0, 131070);
                } else {
                    $composer30.T();
                }
                return y5.p_2.a;
        }
    }
}
