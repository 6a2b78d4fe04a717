/*
 * Produces the initial Compose state for a lead ad's date field: kind 0 wraps the ad's start date
 * in mutableStateOf, and any other kind wraps its end date.
 */
package app.ui2;

import androidx.compose.runtime.ComposeRuntime;

import cz.valrator.kontrola.data.MetaLeadAdDto;

import kotlin.jvm.functions.Function0;

public final class LeadAdDateProvider implements Function0 {
    public final int $classId;
    public final String $fallbackDate;
    public final MetaLeadAdDto $leadAd;

    public LeadAdDateProvider(MetaLeadAdDto metaLeadAdDto, String str, int i) {
        this.$classId = i;
        this.$leadAd = metaLeadAdDto;
        this.$fallbackDate = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String startsAt;
        String endsAt;
        switch (this.$classId) {
            case 0:
                MetaLeadAdDto metaLeadAdDto = this.$leadAd;
                // Falls back to $fallbackDate both when no ad is given and when the ad has no such
                // date, so the state starts null only if $fallbackDate is null.
                if (metaLeadAdDto == null || (startsAt = metaLeadAdDto.getStartsAt()) == null) {
                    startsAt = this.$fallbackDate;
                }
                return ComposeRuntime.mutableStateOf(startsAt);
            default:
                MetaLeadAdDto metaLeadAdDto2 = this.$leadAd;
                if (metaLeadAdDto2 == null || (endsAt = metaLeadAdDto2.getEndsAt()) == null) {
                    endsAt = this.$fallbackDate;
                }
                return ComposeRuntime.mutableStateOf(endsAt);
        }
    }
}
