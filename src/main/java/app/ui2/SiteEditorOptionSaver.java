/*
 * Applies a chosen site editor option. The option's value is written straight into valueState and
 * any previous error is cleared. An OrganizationUpdater is then built from the held states, the
 * application and the organization, and handed to W5.x_2.w with the scope and 3. Every state
 * object comes from the caller, so the updater receives the same objects the caller holds.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.OrganizationSiteEditorOptionDto;

public final class SiteEditorOptionSaver implements M5.a_2 {
    public final OrganizationSiteEditorOptionDto option;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 valueState;
    public final v0.V_2 errorState;
    public final v0.a0_2 stateHolder;
    public final v0.V_2 organizationState;
    public final M131Application application;
    public final OrganizationEntity organization;
    public final v0.V_2 nameState;
    public final v0.V_2 urlState;
    public final v0.V_2 busyState;
    public final v0.V_2 resultState;
    public final v0.V_2 doneState;

    /**
     * Parameter names do not match the fields they fill, and assignment goes by position; for
     * instance, filePath becomes errorState and nameState becomes stateHolder.
     */
    public SiteEditorOptionSaver(final OrganizationSiteEditorOptionDto option, final kotlinx.coroutines.CoroutineScope scope, final v0.V_2 textValue, final v0.V_2 filePath, final v0.a0_2 nameState, final v0.V_2 imageBitmap, final M131Application loadSettings, final OrganizationEntity videoUrlState, final v0.V_2 pageState, final v0.V_2 siteState, final v0.V_2 titleState, final v0.V_2 aboutText, final v0.V_2 installState) {
        this.option = option;
        this.scope = scope;
        this.valueState = textValue;
        this.errorState = filePath;
        this.stateHolder = nameState;
        this.organizationState = imageBitmap;
        this.application = loadSettings;
        this.organization = videoUrlState;
        this.nameState = pageState;
        this.urlState = siteState;
        this.busyState = titleState;
        this.resultState = aboutText;
        this.doneState = installState;
    }

    @Override
    public final Object a() {
        OrganizationUpdater updater;
        final String value = this.option.getValue();
        // Both updates happen before the updater exists, so valueState already carries the new
        // value when it is passed on.
        this.valueState.setValue(value);
        this.errorState.setValue(null);
        final kotlinx.coroutines.CoroutineScope obj = this.scope;
        final v0.a0_2 ints = this.stateHolder;
        final v0.V_2 nameState = this.organizationState;
        final M131Application application = this.application;
        final v0.V_2 nameState2 = this.nameState;
        final v0.V_2 urlState = this.urlState;
        final v0.V_2 busyState = this.busyState;
        final v0.V_2 resultState = this.resultState;
        final v0.V_2 doneState = this.doneState;
        final OrganizationEntity loadSettings = this.organization;
        // The argument order here differs from the field order: organization follows application,
        // and valueState sits between urlState and busyState.
        updater = new OrganizationUpdater(ints, nameState, application, loadSettings, nameState2, urlState, this.valueState, busyState, resultState, doneState);
        W5.x_2.w(obj, null, null, updater, 3);
        return y5.p_2.a;
    }
}
