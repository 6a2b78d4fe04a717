/*
 * Composes one of several organization screens for a stored application, organization and
 * modifier, with the screen chosen by a fixed variant. invoke casts its first argument to
 * Composer, requires the second to be an Integer, and dispatches on variant. Each branch builds a
 * change mask from the constant 1 with the Compose runtime's updateChangedFlags, calls one screen
 * function and returns Unit. Variants 0 to 2 use OrganizationReportScreensKt, 3 and 4 use
 * GovernanceSettingScreensKt, and 5 to 7 plus any other value use OrganizationScreensKt.
 */
package app.ui2;

import androidx.compose.runtime.Composer;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class ReportActionHandler implements Function2 {

    // Selects which organization screen is composed.
    public final int variant;

    public final M131Application application;

    public final OrganizationEntity organization;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * Only variant, application, organization and modifier are kept. Variant is the last
     * parameter.
     */
    public ReportActionHandler(M131Application m131Application, OrganizationEntity organizationEntity, androidx.compose.ui.Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.application = m131Application;
        this.organization = organizationEntity;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                OrganizationReportScreensKt.organizationDetailScreen(this.application, this.organization, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }

            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                OrganizationReportScreensKt.organizationSettingsScreen(this.application, this.organization, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }

            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                OrganizationReportScreensKt.showOrganizationPurchase(this.application, this.organization, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }

            case 3: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // IntegrationsPane is called without the modifier; it takes only application,
                // organization, composer and mask.
                GovernanceSettingScreensKt.IntegrationsPane(this.application, this.organization, composer, changed);
                return Unit.INSTANCE;
            }

            // Composes the same IntegrationsPane call as variant 3.
            case 4: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                GovernanceSettingScreensKt.IntegrationsPane(this.application, this.organization, composer, changed);
                return Unit.INSTANCE;
            }

            case 5: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                OrganizationScreensKt.PartnerPromotionSection(this.application, this.organization, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }

            case 6: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                OrganizationScreensKt.OrganizationPresentationSection(this.application, this.organization, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }

            case 7: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                OrganizationScreensKt.OrganizationProfileEditor(this.application, this.organization, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }

            // Values outside 0 to 7 fall back to OrganizationPresentationSection, matching variant
            // 6.
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                OrganizationScreensKt.OrganizationPresentationSection(this.application, this.organization, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
