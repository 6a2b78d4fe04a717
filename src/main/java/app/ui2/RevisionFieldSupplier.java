/*
 * Supplies one field of a FundraisingRevisionDto, chosen by kind, to v0.b_2.w. A null dto or a
 * null field never reaches w: text fields fall back to "", the campaign type to "donation" and the
 * goal amount to "50000.00".
 */
package app.ui2;

import cz.valrator.kontrola.data.FundraisingRevisionDto;

public final class RevisionFieldSupplier implements M5.a_2 {
    public final int kind;
    public final FundraisingRevisionDto dto;

    public RevisionFieldSupplier(FundraisingRevisionDto fundraisingRevisionDto, int i) {
        this.kind = i;
        this.dto = fundraisingRevisionDto;
    }

    @Override
    public final Object a() {
        String str;
        // str2 starts as "" so that a null dto leaves the empty default in place. A getter's
        // result may itself be null, which the check on each return turns back into "".
        String str2 = "";
        switch (this.kind) {
            case 0:
                FundraisingRevisionDto fundraisingRevisionDto = this.dto;
                if (fundraisingRevisionDto != null) {
                    str2 = fundraisingRevisionDto.getRewardTerms();
                }
                return v0.b_2.w(str2 == null ? "" : str2);
            case 1:
                FundraisingRevisionDto fundraisingRevisionDto2 = this.dto;
                if (fundraisingRevisionDto2 != null) {
                    str2 = fundraisingRevisionDto2.getCollectionAuthority();
                }
                return v0.b_2.w(str2 == null ? "" : str2);
            case 2:
                FundraisingRevisionDto fundraisingRevisionDto3 = this.dto;
                if (fundraisingRevisionDto3 != null) {
                    str2 = fundraisingRevisionDto3.getCollectionCertificateNumber();
                }
                return v0.b_2.w(str2 == null ? "" : str2);
            case 3:
                FundraisingRevisionDto fundraisingRevisionDto4 = this.dto;
                if (fundraisingRevisionDto4 != null) {
                    // Validity dates are passed on as the strings the dto holds, with no parsing
                    // or format check.
                    str2 = fundraisingRevisionDto4.getCollectionValidFrom();
                }
                return v0.b_2.w(str2 == null ? "" : str2);
            case 4:
                FundraisingRevisionDto fundraisingRevisionDto5 = this.dto;
                if (fundraisingRevisionDto5 != null) {
                    str2 = fundraisingRevisionDto5.getCollectionValidUntil();
                }
                return v0.b_2.w(str2 == null ? "" : str2);
            case 5:
                FundraisingRevisionDto fundraisingRevisionDto6 = this.dto;
                if (fundraisingRevisionDto6 != null) {
                    str2 = fundraisingRevisionDto6.getTitle();
                }
                return v0.b_2.w(str2 == null ? "" : str2);
            case 6:
                FundraisingRevisionDto fundraisingRevisionDto7 = this.dto;
                if (fundraisingRevisionDto7 != null) {
                    str2 = fundraisingRevisionDto7.getSummary();
                }
                return v0.b_2.w(str2 == null ? "" : str2);
            case 7:
                FundraisingRevisionDto fundraisingRevisionDto8 = this.dto;
                if (fundraisingRevisionDto8 != null) {
                    str2 = fundraisingRevisionDto8.getStory();
                }
                return v0.b_2.w(str2 == null ? "" : str2);
            case 8:
                FundraisingRevisionDto fundraisingRevisionDto9 = this.dto;
                if (fundraisingRevisionDto9 != null) {
                    str2 = fundraisingRevisionDto9.getPurpose();
                }
                return v0.b_2.w(str2 == null ? "" : str2);
            case 9:
                FundraisingRevisionDto fundraisingRevisionDto10 = this.dto;
                // The short-circuit covers both a missing dto and a null campaign type, so either
                // case gives "donation" rather than an empty string.
                if (fundraisingRevisionDto10 == null || (str = fundraisingRevisionDto10.getCampaignType()) == null) {
                    str = "donation";
                }
                return v0.b_2.w(str);
            case 10:
                FundraisingRevisionDto fundraisingRevisionDto11 = this.dto;
                // The goal amount defaults to the text "50000.00" when the dto or its amount is
                // null; the value stays a string, not a number.
                String goalAmount = fundraisingRevisionDto11 != null ? fundraisingRevisionDto11.getGoalAmount() : null;
                if (goalAmount == null) {
                    goalAmount = "50000.00";
                }
                return v0.b_2.w(goalAmount);
            default:
                // Kind 11 and every kind above it read reportDueAt.
                FundraisingRevisionDto fundraisingRevisionDto12 = this.dto;
                if (fundraisingRevisionDto12 != null) {
                    str2 = fundraisingRevisionDto12.getReportDueAt();
                }
                return v0.b_2.w(str2 == null ? "" : str2);
        }
    }
}
