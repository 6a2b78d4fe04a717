package app.ui.actions2;

/**
 * Picks the first tab. MANAGEMENT wins when stateS is true and state is non-null and passes
 * isBlank. Failing that, MY_ACTIVITY needs stateS, text and an opportunity string that passes the
 * same check. Every other case gives CATALOG.
 */
public final class DefaultTabProvider implements M5.a_2 {
    public final boolean stateS;

    public final String state;

    public final boolean text;

    public final String opportunity;

    public DefaultTabProvider(String state, String opportunity, boolean stateS, boolean text) {
        this.stateS = stateS;
        this.state = state;
        this.text = text;
        this.opportunity = opportunity;
    }

    @Override
    public Object a() {
        Object organization;
        if (this.stateS) {
            String value = this.state;
            if (value != null && !kotlin.text.StringsKt.isBlank(value)) {
                organization = VolunteerTab.MANAGEMENT;

            } else if (this.stateS && this.text) {
                String secondValue = this.opportunity;
                if (secondValue != null && !kotlin.text.StringsKt.isBlank(secondValue)) {
                    organization = VolunteerTab.MY_ACTIVITY;

                } else {
                    organization = VolunteerTab.CATALOG;

                }
            } else {
                organization = VolunteerTab.CATALOG;

            }
        } else {
            organization = VolunteerTab.CATALOG;

        }
        // The tab is wrapped in a state holder so later tab switches cause recomposition.
        return v0.b_2.w(organization);
    }
}
