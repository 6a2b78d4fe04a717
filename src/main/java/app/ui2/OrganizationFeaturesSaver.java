/*
 * Toggle callback for one of three organization features. It takes the new Boolean and builds the
 * feature map with featureFlags, placing the value in the first, second or third flag slot chosen
 * by classId. It then starts launchProfileLoad in saveScope, passing the application, the four
 * shared state holders and the success message. The state holders are shared with
 * AiSettingsScreens, so the order of updates there is set by that call.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.AIOrganizationDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import v0.StateHolder;

import java.util.Map;

public final class OrganizationFeaturesSaver implements Function1 {
    public final int classId;
    public final M131Application application;
    public final StateHolder dataState;
    public final StateHolder loadState;
    public final AIOrganizationDto organization;
    public final StateHolder resultState;
    public final CoroutineScope saveScope;
    public final StateHolder saveState;

    public OrganizationFeaturesSaver(AIOrganizationDto organization, CoroutineScope saveScope, M131Application application, StateHolder loadState, StateHolder dataState, StateHolder saveState, StateHolder resultState, int i) {
        this.classId = i;
        this.organization = organization;
        this.saveScope = saveScope;
        this.application = application;
        this.loadState = loadState;
        this.dataState = dataState;
        this.saveState = saveState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The last argument of featureFlags marks which flags keep their default value.
        Map features;
        switch (this.classId) {
            case 0:
                // The argument must be a Boolean; a null or another type throws before anything is
                // saved.
                boolean it = ((Boolean) obj).booleanValue();
                // 12 is binary 1100, 10 is 1010 and 6 is 0110. Each leaves a different one of bits
                // 1 to 3 clear, matching which flag argument carries the toggled value.
                features = AiSettingsScreens.featureFlags(this.organization, it, false, false, 12);
                AiSettingsScreens.launchProfileLoad(this.saveScope, this.application, this.loadState, this.dataState, this.saveState, this.resultState, "Funkce spolku byly uloženy.", features);
                return Unit.INSTANCE;
            case 1:
                boolean it2 = ((Boolean) obj).booleanValue();
                // Second slot takes the toggled value; the other two are passed false.
                features = AiSettingsScreens.featureFlags(this.organization, false, it2, false, 10);
                AiSettingsScreens.launchProfileLoad(this.saveScope, this.application, this.loadState, this.dataState, this.saveState, this.resultState, "Funkce spolku byly uloženy.", features);
                return Unit.INSTANCE;
            default:
                boolean it3 = ((Boolean) obj).booleanValue();
                // Third slot takes the toggled value; the other two are passed false.
                features = AiSettingsScreens.featureFlags(this.organization, false, false, it3, 6);
                AiSettingsScreens.launchProfileLoad(this.saveScope, this.application, this.loadState, this.dataState, this.saveState, this.resultState, "Funkce spolku byly uloženy.", features);
                return Unit.INSTANCE;
        }
    }
}
