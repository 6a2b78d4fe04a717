/*
 * Value holder pairing a YearMonth with its list of weeks, with equality, hash and text built from
 * both fields.
 */
package app.ui2;

import java.time.YearMonth;
import java.util.ArrayList;

public final class PublicCatalogCalendarMonth {
    public final YearMonth month;
    public final ArrayList weeks;

    public PublicCatalogCalendarMonth(YearMonth yearMonth, ArrayList arrayList) {
        this.month = yearMonth;
        this.weeks = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PublicCatalogCalendarMonth)) {
            return false;
        }
        PublicCatalogCalendarMonth publicCatalogCalendarMonth = (PublicCatalogCalendarMonth) obj;
        // Both fields must be non-null. The weeks compare element by element in order, so the same
        // weeks in another order make two months unequal.
        return this.month.equals(publicCatalogCalendarMonth.month) && this.weeks.equals(publicCatalogCalendarMonth.weeks);
    }

    @Override
    public final int hashCode() {
        return this.weeks.hashCode() + (this.month.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PublicCatalogCalendarMonth(month=" + this.month + ", weeks=" + this.weeks + ")";
    }
}
