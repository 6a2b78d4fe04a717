/*
 * Composable content with two modes, set by which constructor is used. Kind 0 draws an
 * ActionButton whose click handler is a remembered FormSubmitter over a Function4 and four
 * MutableStates. Kind 1 lays out a ComposeDropdown whose content is a remembered
 * ServiceListLazyContent. That content is built from a volunteer opportunity, its active ban, two
 * change callbacks and an action. In both modes, the remembered object is rebuilt only when an
 * input changed or nothing was remembered yet.
 */
package app.ui2;

import app.moderation.internal.ComposeDropdown;
import app.ui.ComposableLambdas;
import kotlin.Unit;
import cz.valrator.kontrola.data.VolunteerActiveBanDto;
import cz.valrator.kontrola.data.VolunteerOpportunityDto;
import functions.ActionCallback;
import functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import material.ActionButton;
import runtime.Composer;
import runtime.MutableState;

public final class RideFormContent implements Function2 {
    /**
     * Either 0 or 1. The fields subject through action hold different types per kind and are cast
     * back accordingly in invoke.
     */
    public final int kind;
    public final Object subject;
    public final Object primary;
    public final boolean busy;
    public final Object detail;
    public final boolean enabled;
    public final Object secondary;
    public final Object action;

    /**
     * Kind 1: the opportunity goes to subject, the two change callbacks to primary and secondary,
     * the ban to detail and the action callback to action.
     */
    public RideFormContent(ActionCallback onAction, Function1 onFirstChange, Function1 onSecondChange, VolunteerActiveBanDto activeBan, VolunteerOpportunityDto opportunity, boolean busy, boolean enabled) {
        this.kind = 1;
        this.subject = opportunity;
        this.primary = onFirstChange;
        this.busy = busy;
        this.detail = activeBan;
        this.enabled = enabled;
        this.secondary = onSecondChange;
        this.action = onAction;
    }

    /**
     * Kind 0: the Function4 goes to subject, and the four states go to primary, detail, secondary
     * and action in that order.
     */
    public RideFormContent(Function4 content, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, boolean busy, boolean enabled) {
        this.kind = 0;
        this.subject = content;
        this.primary = firstState;
        this.detail = secondState;
        this.secondary = thirdState;
        this.action = fourthState;
        this.busy = busy;
        this.enabled = enabled;
    }

    @Override  // functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        boolean fallback = false;
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        boolean enabledFlag = this.enabled;
        boolean busyFlag = this.busy;
        Object secondaryValue = this.secondary;
        Object detailValue = this.detail;
        Object primaryValue = this.primary;
        Object subjectValue = this.subject;
        Object actionValue = this.action;
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer)p1;
                // When the low two bits of p2 equal 2 and the composer can skip, the whole body is
                // skipped and nothing new is emitted.
                if((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-1224400529);
                    boolean changed = composer.changed(((Function4)subjectValue));
                    MutableState firstState = (MutableState)primaryValue;
                    // The non-short-circuit | runs every changed call on each pass. This keeps the
                    // values the composer records in a fixed order from one composition to the
                    // next.
                    boolean changedFirst = changed | composer.changed(firstState);
                    MutableState secondState = (MutableState)detailValue;
                    boolean changedSecond = changedFirst | composer.changed(secondState);
                    MutableState thirdState = (MutableState)secondaryValue;
                    boolean anyChanged = changedSecond | composer.changed(thirdState) | composer.changed(((MutableState)actionValue));
                    Object remembered = composer.rememberedValue();
                    // empty marks a slot with nothing remembered, so the first composition always
                    // builds the submitter.
                    if(anyChanged || remembered == empty) {
                        Function4 content = (Function4)subjectValue;
                        MutableState fourthState = (MutableState)actionValue;
                        FormSubmitter submitter = new FormSubmitter((M5.g_2) (Object) content, firstState, secondState, thirdState, fourthState, 2);
                        composer.updateRememberedValue(submitter);
                        remembered = submitter;
                    }
                    ActionCallback onClick = (ActionCallback)remembered;
                    // Closes the group opened by startReplaceGroup; the two calls must stay
                    // paired.
                    composer.end(false);
                    // The button is only enabled while not busy and the form allows it.
                    ActionButton.render(onClick, null, !busyFlag && enabledFlag ? true : fallback, null, null, null, null, null, ComposableLambdas.rememberLambda(1039238144, new ActionButtonContent3(busyFlag, 14), composer), composer, 805306368, 506);
                }
                return unit;
            }
            default: {
                Composer composer = (Composer)p1;
                if((((Number)p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Object alignment = Arrangement.INSTANCE.getStart();
                    Object arrangement = layout.SpacedArrangementKt.SpacedArrangement(12);
                    composer.startReplaceGroup(-1224400529);
                    VolunteerOpportunityDto opportunity = (VolunteerOpportunityDto)subjectValue;
                    boolean changed = composer.changedInstance(opportunity) | composer.changed(((Function1)primaryValue));
                    // changedBoolean also records busy and enabled, so toggling either one
                    // rebuilds the list content.
                    boolean changedBan = composer.changedBoolean(busyFlag) | changed | composer.changed(((VolunteerActiveBanDto)detailValue));
                    boolean anyChanged = composer.changedBoolean(enabledFlag) | changedBan | composer.changed(((Function1)secondaryValue)) | composer.changed(((ActionCallback)actionValue));
                    Object remembered = composer.rememberedValue();
                    if(anyChanged || remembered == empty) {
                        Function1 onFirstChange = (Function1)primaryValue;
                        boolean enabledNow = this.enabled;
                        boolean busyNow = this.busy;
                        VolunteerActiveBanDto activeBan = (VolunteerActiveBanDto)detailValue;
                        Function1 onSecondChange = (Function1)secondaryValue;
                        ActionCallback onAction = (ActionCallback)actionValue;
                        // The fourth argument is busy || !enabled. It is false only when busy is
                        // false and enabled is true, and true in every other case.
                        ServiceListLazyContent listContent = new ServiceListLazyContent(1, busyNow, onFirstChange, busyNow || !enabledNow, (kotlin.jvm.functions.Function0) onAction, opportunity, activeBan, onSecondChange);
                        composer.updateRememberedValue(listContent);
                        remembered = listContent;
                    }
                    Function1 content = (Function1)remembered;
                    // Ends the replace group before rendering, mirroring the kind 0 branch.
                    composer.end(false);
                    ComposeDropdown.render(null, null, null, arrangement, null, null, false, null, content, composer, 24576, 495);
                }
                return unit;
            }
        }
    }
}
