/*
 * Draws one fixed label per index: either a material text or a material icon with a content
 * description. The index is carried by each shared static instance, and invoke chooses the branch
 * from it. Compose calls invoke with the composer and the changed flags. Every branch first checks
 * whether it may skip and only otherwise emits its content. Index 24 builds a delete-sweep vector
 * from paths on first use and keeps it in DeleteSweepCache for later compositions.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import cz.valrator.kontrola.data.CommonUtils;
import graphics.BorderHelper;
import graphics.SolidBrush;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.RestoreKt;
import androidx.compose.material.icons.filled.SearchKt;
import icons.DeleteSweepCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import material.MaterialIcon;
import material.MaterialText;
import path.IconPathBuilder;
import vector.ImageVectorBuilder;
import vector.ImageVectorDefaults;

public final class LabelTextLambda implements Function2 {
    /**
     * Each constant pairs a name with one index. Because the lambda captures nothing, one shared
     * instance per index serves every call site.
     */
    public static final LabelTextLambda dataLabel = new LabelTextLambda(0);
    public static final LabelTextLambda roadLabel = new LabelTextLambda(1);
    public static final LabelTextLambda priceLabel = new LabelTextLambda(2);
    public static final LabelTextLambda trainSurchargeLabel = new LabelTextLambda(3);
    public static final LabelTextLambda recalcNoteLabel = new LabelTextLambda(4);
    public static final LabelTextLambda repriceLabel = new LabelTextLambda(5);
    public static final LabelTextLambda singleUseCodeLabel = new LabelTextLambda(6);
    public static final LabelTextLambda passwordLabel = new LabelTextLambda(7);
    public static final LabelTextLambda restoreProposalLabel = new LabelTextLambda(8);
    public static final LabelTextLambda restoreGuaranteeLabel = new LabelTextLambda(9);
    public static final LabelTextLambda searchConsoleImportLabel = new LabelTextLambda(10);
    public static final LabelTextLambda seoImageLabel = new LabelTextLambda(11);
    public static final LabelTextLambda newSeoTargetLabel = new LabelTextLambda(12);
    public static final LabelTextLambda surnameLabel = new LabelTextLambda(13);
    public static final LabelTextLambda phoneLabel = new LabelTextLambda(14);
    public static final LabelTextLambda emailLabel = new LabelTextLambda(15);
    public static final LabelTextLambda requesterNoteLabel = new LabelTextLambda(16);
    public static final LabelTextLambda deleteRecordLabel = new LabelTextLambda(17);
    public static final LabelTextLambda restoreLabel = new LabelTextLambda(18);
    public static final LabelTextLambda filterLabel = new LabelTextLambda(19);
    public static final LabelTextLambda searchLabel = new LabelTextLambda(20);
    public static final LabelTextLambda httpLabel = new LabelTextLambda(21);
    public static final LabelTextLambda backLabel = new LabelTextLambda(22);
    public static final LabelTextLambda errorCodeLabel = new LabelTextLambda(23);
    public static final LabelTextLambda deleteAllIcon = new LabelTextLambda(24);
    public static final LabelTextLambda conversationBackLabel = new LabelTextLambda(25);
    public static final LabelTextLambda findReservationLabel = new LabelTextLambda(26);
    public static final LabelTextLambda mailBackLabel = new LabelTextLambda(27);
    public static final LabelTextLambda unassignedMessagesLabel = new LabelTextLambda(28);
    /**
     * Index 29 has no case of its own, so the default branch draws it.
     */
    public static final LabelTextLambda emergencyCodeLabel = new LabelTextLambda(29);
    /**
     * Chooses the branch in invoke. Any value outside 0 to 28 falls to the default text.
     */
    public final int index;

    public LabelTextLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns this same Unit, since a composable slot produces no value.
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            // dataLabel: text for an end-date field, giving the year-month-day format.
            case 0:
                Composer composer = (Composer) obj;
                // The branch skips when the low two bits equal 2 and the composer allows skipping;
                // the group's earlier output then stays. For example, flags of 6 give 6 & 3 = 2
                // and may skip, while flags of 1 give 1 and always draw. The same test guards
                // every case below.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    MaterialText.text("Do data (RRRR-MM-DD)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return unit;
            // roadLabel: text asking for the distance in kilometres and the document reference.
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    MaterialText.text("Podklad: kilometráž a označení dokumentu", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 131070);
                }
                return unit;
            // priceLabel: price in crowns; the text notes that an empty value counts as missing.
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    MaterialText.text("Cena Kč; prázdné znamená chybějící", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 6, 0, 131070);
                }
                return unit;
            // trainSurchargeLabel: the on-train surcharge as a percentage.
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    MaterialText.text("Příplatek ve vlaku (%)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                }
                return unit;
            // recalcNoteLabel: a note that one-way and return prices are recalculated from current
            // data.
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    MaterialText.text("Jednosměrné i zpáteční ceny se přepočítají podle aktuálních podkladů.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                }
                return unit;
            // repriceLabel: a question whether manually edited prices should be recalculated.
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    MaterialText.text("Přepočítat ručně upravené ceny?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 131070);
                }
                return unit;
            // singleUseCodeLabel: an unused one-time code.
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    MaterialText.text("Nepoužitý jednorázový kód", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 131070);
                }
                return unit;
            // passwordLabel: a custom password.
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    MaterialText.text("Vlastní heslo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 131070);
                }
                return unit;
            // restoreProposalLabel: confirms the original resolution.
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    MaterialText.text("Potvrdit původní dořešení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                }
                return unit;
            // restoreGuaranteeLabel: the reason for restoring the original guarantee.
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    MaterialText.text("Důvod obnovení původní garance", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                }
                return unit;
            // searchConsoleImportLabel: an import action for an external search statistics source.
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    MaterialText.text("Import Search Console", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer11, 6, 0, 131070);
                }
                return unit;
            // seoImageLabel: text for an SEO image.
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    MaterialText.text("SEO obrázek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                }
                return unit;
            // newSeoTargetLabel: text for a new SEO target.
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    MaterialText.text("Nový SEO cíl", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                }
                return unit;
            // surnameLabel: the surname field.
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    MaterialText.text("Příjmení", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                }
                return unit;
            // phoneLabel: the phone field.
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    MaterialText.text("Telefon", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                }
                return unit;
            // emailLabel: the e-mail field.
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    MaterialText.text("E-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                }
                return unit;
            // requesterNoteLabel: a note addressed to the organiser.
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    MaterialText.text("Poznámka pro pořadatele", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                }
                return unit;
            // deleteRecordLabel: draws the library's filled delete icon instead of text, with a
            // description saying it deletes the record.
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    MaterialIcon.icon(DeleteKt.getDelete(Icons.Filled.INSTANCE), "Smazat záznam", null, 0L, composer18, 48, 12);
                }
                return unit;
            // restoreLabel: the filled restore icon, described as restore.
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    MaterialIcon.icon(RestoreKt.getRestore(Icons.Filled.INSTANCE), "Obnovit", null, 0L, composer19, 48, 12);
                }
                return unit;
            // filterLabel: a search icon whose description says it applies the filter, not that it
            // searches.
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    MaterialIcon.icon(SearchKt.getSearch(Icons.Filled.INSTANCE), "Použít filtr", null, 0L, composer20, 48, 12);
                }
                return unit;
            // searchLabel: the text "search".
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    MaterialText.text("Hledat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                }
                return unit;
            // httpLabel: the literal text HTTP.
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    MaterialText.text("HTTP", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 131070);
                }
                return unit;
            // backLabel: an auto-mirrored back arrow, which flips in right-to-left layouts,
            // described as back.
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer23.getSkipping()) {
                    composer23.skipToGroupEnd();
                } else {
                    MaterialIcon.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět", null, 0L, composer23, 48, 12);
                }
                return unit;
            // errorCodeLabel: the literal text 500.
            case 23:
                Composer composer24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer24.getSkipping()) {
                    composer24.skipToGroupEnd();
                } else {
                    MaterialText.text("500", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 131070);
                }
                return unit;
            // deleteAllIcon: a delete-sweep icon described as delete all, built from paths below
            // rather than taken from the icon library.
            case 24:
                Composer composer25 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer25.getSkipping()) {
                    composer25.skipToGroupEnd();
                } else {
                    // The icon is built once and cached for later compositions
                    ImageVector imageVector = DeleteSweepCache.cachedIcon;
                    // Null means the vector has not been built yet. The build below fills the
                    // cache, so later calls skip straight to the icon call.
                    if (imageVector == null) {
                        // Named Filled.DeleteSweep. All four size values are 24, and every
                        // coordinate below stays within 0 to 24.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.DeleteSweep", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i = ImageVectorDefaults.defaultFillType;
                        // The whole icon is filled with one solid brush in the default colour.
                        SolidBrush solidBrush = new SolidBrush(BorderHelper.defaultColor);
                        IconPathBuilder pathBuilder = new IconPathBuilder(2);
                        // Bar from (15,16) right 4, down 2, then back 4: a 4 by 2 rectangle
                        // spanning x 15 to 19 and y 16 to 18.
                        pathBuilder.moveTo(15.0f, 16.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.close();
                        CommonUtils.configureVector(pathBuilder, 15.0f, 8.0f, 7.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(-7.0f);
                        pathBuilder.close();
                        // Another bar from (15,12) right 6 and down 2: a 6 by 2 rectangle spanning
                        // x 15 to 21 and y 12 to 14.
                        pathBuilder.moveTo(15.0f, 12.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(-6.0f);
                        pathBuilder.close();
                        // Body shape: from (3,18) a rounded corner to (5,20), across 6 to (11,20),
                        // rounded up to (13,18), straight up to (13,8), left to (3,8), then down
                        // 10 back to the start.
                        pathBuilder.moveTo(3.0f, 18.0f);
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.lineTo(13.0f, 8.0f);
                        pathBuilder.lineTo(3.0f, 8.0f);
                        pathBuilder.verticalLineToRelative(10.0f);
                        pathBuilder.close();
                        // Top piece: from (14,5) left to (11,5), diagonally to (10,4), then to
                        // (6,4), (5,5) and (2,5), then down 2 and right 12 to (14,7) before
                        // closing.
                        pathBuilder.moveTo(14.0f, 5.0f);
                        pathBuilder.horizontalLineToRelative(-3.0f);
                        pathBuilder.lineToRelative(-1.0f, -1.0f);
                        pathBuilder.lineTo(6.0f, 4.0f);
                        pathBuilder.lineTo(5.0f, 5.0f);
                        pathBuilder.lineTo(2.0f, 5.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(12.0f);
                        pathBuilder.close();
                        // All subpaths are added as one path, so they share the single fill.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidBrush);
                        imageVector = imageVectorBuilder.build();
                        // Stored before drawing, so the next composition reuses this vector
                        // instead of rebuilding it.
                        DeleteSweepCache.cachedIcon = imageVector;
                    }
                    MaterialIcon.icon(imageVector, "Smazat vše", null, 0L, composer25, 48, 12);
                }
                return unit;
            // conversationBackLabel: the back arrow, described as back to conversations.
            case 25:
                Composer composer26 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer26.getSkipping()) {
                    composer26.skipToGroupEnd();
                } else {
                    MaterialIcon.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět na konverzace", null, 0L, composer26, 48, 12);
                }
                return unit;
            // findReservationLabel: a prompt to find a reservation, event or account.
            case 26:
                Composer composer27 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer27.getSkipping()) {
                    composer27.skipToGroupEnd();
                } else {
                    MaterialText.text("Najít rezervaci, akci nebo účet", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 131070);
                }
                return unit;
            // mailBackLabel: the back arrow, described as back to mail.
            case 27:
                Composer composer28 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer28.getSkipping()) {
                    composer28.skipToGroupEnd();
                } else {
                    MaterialIcon.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět na poštu", null, 0L, composer28, 48, 12);
                }
                return unit;
            // unassignedMessagesLabel: the back arrow, described as back to unassigned messages.
            case 28:
                Composer composer29 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer29.getSkipping()) {
                    composer29.skipToGroupEnd();
                } else {
                    MaterialIcon.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Zpět na nepřiřazené zprávy", null, 0L, composer29, 48, 12);
                }
                return unit;
            // Reached by emergencyCodeLabel (index 29) and by any unlisted index: text prompting
            // for an emergency code, type or passenger.
            default:
                Composer composer30 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer30.getSkipping()) {
                    composer30.skipToGroupEnd();
                } else {
                    MaterialText.text("Nouzový kód, typ nebo cestující", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 131070);
                }
                return unit;
        }
    }
}
