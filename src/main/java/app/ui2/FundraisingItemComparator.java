/*
 * Orders lists in one of two ways. Kinds 0 to 3 sort fundraising revisions, bank profiles, reports
 * or campaigns by the FundraisingScreensKtKt.matchesChoice result for each element's id against a
 * stored choice and kind. Kind 4 sorts aspect ratios against a target: cropRectFor turns each
 * ratio into the largest rectangle of that shape that fits the target box. compare puts a
 * rectangle that covers the reference first, ranks covering ones by smaller area, and ranks the
 * rest by larger overlap.
 */
package app.ui2;

import android.graphics.RectF;
import android.util.Rational;

import cz.valrator.kontrola.data.FundraisingBankProfileDto;
import cz.valrator.kontrola.data.FundraisingCampaignDto;
import cz.valrator.kontrola.data.FundraisingReportDto;
import cz.valrator.kontrola.data.FundraisingReviewItemDto;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FundraisingItemComparator implements Comparator {
    public final int $classId;
    /**
     * A String passed to matchesChoice for kinds 0 to 3; the target Rational for kind 4.
     */
    public final Object $kind;
    /**
     * A String for kinds 0 to 3; for kind 4, the crop rectangle of the constructor's first ratio,
     * which every compared rectangle is measured against.
     */
    public final Object $choice;

    public FundraisingItemComparator(String str, String str2, int i) {
        $classId = i;
        this.$choice = str;
        this.$kind = str2;
    }

    public FundraisingItemComparator(Rational rational, Rational rational2) {
        $classId = 4;
        // Falls back to a 4:3 target aspect ratio
        this.$kind = rational2 == null ? new Rational(4, 3) : rational2;
        // Must follow the assignment of $kind, because cropRectFor reads the target from it.
        this.$choice = cropRectFor(rational);
    }

    /**
     * Multiplies the smaller width by the smaller height, as if both rectangles shared their
     * top-left corner: 4 by 2.25 against 3 by 3 gives 3 * 2.25 = 6.75.
     */
    public static float overlapArea(RectF rectF, RectF rectF2) {
        float width = rectF.width();
        float width2 = rectF2.width();
        if (width >= width2) {
            width = width2;
        }
        float height = rectF.height();
        float height2 = rectF2.height();
        return width * (height < height2 ? height : height2);
    }

    public RectF cropRectFor(Rational rational) {
        float numerator;
        float denominator;
        // Equal ratios return the whole target box. A wider ratio keeps the target's width and a
        // narrower one keeps its height: with target 4:3, 16:9 gives 4 by 9*4/16 = 2.25, and 1:1
        // gives 1*3/1 = 3 by 3.
        if (rational.floatValue() == ((Rational) this.$kind).floatValue()) {
            return new RectF(0.0f, 0.0f, ((Rational) this.$kind).getNumerator(), ((Rational) this.$kind).getDenominator());
        }
        if (rational.floatValue() > ((Rational) this.$kind).floatValue()) {
            numerator = ((Rational) this.$kind).getNumerator();
            denominator = (((float) rational.getDenominator()) * ((float) ((Rational) this.$kind).getNumerator())) / ((float) rational.getNumerator());
        } else {
            numerator = (((float) rational.getNumerator()) * ((float) ((Rational) this.$kind).getDenominator())) / ((float) rational.getDenominator());
            denominator = ((float) ((Rational) this.$kind).getDenominator());
        }
        return new RectF(0.0f, 0.0f, numerator, denominator);
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0:
                String[] strArr = {((FundraisingReviewItemDto) obj2).getRevisionId()};
                Object obj3 = this.$choice;
                Object obj4 = this.$kind;
                // The arguments are reversed, second element first, so the element with the
                // greater matchesChoice result sorts earlier; the four branches differ only in
                // element type, id getter and key string.
                return ComparisonsKt.compareValues(FundraisingScreensKtKt.matchesChoice((String) obj3, (String) obj4, "fundraising_revision", strArr), FundraisingScreensKtKt.matchesChoice((String) obj3, (String) obj4, "fundraising_revision", ((FundraisingReviewItemDto) obj).getRevisionId()));
            case 1:
                String[] strArr2 = {((FundraisingBankProfileDto) obj2).getId()};
                Object obj5 = this.$choice;
                Object obj6 = this.$kind;
                return ComparisonsKt.compareValues(FundraisingScreensKtKt.matchesChoice((String) obj5, (String) obj6, "fundraising_bank_profile", strArr2), FundraisingScreensKtKt.matchesChoice((String) obj5, (String) obj6, "fundraising_bank_profile", ((FundraisingBankProfileDto) obj).getId()));
            case 2:
                String[] strArr3 = {((FundraisingReportDto) obj2).getId()};
                Object obj7 = this.$choice;
                Object obj8 = this.$kind;
                return ComparisonsKt.compareValues(FundraisingScreensKtKt.matchesChoice((String) obj7, (String) obj8, "fundraising_report", strArr3), FundraisingScreensKtKt.matchesChoice((String) obj7, (String) obj8, "fundraising_report", ((FundraisingReportDto) obj).getId()));
            case 3:
                String[] strArr4 = {((FundraisingCampaignDto) obj2).getId()};
                Object obj9 = this.$choice;
                Object obj10 = this.$kind;
                return ComparisonsKt.compareValues(FundraisingScreensKtKt.matchesChoice((String) obj9, (String) obj10, "fundraising_publication", strArr4), FundraisingScreensKtKt.matchesChoice((String) obj9, (String) obj10, "fundraising_publication", ((FundraisingCampaignDto) obj).getId()));
            default:
                Rational rational = (Rational) obj;
                Rational rational2 = (Rational) obj2;
                if (rational.equals(rational2)) {
                    return 0;
                }
                RectF cropRectFor = cropRectFor(rational);
                RectF cropRectFor2 = cropRectFor(rational2);
                RectF rectF = (RectF) this.$choice;
                // A crop rectangle covers the reference when it is at least as wide and as tall,
                // and a covering ratio always sorts before a non-covering one.
                boolean z = cropRectFor.width() >= rectF.width() && cropRectFor.height() >= rectF.height();
                boolean z2 = cropRectFor2.width() >= rectF.width() && cropRectFor2.height() >= rectF.height();
                if (!z || !z2) {
                    if (z) {
                        return -1;
                    }
                    if (z2) {
                        return 1;
                    }
                    // When neither covers, the larger overlap with the reference sorts first,
                    // hence the minus sign.
                    return -((int) Math.signum(overlapArea(cropRectFor, rectF) - overlapArea(cropRectFor2, rectF)));
                }
                // When both cover, the smaller area sorts first, so the tightest covering ratio
                // comes first.
                return (int) Math.signum((cropRectFor.width() * cropRectFor.height()) - (cropRectFor2.width() * cropRectFor2.height()));
        }
    }
}
