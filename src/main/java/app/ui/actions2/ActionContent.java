/*
 * Supplies twenty-six fixed pieces of UI content, each a shared singleton that emits either one
 * text label or one icon when invoked with a composition context and a change mask. The constants
 * differ only in their index, and invoke switches on that index to pick the content; an index
 * outside 0 to 24 falls to the last branch. Every branch casts the first argument to
 * ComposeContext and the second to Number, so callers must pass those types. One icon is built
 * from path data on first use and kept in a shared holder, while the other icons come from the
 * stock Material icon set.
 */
package app.ui.actions2;

import paths.VectorPathBuilder;

import cz.valrator.kontrola.data.CommonUtils;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.GavelKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material.icons.filled.RestoreKt;
import icons.BusinessIconHolder;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VolunteerActivismKt;

import kotlin.jvm.functions.Function2;

import graphics.BorderHelper;
import graphics.SolidBrush;

import vector.VectorDefaults;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.VectorImageBuilder;

import runtime.ComposeContext;

import widgets.IconWidget;
import widgets.TextWidget;

import kotlin.Unit;

/**
 * Implements the two-argument function interface so each constant can be handed around as a plain
 * function; both arguments arrive as Object, which is why the mask is read through Number.
 */
public final class ActionContent implements Function2<Object, Object, Object> {

    /**
     * Each constant holds a distinct index from 0 to 25 that selects its branch in invoke. The
     * branch decides what is drawn, not the constant's name: index 13, for example, draws whatever
     * text case 13 holds, and index 17 draws a person icon.
     */
    public static final ActionContent LongTermLabel = new ActionContent(0);
    public static final ActionContent BusinessIcon = new ActionContent(1);
    public static final ActionContent MoveOfferToCartLabel = new ActionContent(2);
    public static final ActionContent RestoreLabel = new ActionContent(3);
    public static final ActionContent OffersLabel = new ActionContent(4);
    public static final ActionContent MunicipalityLabel = new ActionContent(5);
    public static final ActionContent AllLabel = new ActionContent(6);
    public static final ActionContent LogoutPrompt = new ActionContent(7);
    public static final ActionContent AddCoordinationButton = new ActionContent(8);
    public static final ActionContent RemovePositionButton = new ActionContent(9);
    public static final ActionContent OneTimeLabel = new ActionContent(10);
    public static final ActionContent BackButton = new ActionContent(11);
    public static final ActionContent ChatModerationLabel = new ActionContent(12);
    public static final ActionContent MessagesLabel = new ActionContent(13);
    public static final ActionContent RegionLabel = new ActionContent(14);
    public static final ActionContent VolunteeringLabel = new ActionContent(15);
    public static final ActionContent MineLabel = new ActionContent(16);
    public static final ActionContent NoTextIconButton = new ActionContent(17);
    public static final ActionContent CloseButton = new ActionContent(18);
    public static final ActionContent VolunteerProfileLabel = new ActionContent(19);
    public static final ActionContent DoneLabel = new ActionContent(20);
    public static final ActionContent NoLabelButton = new ActionContent(21);
    public static final ActionContent RestoreFallbackButton = new ActionContent(22);
    public static final ActionContent MoveToCartButton = new ActionContent(23);
    public static final ActionContent LockdownNoticeLabel = new ActionContent(24);
    /**
     * Index 25 has no case of its own and is handled by the default branch, which draws the same
     * restore icon and description as indices 3 and 22.
     */
    public static final ActionContent DefaultRestoreButton = new ActionContent(25);
    /**
     * Set once at construction and any int is accepted; values other than 0 to 24 all render
     * through the default branch.
     */
    public final int index;

    /**
     * Public, so more instances can be made beyond the constants above, but a new index can still
     * only reach one of the existing branches.
     */
    public ActionContent(int i) {
        this.index = i;
    }

    /**
     * Renders the content chosen by index into the context passed as obj, using the int in obj2 as
     * a change mask, and returns Unit from every branch. A call whose mask has low bits equal to 2
     * and whose context allows skipping emits nothing: mask 6 gives 6 & 3 = 2 and may skip, while
     * mask 7 gives 3 and always draws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Fetched once up front because every branch returns this same Unit instance.
        Object unit = Unit.INSTANCE;
        // Every case skips its content when the context reports nothing changed.
        switch (this.index) {
            case 0:
                // A first argument that is not a ComposeContext, or a mask that is not a Number,
                // fails here with ClassCastException; a null mask fails when it is unboxed.
                ComposeContext composer = (ComposeContext) obj;
                // Only the low two bits are tested, so higher bits of the mask never affect
                // skipping, and canSkip is called only when those bits equal 2 because &&
                // short-circuits.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.canSkip()) {
                    // When this branch is taken, no widget call is made for this pass.
                    composer.skip();
                } else {
                    // Every text branch passes this same argument list apart from the string, so a
                    // change to the other arguments here has to be repeated in each text case to
                    // keep the labels uniform.
                    TextWidget.text("Dlouhodob\u00e9", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return unit;
            case 1:
                ComposeContext composer2 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.canSkip()) {
                    composer2.skip();
                } else {
                    // When the holder already has an icon, the whole path construction below is
                    // bypassed.
                    ImageVector imageVector = BusinessIconHolder.icon;
                    // The icon is built once and cached in the holder.
                    if (imageVector == null) {
                        // Names the image and sets a 24 by 24 size with a 24 by 24 viewport, so
                        // all path coordinates below are in 0 to 24 units.
                        VectorImageBuilder builder = new VectorImageBuilder("Filled.Business", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        // The only paint passed to addPath, so the whole icon is filled in this
                        // one default color.
                        SolidBrush solidBrush = new SolidBrush(BorderHelper.defaultColor);
                        VectorPathBuilder pathBuilder = new VectorPathBuilder(2);
                        // Outer outline: from (12,7) up to (12,3), left to (2,3), down 18 to
                        // (2,21), right 20 to (22,21), up to (22,7) and back to (12,7). This gives
                        // a body whose left part spans y 3 to 21 and whose right part spans only y
                        // 7 to 21.
                        pathBuilder.moveTo(12.0f, 7.0f);
                        pathBuilder.lineTo(12.0f, 3.0f);
                        pathBuilder.lineTo(2.0f, 3.0f);
                        pathBuilder.verticalLineToRelative(18.0f);
                        pathBuilder.horizontalLineToRelative(20.0f);
                        pathBuilder.lineTo(22.0f, 7.0f);
                        pathBuilder.lineTo(12.0f, 7.0f);
                        pathBuilder.close();
                        // Each following block draws a 2 by 2 square: from (6,19) left to (4,19),
                        // up 2 to (4,17), right 2 to (6,17), then down 2 back to (6,19).
                        pathBuilder.moveTo(6.0f, 19.0f);
                        pathBuilder.lineTo(4.0f, 19.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(6.0f, 15.0f);
                        pathBuilder.lineTo(4.0f, 15.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // Squares continue at rows 9 to 11 and 5 to 7; the absolute lineTo to
                        // (4,9) lands on the same corner that a relative step of -2 from (4,11)
                        // would reach.
                        pathBuilder.moveTo(6.0f, 11.0f);
                        pathBuilder.lineTo(4.0f, 11.0f);
                        pathBuilder.lineTo(4.0f, 9.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(6.0f, 7.0f);
                        pathBuilder.lineTo(4.0f, 7.0f);
                        pathBuilder.lineTo(4.0f, 5.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // A second column of squares at x 8 to 10 repeats the four rows used for
                        // the column at x 4 to 6.
                        pathBuilder.moveTo(10.0f, 19.0f);
                        pathBuilder.lineTo(8.0f, 19.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(10.0f, 15.0f);
                        pathBuilder.lineTo(8.0f, 15.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(10.0f, 11.0f);
                        pathBuilder.lineTo(8.0f, 11.0f);
                        pathBuilder.lineTo(8.0f, 9.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(10.0f, 7.0f);
                        pathBuilder.lineTo(8.0f, 7.0f);
                        pathBuilder.lineTo(8.0f, 5.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.close();
                        // The relative steps that follow are traced from wherever this call leaves
                        // the current point, so the call has to stay ahead of them.
                        CommonUtils.configureVector(pathBuilder, 20.0f, 19.0f, -8.0f, -2.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        // The subpath ends on absolute points: to (12,9), right 8 to (20,9), then
                        // down 10 to (20,19) before closing.
                        pathBuilder.lineTo(12.0f, 9.0f);
                        pathBuilder.horizontalLineToRelative(8.0f);
                        pathBuilder.verticalLineToRelative(10.0f);
                        pathBuilder.close();
                        // A second call to the same helper opens the next subpath; after it the
                        // path goes right 2 and down 2 before closing, so its shape depends on
                        // where this call leaves the current point.
                        CommonUtils.configureVector(pathBuilder, 18.0f, 11.0f, -2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.close();
                        // A 2 by 2 square starting at (18,15): left to (16,15), down to (16,17),
                        // right to (18,17), up back to (18,15).
                        pathBuilder.moveTo(18.0f, 15.0f);
                        pathBuilder.horizontalLineToRelative(-2.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.close();
                        // All subpaths above are added as one path painted with the single brush.
                        VectorImageBuilder.addPath(builder, pathBuilder.nodes, 0, solidBrush);
                        ImageVector build = builder.build();
                        // Stored in the static holder before drawing, so every later call to this
                        // branch, from any instance, skips construction.
                        BusinessIconHolder.icon = build;
                        imageVector = build;
                    }
                    // Passes no content description, as do the branches for indices 17 and 21;
                    // every other icon branch supplies one.
                    IconWidget.icon(imageVector, null, null, 0L, composer2, 48, 12);
                }
                return unit;
            case 2:
                ComposeContext composer3 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.canSkip()) {
                    composer3.skip();
                } else {
                    TextWidget.text("P\u0159esunout nab\u00eddku do ko\u0161e?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                return unit;
            case 3:
                ComposeContext composer4 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.canSkip()) {
                    composer4.skip();
                } else {
                    // Same icon and description as index 22 and the default branch, so those three
                    // constants render identically.
                    IconWidget.icon(RestoreKt.getRestore(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer4, 48, 12);
                }
                return unit;
            case 4:
                ComposeContext composer5 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.canSkip()) {
                    composer5.skip();
                } else {
                    TextWidget.text("Nab\u00eddky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                }
                return unit;
            case 5:
                ComposeContext composer6 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.canSkip()) {
                    composer6.skip();
                } else {
                    TextWidget.text("Obec", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                }
                return unit;
            case 6:
                ComposeContext composer7 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.canSkip()) {
                    composer7.skip();
                } else {
                    TextWidget.text("V\u0161e", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                }
                return unit;
            case 7:
                ComposeContext composer8 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.canSkip()) {
                    composer8.skip();
                } else {
                    TextWidget.text("Odhl\u00e1sit p\u0159ihl\u00e1\u0161ku?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return unit;
            case 8:
                ComposeContext composer9 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.canSkip()) {
                    composer9.skip();
                } else {
                    IconWidget.icon(AddKt.getAdd(Icons.Filled.INSTANCE), "P\u0159idat koordinaci", null, 0L, composer9, 48, 12);
                }
                return unit;
            case 9:
                ComposeContext composer10 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.canSkip()) {
                    composer10.skip();
                } else {
                    // Uses the same close icon as index 18, but with a different description
                    // string.
                    IconWidget.icon(CloseKt.getClose(Icons.Filled.INSTANCE), "Odebrat pozici", null, 0L, composer10, 48, 12);
                }
                return unit;
            case 10:
                ComposeContext composer11 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.canSkip()) {
                    composer11.skip();
                } else {
                    TextWidget.text("Jednor\u00e1zov\u00e9", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                return unit;
            case 11:
                ComposeContext composer12 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.canSkip()) {
                    composer12.skip();
                } else {
                    // Taken from the auto-mirrored set rather than Icons.Filled, so the arrow
                    // follows layout direction.
                    IconWidget.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zp\u011bt", null, 0L, composer12, 48, 12);
                }
                return unit;
            case 12:
                ComposeContext composer13 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.canSkip()) {
                    composer13.skip();
                } else {
                    IconWidget.icon(GavelKt.getGavel(Icons.Filled.INSTANCE), "Moderace chatu", null, 0L, composer13, 48, 12);
                }
                return unit;
            case 13:
                ComposeContext composer14 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.canSkip()) {
                    composer14.skip();
                } else {
                    TextWidget.text("Spr\u00e1va", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                }
                return unit;
            case 14:
                ComposeContext composer15 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.canSkip()) {
                    composer15.skip();
                } else {
                    TextWidget.text("Kraj", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                }
                return unit;
            case 15:
                ComposeContext composer16 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.canSkip()) {
                    composer16.skip();
                } else {
                    TextWidget.text("Dobrovolnictv\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                }
                return unit;
            case 16:
                ComposeContext composer17 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.canSkip()) {
                    composer17.skip();
                } else {
                    TextWidget.text("Moje", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                }
                return unit;
            case 17:
                ComposeContext composer18 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.canSkip()) {
                    composer18.skip();
                } else {
                    // Draws a person icon with no content description, whatever the constant's
                    // name suggests.
                    IconWidget.icon(PersonKt.getPerson(Icons.Filled.INSTANCE), null, null, 0L, composer18, 48, 12);
                }
                return unit;
            case 18:
                ComposeContext composer19 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.canSkip()) {
                    composer19.skip();
                } else {
                    IconWidget.icon(CloseKt.getClose(Icons.Filled.INSTANCE), "Zav\u0159\u00edt", null, 0L, composer19, 48, 12);
                }
                return unit;
            case 19:
                ComposeContext composer20 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.canSkip()) {
                    composer20.skip();
                } else {
                    TextWidget.text("Profil dobrovoln\u00edka", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                }
                return unit;
            case 20:
                ComposeContext composer21 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.canSkip()) {
                    composer21.skip();
                } else {
                    TextWidget.text("Hotovo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                }
                return unit;
            case 21:
                ComposeContext composer22 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.canSkip()) {
                    composer22.skip();
                } else {
                    // Icon only, with a null description.
                    IconWidget.icon(VolunteerActivismKt.getVolunteerActivism(Icons.Filled.INSTANCE), null, null, 0L, composer22, 48, 12);
                }
                return unit;
            case 22:
                ComposeContext composer23 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.canSkip()) {
                    composer23.skip();
                } else {
                    // This call is identical to the ones for index 3 and the default branch;
                    // changing one without the others makes these constants render differently.
                    IconWidget.icon(RestoreKt.getRestore(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer23, 48, 12);
                }
                return unit;
            case 23:
                ComposeContext composer24 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer24.canSkip()) {
                    composer24.skip();
                } else {
                    IconWidget.icon(DeleteKt.getDelete(Icons.Filled.INSTANCE), "P\u0159esunout do ko\u0161e", null, 0L, composer24, 48, 12);
                }
                return unit;
            case 24:
                ComposeContext composer25 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer25.canSkip()) {
                    composer25.skip();
                } else {
                    TextWidget.text("D\u016fvod uzam\u010den\u00ed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 131070);
                }
                return unit;
            // Reached by index 25 and by any index outside 0 to 24 passed to the public
            // constructor.
            default:
                ComposeContext composer26 = (ComposeContext) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer26.canSkip()) {
                    composer26.skip();
                } else {
                    IconWidget.icon(RestoreKt.getRestore(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer26, 48, 12);
                }
                return unit;
        }
    }
}
