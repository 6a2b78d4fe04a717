/*
 * Supplies thirty fixed pieces of Czech UI content, each a single text line or a single icon, as
 * two-argument composable functions. One shared instance per index is created up front, and invoke
 * switches on that index. It casts the first argument to the Composer and tests the low two bits
 * of the second argument to decide whether it may skip. Otherwise it emits one text through
 * TextComposables or one icon through IconComposables, then returns Unit. Only the settings icon
 * is built here from path data; it is built once and kept in SettingsIcon.cachedIcon for later
 * calls.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import cz.valrator.kontrola.data.CommonUtils;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VolunteerActivismKt;
import graphics.BorderHelper;
import graphics.SolidBrush;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.BuildKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material.icons.filled.RemoveKt;
import androidx.compose.material.icons.filled.RestoreKt;
import icons.SettingsIcon;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.IconComposables;
import material.TextComposables;
import paths.VectorPath;
import vector.ImageVectorBuilder;
import vector.ImageVectorDefaults;

public final class TextLambdas implements Function2 {
    /**
     * Each constant carries a distinct index from 0 to 29 in declaration order. The field name is
     * the only link to the content, so renaming a field never changes what it draws.
     */
    public static final TextLambdas flyerLabel = new TextLambdas(0);
    public static final TextLambdas proposalNameLabel = new TextLambdas(1);
    public static final TextLambdas restoreTemplateLabel = new TextLambdas(2);
    public static final TextLambdas backLabel = new TextLambdas(3);
    public static final TextLambdas shortDescriptionLabel = new TextLambdas(4);
    public static final TextLambdas sharedBlockLabel = new TextLambdas(5);
    public static final TextLambdas allClubsActionsLabel = new TextLambdas(6);
    public static final TextLambdas restoreLabel = new TextLambdas(7);
    public static final TextLambdas newFlyerOrPosterLabel = new TextLambdas(8);
    public static final TextLambdas ourClubActionsLabel = new TextLambdas(9);
    public static final TextLambdas newPasswordLabel = new TextLambdas(10);
    public static final TextLambdas volunteeringLabel = new TextLambdas(11);
    public static final TextLambdas accountLabel = new TextLambdas(12);
    public static final TextLambdas emailLabel = new TextLambdas(13);
    public static final TextLambdas attachReservationLabel = new TextLambdas(14);
    public static final TextLambdas reservationDoneLabel = new TextLambdas(15);
    public static final TextLambdas galleryLabel = new TextLambdas(16);
    public static final TextLambdas passwordMismatchLabel = new TextLambdas(17);
    public static final TextLambdas removePersonLabel = new TextLambdas(18);
    public static final TextLambdas superadminTransferLabel = new TextLambdas(19);
    public static final TextLambdas settingsLabel = new TextLambdas(20);
    public static final TextLambdas reservationNoteLabel = new TextLambdas(21);
    public static final TextLambdas reservationPlacesLabel = new TextLambdas(22);
    public static final TextLambdas reservationEmailLabel = new TextLambdas(23);
    /**
     * This is a separate instance from emailLabel (13), but both cases emit the same string.
     * Editing one case leaves the other unchanged.
     */
    public static final TextLambdas emailSecondLabel = new TextLambdas(24);
    /**
     * This is a separate instance from restoreLabel (7), and both cases draw the same restore
     * vector with the same description.
     */
    public static final TextLambdas restoreSecondLabel = new TextLambdas(25);
    public static final TextLambdas phoneLabel = new TextLambdas(26);
    public static final TextLambdas settingsIconLabel = new TextLambdas(27);
    public static final TextLambdas emptyIconLabel = new TextLambdas(28);
    /**
     * Index 29 has no case label of its own and is served by the default branch.
     */
    public static final TextLambdas operationsPartLabel = new TextLambdas(29);
    /**
     * Set at construction and never changed afterwards. It alone selects which branch invoke runs.
     */
    public final int index;

    /**
     * Public and accepts any int. An index outside 0–28 still draws the default build icon rather
     * than failing.
     */
    public TextLambdas(int i) {
        this.index = i;
    }

    /**
     * The first argument must be a Composer and the second a Number; otherwise the casts in each
     * branch throw ClassCastException. A null second argument throws NullPointerException at
     * intValue().
     */
    @Override
    public final Object invoke(Object composer, Object obj) {
        // One Unit instance is returned from every path, whether the content was drawn or skipped,
        // because the content yields no value.
        Unit value = Unit.INSTANCE;
        // Each case draws one fixed text or icon; it skips when the composer reports nothing changed.
        switch (this.index) {
            // Case 0 shows the pattern every branch repeats: cast, skip test, one draw call, then
            // return Unit.
            case 0:
                // The cast happens before the skip test, so a wrong first argument fails even when
                // nothing would be drawn.
                Composer $composer = (Composer)composer;
                // Skips only when both conditions hold. For a second argument of 6, 6 & 3 = 2, so
                // a skipping composer returns early. For 7, 7 & 3 = 3, so the text is drawn even
                // if the composer could skip. Only the low two bits count, so 2, 6 and 10 behave
                // alike.
                if (((((Number)obj).intValue() & 3) == 2) && $composer.getSkipping()) {
                    // Lets the composer keep what this group emitted on the previous pass instead
                    // of emitting it again.
                    $composer.skipToGroupEnd();
                    return value;
                }
                else {
                    // Every null, 0L, 0 and false slot is the same across all text cases. The text
                    // cases therefore differ only in the string and, in two cases, the first
                    // trailing int.
                    TextComposables.text("Let\u00e1k A6", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
                    return value;
                }
            case 1:
                Composer $composer2 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer2.getSkipping()) {
                    $composer2.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("N\u00e1zev n\u00e1vrhu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer2, 6, 0, 131070);
                    return value;
                }
            // Same skip test and call shape as case 0. Only the string differs, and the same holds
            // for every later text case unless noted.
            case 2:
                Composer $composer3 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer3.getSkipping()) {
                    $composer3.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Obnovit str\u00e1nky ze \u0161ablony?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer3, 6, 0, 131070);
                    return value;
                }
            // First icon case: an auto-mirrored back arrow, which Material flips in right-to-left
            // layouts, with a Czech description string.
            case 3:
                Composer $composer4 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer4.getSkipping()) {
                    $composer4.skipToGroupEnd();
                    return value;
                }
                else {
                    // Every icon call passes the trailing ints 48 and 12. Only the vector and the
                    // description string change from case to case.
                    IconComposables.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, $composer4, 48, 12);
                    return value;
                }
            case 4:
                Composer $composer5 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer5.getSkipping()) {
                    $composer5.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Kr\u00e1tk\u00fd popisek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer5, 6, 0, 131070);
                    return value;
                }
            case 5:
                Composer $composer6 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer6.getSkipping()) {
                    $composer6.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Spole\u010dn\u00fd blok (stejn\u00fd n\u00e1zev spoj\u00ed akce)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer6, 6, 0, 131070);
                    return value;
                }
            case 6:
                Composer $composer7 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer7.getSkipping()) {
                    $composer7.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Akce v\u0161ech spolk\u016f", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer7, 6, 0, 131070);
                    return value;
                }
            // Restore icon; case 25 emits exactly the same vector and description.
            case 7:
                Composer $composer8 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer8.getSkipping()) {
                    $composer8.skipToGroupEnd();
                    return value;
                }
                else {
                    IconComposables.icon(RestoreKt.getRestore(Icons.Filled.INSTANCE), "Obnovit", null, 0L, $composer8, 48, 12);
                    return value;
                }
            case 8:
                Composer $composer9 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer9.getSkipping()) {
                    $composer9.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Nov\u00fd let\u00e1k nebo plak\u00e1t", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer9, 6, 0, 131070);
                    return value;
                }
            case 9:
                Composer $composer10 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer10.getSkipping()) {
                    $composer10.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Akce na\u0161eho spolku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer10, 6, 0, 131070);
                    return value;
                }
            case 10:
                Composer $composer11 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer11.getSkipping()) {
                    $composer11.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Nov\u00e9 heslo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer11, 6, 0, 131070);
                    return value;
                }
            // Filled volunteer-activism icon, drawn with its own description string.
            case 11:
                Composer $composer12 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer12.getSkipping()) {
                    $composer12.skipToGroupEnd();
                    return value;
                }
                else {
                    IconComposables.icon(VolunteerActivismKt.getVolunteerActivism(Icons.Filled.INSTANCE), "Dobrovolnictv\u00ed", null, 0L, $composer12, 48, 12);
                    return value;
                }
            case 12:
                Composer $composer13 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer13.getSkipping()) {
                    $composer13.skipToGroupEnd();
                    return value;
                }
                else {
                    // The string is written with Unicode escapes, so any edit must keep the
                    // escapes or a matching source encoding.
                    TextComposables.text("\u00da\u010det", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer13, 6, 0, 131070);
                    return value;
                }
            case 13:
                Composer $composer14 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer14.getSkipping()) {
                    $composer14.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("E-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer14, 6, 0, 131070);
                    return value;
                }
            // One of two text cases that pass 0 instead of 6 as the first trailing int; case 19 is
            // the other.
            case 14:
                Composer $composer15 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer15.getSkipping()) {
                    $composer15.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Chcete rezervaci p\u0159ipojit k \u00fa\u010dtu cestuj\u00edc\u00edho? Po ov\u011b\u0159en\u00ed e-mailu se automaticky objev\u00ed mezi va\u0161imi rezervacemi.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer15, 0, 0, 131070);
                    return value;
                }
            case 15:
                Composer $composer16 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer16.getSkipping()) {
                    $composer16.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Rezervace je hotov\u00e1", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer16, 6, 0, 131070);
                    return value;
                }
            case 16:
                Composer $composer17 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer17.getSkipping()) {
                    $composer17.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Galerie", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer17, 6, 0, 131070);
                    return value;
                }
            case 17:
                Composer $composer18 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer18.getSkipping()) {
                    $composer18.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Nov\u00e1 hesla se neshoduj\u00ed.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer18, 6, 0, 131070);
                    return value;
                }
            // Filled remove icon with its own description string.
            case 18:
                Composer $composer19 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer19.getSkipping()) {
                    $composer19.skipToGroupEnd();
                    return value;
                }
                else {
                    IconComposables.icon(RemoveKt.getRemove(Icons.Filled.INSTANCE), "Odebrat osobu", null, 0L, $composer19, 48, 12);
                    return value;
                }
            // Second text case with 0 in the first trailing int, matching case 14.
            case 19:
                Composer $composer20 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer20.getSkipping()) {
                    $composer20.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("\u017d\u00e1dost p\u0159evezme superadmin. N\u011bkter\u00e9 \u00fadaje rezervac\u00ed mohou z\u016fstat po z\u00e1konem vy\u017eadovanou dobu.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer20, 0, 0, 131070);
                    return value;
                }
            case 20:
                Composer $composer21 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer21.getSkipping()) {
                    $composer21.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Nastaven\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer21, 6, 0, 131070);
                    return value;
                }
            case 21:
                Composer $composer22 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer22.getSkipping()) {
                    $composer22.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Pozn\u00e1mka k rezervaci", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer22, 6, 0, 131070);
                    return value;
                }
            // Person icon drawn with a null description, so it carries no accessibility label;
            // case 28 does the same.
            case 22:
                Composer $composer23 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer23.getSkipping()) {
                    $composer23.skipToGroupEnd();
                    return value;
                }
                else {
                    IconComposables.icon(PersonKt.getPerson(Icons.Filled.INSTANCE), null, null, 0L, $composer23, 48, 12);
                    return value;
                }
            case 23:
                Composer $composer24 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer24.getSkipping()) {
                    $composer24.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Rezervace m\u00edst", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer24, 6, 0, 131070);
                    return value;
                }
            // Emits the same string as case 13.
            case 24:
                Composer $composer25 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer25.getSkipping()) {
                    $composer25.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("E-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer25, 6, 0, 131070);
                    return value;
                }
            // Duplicate of case 7: same restore vector, same description.
            case 25:
                Composer $composer26 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer26.getSkipping()) {
                    $composer26.skipToGroupEnd();
                    return value;
                }
                else {
                    IconComposables.icon(RestoreKt.getRestore(Icons.Filled.INSTANCE), "Obnovit", null, 0L, $composer26, 48, 12);
                    return value;
                }
            case 26:
                Composer $composer27 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer27.getSkipping()) {
                    $composer27.skipToGroupEnd();
                    return value;
                }
                else {
                    TextComposables.text("Telefon", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, $composer27, 6, 0, 131070);
                    return value;
                }
            // The only case that builds its icon from path data instead of reading a ready-made
            // vector from Icons.
            case 27:
                Composer $composer28 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer28.getSkipping()) {
                    $composer28.skipToGroupEnd();
                    return value;
                }
                else {
                    // Reads a shared static slot, so any other code that writes
                    // SettingsIcon.cachedIcon changes what this case draws.
                    androidx.compose.ui.graphics.vector.ImageVector imageVector = SettingsIcon.cachedIcon;
                    // The settings icon is built on first use and cached afterwards.
                    if (imageVector == null) {
                        // Built with four 24.0f dimensions. The hole traced below is centred on
                        // 12,12, the middle of a 24-unit square.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = ImageVectorDefaults.defaultFillType;
                        // Every node added below is filled with this one solid brush in
                        // BorderHelper.defaultColor.
                        SolidBrush solidBrush = new SolidBrush(BorderHelper.defaultColor);
                        // The outer outline starts at 19.14,12.94. The absolute lineTo just before
                        // close returns to this same point, so the outline closes without a gap.
                        VectorPath path = new VectorPath(19.14f, 12.94f);
                        path.curveToRelative(0.04f, -0.3f, 0.06f, -0.61f, 0.06f, -0.94f);
                        path.curveToRelative(0.0f, -0.32f, -0.02f, -0.64f, -0.07f, -0.94f);
                        // Relative steps are offsets from the current point. The two curves move
                        // from 19.14,12.94 to 19.2,12.0 and then to 19.13,11.06, so this line ends
                        // at 21.16,9.48.
                        path.lineToRelative(2.03f, -1.58f);
                        path.curveToRelative(0.18f, -0.14f, 0.23f, -0.41f, 0.12f, -0.61f);
                        path.lineToRelative(-1.92f, -3.32f);
                        path.curveToRelative(-0.12f, -0.22f, -0.37f, -0.29f, -0.59f, -0.22f);
                        path.lineToRelative(-2.39f, 0.96f);
                        path.curveToRelative(-0.5f, -0.38f, -1.03f, -0.7f, -1.62f, -0.94f);
                        // An absolute step among the relative ones. After it, the current point is
                        // exactly 14.4,2.81, however small errors in earlier offsets might add up.
                        path.lineTo(14.4f, 2.81f);
                        path.curveToRelative(-0.04f, -0.24f, -0.24f, -0.41f, -0.48f, -0.41f);
                        path.horizontalLineToRelative(-3.84f);
                        path.curveToRelative(-0.24f, 0.0f, -0.43f, 0.17f, -0.47f, 0.41f);
                        path.lineTo(9.25f, 5.35f);
                        path.curveTo(8.66f, 5.59f, 8.12f, 5.92f, 7.63f, 6.29f);
                        path.lineTo(5.24f, 5.33f);
                        path.curveToRelative(-0.22f, -0.08f, -0.47f, 0.0f, -0.59f, 0.22f);
                        path.lineTo(2.74f, 8.87f);
                        path.curveTo(2.62f, 9.08f, 2.66f, 9.34f, 2.86f, 9.48f);
                        path.lineToRelative(2.03f, 1.58f);
                        path.curveTo(4.84f, 11.36f, 4.8f, 11.69f, 4.8f, 12.0f);
                        // A reflective curve mirrors the previous curve's second control point, so
                        // only one control point and the end point are given.
                        path.reflectiveCurveToRelative(0.02f, 0.64f, 0.07f, 0.94f);
                        path.lineToRelative(-2.03f, 1.58f);
                        path.curveToRelative(-0.18f, 0.14f, -0.23f, 0.41f, -0.12f, 0.61f);
                        path.lineToRelative(1.92f, 3.32f);
                        path.curveToRelative(0.12f, 0.22f, 0.37f, 0.29f, 0.59f, 0.22f);
                        path.lineToRelative(2.39f, -0.96f);
                        path.curveToRelative(0.5f, 0.38f, 1.03f, 0.7f, 1.62f, 0.94f);
                        path.lineToRelative(0.36f, 2.54f);
                        path.curveToRelative(0.05f, 0.24f, 0.24f, 0.41f, 0.48f, 0.41f);
                        path.horizontalLineToRelative(3.84f);
                        path.curveToRelative(0.24f, 0.0f, 0.44f, -0.17f, 0.47f, -0.41f);
                        path.lineToRelative(0.36f, -2.54f);
                        path.curveToRelative(0.59f, -0.24f, 1.13f, -0.56f, 1.62f, -0.94f);
                        path.lineToRelative(2.39f, 0.96f);
                        path.curveToRelative(0.22f, 0.08f, 0.47f, 0.0f, 0.59f, -0.22f);
                        path.lineToRelative(1.92f, -3.32f);
                        path.curveToRelative(0.12f, -0.22f, 0.07f, -0.47f, -0.12f, -0.61f);
                        path.lineTo(19.14f, 12.94f);
                        // Closes the outer outline before the inner sub-path begins.
                        path.close();
                        // Inner circle of radius 3.6 around 12,12. It runs from 12,15.6 to 8.4,12,
                        // then to 12,8.4, then to 15.6,12, and the absolute reflective curve
                        // brings it back to 12,15.6.
                        path.moveTo(12.0f, 15.6f);
                        path.curveToRelative(-1.98f, 0.0f, -3.6f, -1.62f, -3.6f, -3.6f);
                        path.reflectiveCurveToRelative(1.62f, -3.6f, 3.6f, -3.6f);
                        path.reflectiveCurveToRelative(3.6f, 1.62f, 3.6f, 3.6f);
                        path.reflectiveCurveTo(13.98f, 15.6f, 12.0f, 15.6f);
                        path.close();
                        // Both sub-paths go to the builder as a single path, filled with
                        // solidBrush.
                        ImageVectorBuilder.addPath(imageVectorBuilder, path.nodes, 0, solidBrush);
                        imageVector = imageVectorBuilder.build();
                        // Stored before drawing, so the next call with this index finds the vector
                        // and skips all the path work.
                        SettingsIcon.cachedIcon = imageVector;
                    }
                    // Draws the cached or freshly built vector with the same trailing ints as the
                    // other icon cases.
                    IconComposables.icon(imageVector, "Nastaven\u00ed", null, 0L, $composer28, 48, 12);
                    return value;
                }
            // Info icon with a null description, like case 22.
            case 28:
                Composer $composer29 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer29.getSkipping()) {
                    $composer29.skipToGroupEnd();
                    return value;
                }
                else {
                    IconComposables.icon(InfoKt.getInfo(Icons.Filled.INSTANCE), null, null, 0L, $composer29, 48, 12);
                    return value;
                }
            // Handles index 29 and any index not listed above, drawing the filled build icon with
            // its description string.
            default:
                Composer $composer30 = (Composer)composer;
                if (((((Number)obj).intValue() & 3) == 2) && $composer30.getSkipping()) {
                    $composer30.skipToGroupEnd();
                    return value;
                }
                else {
                    IconComposables.icon(BuildKt.getBuild(Icons.Filled.INSTANCE), "Provozn\u00ed \u010d\u00e1st", null, 0L, $composer30, 48, 12);
                    return value;
                }
        }
    }
}
