/*
 * Zero-argument callback whose variant picks one of eight updates on the same five captured
 * states: switching an auth mode, clearing and tagging form fields, stepping a public catalog to
 * its previous or next page, reloading the first page, or appending an empty entry to a list. The
 * states hold different types per variant (an AuthMode, a String, a catalog response or a List),
 * so each variant must be built with states of the matching types.
 */
package app.ui2;

import cz.valrator.kontrola.data.PublicCatalogResponseDto;

import java.util.List;

public final class CatalogActions implements M5.a_2 {
    public final int variant;
    public final v0.V_2 $filters$delegate;
    public final v0.V_2 $loading$delegate;
    public final v0.V_2 $page$delegate;
    public final v0.V_2 $query$delegate;
    public final v0.V_2 $sort$delegate;

    /**
     * The state arguments after the variant land in filters, query, sort, page and loading in that
     * order, so swapping two of them changes which state each case touches.
     */
    public CatalogActions(int i, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5) {
        this.variant = i;
        this.$filters$delegate = mutableState;
        this.$query$delegate = mutableState2;
        this.$sort$delegate = mutableState3;
        this.$page$delegate = mutableState4;
        this.$loading$delegate = mutableState5;
    }

    @Override
    public final Object a() {
        v0.V_2 mutableState = this.$page$delegate;
        v0.V_2 mutableState2 = this.$sort$delegate;
        v0.V_2 mutableState3 = this.$loading$delegate;
        v0.V_2 mutableState4 = this.$query$delegate;
        v0.V_2 mutableState5 = this.$filters$delegate;
        kotlin.Unit unit = y5.p_2.a;
        switch (this.variant) {
            case 0:
                AiSettingsScreens.resetFormState(mutableState5, mutableState4, mutableState2, mutableState, mutableState3, AuthMode.RESET_REQUEST);
                return unit;
            case 1:
                AuthMode authMode = (AuthMode) mutableState5.getValue();
                AuthMode authMode2 = AuthMode.REGISTER;
                // Toggles the mode: REGISTER becomes LOGIN, and LOGIN or RESET_REQUEST becomes
                // REGISTER.
                AiSettingsScreens.resetFormState(mutableState5, mutableState4, mutableState2, mutableState, mutableState3, authMode == authMode2 ? AuthMode.LOGIN : authMode2);
                return unit;
            case 2:
                mutableState5.setValue(null);
                mutableState4.setValue(null);
                mutableState2.setValue(null);
                mutableState.setValue(null);
                mutableState3.setValue("creative-studio");
                return unit;
            case 3:
                // The current filters text is copied into query before filters is overwritten with
                // "fundraising", so this step must stay first.
                mutableState4.setValue((String) mutableState5.getValue());
                mutableState2.setValue(null);
                mutableState.setValue(null);
                MainScreenContent2.setBooleanValue(mutableState3, false);
                mutableState5.setValue("fundraising");
                return unit;
            case 4:
                // reading the static field forces class initialization
                int i = RideScreens.CLASS_INIT;
                Number previousPage = ((PublicCatalogResponseDto) mutableState5.getValue()).getPreviousPage();
                // A null previous page means there is nothing to go back to, and the call then
                // does nothing.
                if (previousPage != null) {
                    RideScreens.validateDates(mutableState4, mutableState2, mutableState, mutableState3, previousPage.intValue());
                }
                return unit;
            case 5:
                int i2 = RideScreens.CLASS_INIT;
                Number nextPage = ((PublicCatalogResponseDto) mutableState5.getValue()).getNextPage();
                if (nextPage != null) {
                    RideScreens.validateDates(mutableState4, mutableState2, mutableState, mutableState3, nextPage.intValue());
                }
                return unit;
            case 6:
                // Reloads page 1; loading is set to false only when validateDates reports true.
                if (RideScreens.validateDates(mutableState5, mutableState4, mutableState2, mutableState, 1)) {
                    mutableState3.setValue(Boolean.FALSE);
                }
                return unit;
            default:
                // Builds a new list with an extra empty string rather than changing the old list
                // in place, then clears the other four states.
                mutableState5.setValue(kotlin.collections.CollectionsKt.plus((List) mutableState5.getValue(), ""));
                PreviewMapper.clearState(mutableState4, mutableState2, mutableState, mutableState3);
                return unit;
        }
    }
}
