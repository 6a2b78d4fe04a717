/*
 * Builds the starting editable state for one field of a Meta lead ad form. caseIndex selects the
 * field, and invoke wraps that field's current value in a new mutable state. A null dto or a null
 * field falls back to a default, so the form opens filled in for a new ad. Text fields default to
 * an empty string, while the daily budget, the target countries and both age bounds have their own
 * defaults.
 */
package app.ui2;

import cz.valrator.kontrola.data.MetaLeadAdDto;
import kotlin.jvm.functions.Function0;
import runtime.RuntimeHelpers;

public final class MetaLeadAdTextGetter implements Function0 {

    /**
     * Values 0 to 9 each pick one field; any other value, 10 included, selects the maximum age.
     */
    public final int caseIndex;

    public final MetaLeadAdDto dto;

    public MetaLeadAdTextGetter(MetaLeadAdDto metaLeadAdDto, int i) {
        this.caseIndex = i;
        this.dto = metaLeadAdDto;
    }

    /**
     * Each call creates a separate state object. Calling again gives a fresh state seeded from the
     * same dto, so the caller decides how long one is kept.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                MetaLeadAdDto metaLeadAdDto = this.dto;
                String primaryText = metaLeadAdDto == null ? null : metaLeadAdDto.getPrimaryText();
                if (primaryText == null) {
                    primaryText = "";
                }
                return RuntimeHelpers.mutableStateOf(primaryText);
            case 1:
                MetaLeadAdDto metaLeadAdDto2 = this.dto;
                String headline = metaLeadAdDto2 == null ? null : metaLeadAdDto2.getHeadline();
                if (headline == null) {
                    headline = "";
                }
                return RuntimeHelpers.mutableStateOf(headline);
            case 2:
                MetaLeadAdDto metaLeadAdDto3 = this.dto;
                String description = metaLeadAdDto3 == null ? null : metaLeadAdDto3.getDescription();
                if (description == null) {
                    description = "";
                }
                return RuntimeHelpers.mutableStateOf(description);
            case 3:
                MetaLeadAdDto metaLeadAdDto4 = this.dto;
                String dsaBeneficiary = metaLeadAdDto4 == null ? null : metaLeadAdDto4.getDsaBeneficiary();
                if (dsaBeneficiary == null) {
                    dsaBeneficiary = "";
                }
                return RuntimeHelpers.mutableStateOf(dsaBeneficiary);
            case 4:
                MetaLeadAdDto metaLeadAdDto5 = this.dto;
                String dsaPayor = metaLeadAdDto5 == null ? null : metaLeadAdDto5.getDsaPayor();
                if (dsaPayor == null) {
                    dsaPayor = "";
                }
                return RuntimeHelpers.mutableStateOf(dsaPayor);
            case 5:
                MetaLeadAdDto metaLeadAdDto6 = this.dto;
                String dailyBudgetCzk = metaLeadAdDto6 == null ? null : metaLeadAdDto6.getDailyBudgetCzk();
                if (dailyBudgetCzk == null) {
                    // A missing daily budget starts at "250.00" instead of blank.
                    dailyBudgetCzk = "250.00";
                }
                return RuntimeHelpers.mutableStateOf(dailyBudgetCzk);
            case 6:
                MetaLeadAdDto metaLeadAdDto7 = this.dto;
                String totalCapCzk = metaLeadAdDto7 == null ? null : metaLeadAdDto7.getTotalCapCzk();
                if (totalCapCzk == null) {
                    totalCapCzk = "";
                }
                return RuntimeHelpers.mutableStateOf(totalCapCzk);
            case 7:
                MetaLeadAdDto metaLeadAdDto8 = this.dto;
                String name = metaLeadAdDto8 == null ? null : metaLeadAdDto8.getName();
                if (name == null) {
                    name = "";
                }
                return RuntimeHelpers.mutableStateOf(name);
            case 8:
                MetaLeadAdDto metaLeadAdDto9 = this.dto;
                String targetCountries = metaLeadAdDto9 == null ? null : metaLeadAdDto9.getTargetCountries();
                if (targetCountries == null) {
                    // Target countries default to "CZ" rather than to an empty string.
                    targetCountries = "CZ";
                }
                return RuntimeHelpers.mutableStateOf(targetCountries);
            case 9:
                MetaLeadAdDto metaLeadAdDto10 = this.dto;
                // The age is wrapped by Integer.valueOf, so once a dto exists this value is not
                // null and becomes text, for example 21 becomes "21". The "18" fallback applies
                // only when the dto itself is null.
                Integer valueOf = metaLeadAdDto10 != null ? Integer.valueOf(metaLeadAdDto10.getAgeMin()) : null;
                String obj = valueOf != null ? valueOf.toString() : null;
                if (obj == null) {
                    obj = "18";
                }
                return RuntimeHelpers.mutableStateOf(obj);
            default:
                MetaLeadAdDto metaLeadAdDto11 = this.dto;
                // Same rule for the upper bound: "65" is used only when there is no dto.
                Integer valueOf2 = metaLeadAdDto11 != null ? Integer.valueOf(metaLeadAdDto11.getAgeMax()) : null;
                String obj2 = valueOf2 != null ? valueOf2.toString() : null;
                if (obj2 == null) {
                    obj2 = "65";
                }
                return RuntimeHelpers.mutableStateOf(obj2);
        }
    }
}
