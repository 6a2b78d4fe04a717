/*
 * Renders one of several small pieces of Compose UI, mostly a single action button, from one
 * reusable function object. Each constructor sets a branch number and packs its captured scope,
 * services, values and states into the same ten untyped fields, each in its own order. invoke
 * receives the composer and change flags, switches on the branch, and casts the fields back. The
 * remember-based arms cache an action callback keyed on the inputs that arm tracks, then pass it
 * to a button or dropdown. Case 3 instead lays out a scaffold from remembered composable lambdas.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import app.moderation.internal.ComposeDropdown;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.ComposableLambdas;
import kotlin.Unit;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.CapacityQueueEntry;
import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.FundraisingCampaignDto;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.StudioPrintDocumentDto;
import cz.valrator.kontrola.data.TicketPackageCreateRequest;
import functions.ActionCallback;
import functions.CoroutineFunction2;
import functions.Function1;
import androidx.compose.foundation.layout.Arrangement;
import material.ActionButton;
import material.ColorScheme;
import material.LocalColors;
import material.Scaffold;
import kotlin.text.StringsKt;

import java.util.ArrayList;

/**
 * Implements the two-argument function interface so a Compose host can call invoke with a composer
 * and change flags. All fields are final, so one instance can be invoked again on every
 * recomposition with the same captures.
 */
public final class ScreenContentLambda2 implements CoroutineFunction2 {
    /**
     * Selects the switch arm in invoke. Each constructor fixes it, except the first, which takes
     * it as a parameter. Any value without its own case, 9 included, falls to the default arm, and
     * that arm expects the field layout of the list constructor.
     */
    public final int branchIndex;
    /**
     * The value fields are untyped slots that each constructor fills in its own order, and the
     * matching arm casts them back. Moving an assignment in a constructor without changing its arm
     * makes that cast fail when the content is composed.
     */
    public final Object stateHolder;
    public final Object sourceArg;
    public final Object valueArg;
    /**
     * stateOne through stateThree are typed as MutableState, so every arm can hand them to
     * composer.changed or to its action without a cast. Case 6 is the exception and casts them to
     * another state type.
     */
    public final androidx.compose.runtime.MutableState stateOne;
    public final androidx.compose.runtime.MutableState stateTwo;
    public final androidx.compose.runtime.MutableState stateThree;
    /**
     * Declared as Object because branch 2 stores a MileageTariffSelector here rather than a state.
     */
    public final Object stateFour;
    public final Object dataArg;
    public final Object extraArg;

    /**
     * Generic constructor for captures made of a scope, two values and six states. It is the only
     * constructor that can produce branch 6 or 7. Case 7 reads source as the application and value
     * as a string. Case 6 reads them as a CreativeStudioRepository and a StudioPrintDocumentDto.
     */
    public ScreenContentLambda2(int n, kotlinx.coroutines.CoroutineScope scope, Object source, Object value, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6) {
        this.branchIndex = n;
        this.stateHolder = scope;
        this.sourceArg = source;
        this.valueArg = value;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
        this.stateFour = mutableState4;
        this.dataArg = mutableState5;
        this.extraArg = mutableState6;
    }
    
    /**
     * Builds branch 9, which the default arm handles. The list goes to extraArg, and the eight
     * states fill the other slots in parameter order. The default arm passes the list first and
     * then the eight states in that same order to ScreenContentLambda14.
     */
    public ScreenContentLambda2(final androidx.compose.runtime.snapshots.SnapshotStateList list, final androidx.compose.runtime.MutableState state1, final androidx.compose.runtime.MutableState state2, final androidx.compose.runtime.MutableState state3, final androidx.compose.runtime.MutableState state4, final androidx.compose.runtime.MutableState state5, final androidx.compose.runtime.MutableState state6, final androidx.compose.runtime.MutableState state7, final androidx.compose.runtime.MutableState state8) {
        this.branchIndex = 9;
        this.stateOne = state1;
        this.stateTwo = state2;
        this.stateThree = state3;
        this.stateFour = state4;
        this.stateHolder = state5;
        this.sourceArg = state6;
        this.valueArg = state7;
        this.dataArg = state8;
        this.extraArg = list;
    }
    
    /**
     * Builds branch 8. The map lands in valueArg, the list in sourceArg, the int state in dataArg
     * and the request in extraArg. Case 8 passes them to WizardAction as map, callback, request,
     * list, then the states.
     */
    public ScreenContentLambda2(final androidx.compose.runtime.snapshots.SnapshotStateMap listHolder, final Function1 callback, final TicketPackageCreateRequest ticketPackageCreateRequest, final ArrayList list, final androidx.compose.runtime.MutableState state1, final androidx.compose.runtime.MutableState state2, final androidx.compose.runtime.MutableState mutableState, final androidx.compose.runtime.MutableState state4, final androidx.compose.runtime.MutableIntState intState) {
        this.branchIndex = 8;
        this.stateHolder = callback;
        this.stateOne = state1;
        this.sourceArg = list;
        this.valueArg = listHolder;
        this.dataArg = intState;
        this.stateTwo = state2;
        this.extraArg = ticketPackageCreateRequest;
        this.stateThree = mutableState;
        this.stateFour = state4;
    }
    
    /**
     * Builds branch 2. Case 2 reassembles exactly this parameter order when it builds
     * WizardAction, so a change here must be mirrored in that call.
     */
    public ScreenContentLambda2(final Function1 function1, final CoroutineFunction2 function2, final kotlinx.coroutines.CoroutineScope scope, final androidx.compose.foundation.lazy.LazyListState errorSink, final MileageTariffSelector mileageTariffSelector, final FareWorkspace fareWorkspace, final androidx.compose.runtime.MutableState mutableState, final androidx.compose.runtime.MutableState mutableState2, final androidx.compose.runtime.MutableState mutableState3) {
        this.branchIndex = 2;
        this.stateFour = mileageTariffSelector;
        this.stateHolder = scope;
        this.sourceArg = errorSink;
        this.valueArg = function2;
        this.dataArg = fareWorkspace;
        this.extraArg = function1;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
    }
    
    /**
     * Builds branch 1. The context, uri and repository sit in sourceArg, valueArg and dataArg.
     * Case 1 passes the first state parameter last to WizardAction, after the other four states.
     */
    public ScreenContentLambda2(final kotlinx.coroutines.CoroutineScope scope, final Context context, final Uri uri, final CreativeStudioRepository creativeStudioRepository, final androidx.compose.runtime.MutableState mutableState, final androidx.compose.runtime.MutableState mutableState2, final androidx.compose.runtime.MutableState mutableState3, final androidx.compose.runtime.MutableState mutableState4, final androidx.compose.runtime.MutableState mutableState5) {
        this.branchIndex = 1;
        this.stateHolder = scope;
        this.sourceArg = context;
        this.valueArg = uri;
        this.dataArg = creativeStudioRepository;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
        this.stateFour = mutableState4;
        this.extraArg = mutableState5;
    }
    
    /**
     * Builds branch 0. The queue entry goes to extraArg while the two strings fill valueArg and
     * dataArg. Case 0 restores this parameter order when it builds WizardAction.
     */
    public ScreenContentLambda2(final kotlinx.coroutines.CoroutineScope scope, final M131Application application, final CapacityQueueEntry capacityQueueEntry, final String s, final String s2, final androidx.compose.runtime.MutableState state1, final androidx.compose.runtime.MutableState state2, final androidx.compose.runtime.MutableState mutableState, final androidx.compose.runtime.MutableState mutableState2) {
        this.branchIndex = 0;
        this.stateOne = state1;
        this.stateHolder = scope;
        this.sourceArg = application;
        this.valueArg = s;
        this.dataArg = s2;
        this.extraArg = capacityQueueEntry;
        this.stateTwo = state2;
        this.stateThree = mutableState;
        this.stateFour = mutableState2;
    }
    
    /**
     * Builds branch 4. The invitation target sits in valueArg and the organization in dataArg.
     * Case 4 reads the target's email to decide whether the button is enabled.
     */
    public ScreenContentLambda2(final kotlinx.coroutines.CoroutineScope scope, final M131Application application, final OrganizationEntity organizationEntity, final InvitationSendTarget invitationSendTarget, final androidx.compose.runtime.MutableState state1, final androidx.compose.runtime.MutableState state2, final androidx.compose.runtime.MutableState mutableState, final androidx.compose.runtime.MutableState mutableState2, final androidx.compose.runtime.MutableState mutableState3) {
        this.branchIndex = 4;
        this.valueArg = invitationSendTarget;
        this.stateHolder = scope;
        this.sourceArg = application;
        this.dataArg = organizationEntity;
        this.stateOne = state1;
        this.stateTwo = state2;
        this.stateThree = mutableState;
        this.stateFour = mutableState2;
        this.extraArg = mutableState3;
    }
    
    /**
     * Builds branch 5. The int state goes last, into extraArg. Case 5 hands the captures to
     * OplAdminActions after a leading tag of 1, with the application passed at the end.
     */
    public ScreenContentLambda2(final kotlinx.coroutines.CoroutineScope scope, final M131Application application, final androidx.compose.runtime.MutableState state1, final androidx.compose.runtime.MutableState state2, final androidx.compose.runtime.MutableState mutableState, final androidx.compose.runtime.MutableState mutableState2, final androidx.compose.runtime.MutableState mutableState3, final androidx.compose.runtime.MutableState mutableState4, final androidx.compose.runtime.MutableIntState intState) {
        this.branchIndex = 5;
        this.stateHolder = scope;
        this.sourceArg = application;
        this.stateOne = state1;
        this.stateTwo = state2;
        this.stateThree = mutableState;
        this.stateFour = mutableState2;
        this.valueArg = mutableState3;
        this.dataArg = mutableState4;
        this.extraArg = intState;
    }
    
    /**
     * In branch 3, the back callback sits in extraArg and the campaign sits in dataArg. Case 3
     * reads them back in those positions.
     */
    public ScreenContentLambda2(final FundraisingCampaignDto fundraisingCampaignDto, final kotlin.jvm.functions.Function0 callback, final androidx.compose.runtime.MutableState state1, final kotlinx.coroutines.CoroutineScope scope, final M131Application application, final String s, final androidx.compose.runtime.MutableState state2, final androidx.compose.runtime.MutableState state3, final androidx.compose.runtime.MutableState mutableState) {
        // The scope and application take stateHolder and sourceArg, as in branches 0, 4 and 5. The
        // string goes to valueArg, which case 3 passes on to the body lambda.
        this.branchIndex = 3;
        this.dataArg = fundraisingCampaignDto;
        this.extraArg = callback;
        this.stateOne = state1;
        this.stateHolder = scope;
        this.sourceArg = application;
        this.valueArg = s;
        this.stateTwo = state2;
        this.stateThree = state3;
        this.stateFour = mutableState;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.State thirdState = this.stateThree;
        final androidx.compose.runtime.MutableState firstState = this.stateOne;
        final androidx.compose.runtime.MutableState secondState = this.stateTwo;
        // The sentinel that rememberedValue returns for a slot never written. Each arm compares
        // against it to detect the first composition.
        final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        final Unit unit = Unit.INSTANCE;
        final Object extra = this.extraArg;
        final Object value = this.valueArg;
        final Object fourth = this.stateFour;
        final Object source = this.sourceArg;
        final Object dataArg = this.dataArg;
        final Object stateHolder = this.stateHolder;
        // branchIndex tells which constructor filled the fields and therefore which content to render
        switch (this.branchIndex) {
            // Branch 9: a dropdown whose content lambda is built from the snapshot list and all
            // eight states.
            default: {
                final runtime.Composer composer = (runtime.Composer)o;
                // Skips the body when the low two flag bits equal 2 and the composer allows
                // skipping. For example, flags 2 give 2 & 3 = 2, so the previous output is kept.
                // Flags 3 give 3, so the body runs.
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    final androidx.compose.foundation.layout.Arrangement.Horizontal defaultArrangement = Arrangement.INSTANCE.getStart();
                    // Items in the dropdown are spaced 10 apart. This spacing object is the one
                    // passed to render.
                    final Object spacing = layout.SpacedArrangementKt.SpacedArrangement(10);
                    // Every arm uses this same group key and opens the group only around its
                    // remember block. Each closes it with end(false) right after, so the slot
                    // table stays balanced across branches.
                    composer.startReplaceGroup(-1224400529);
                    // The checks use | rather than ||, so each changed call still runs and stores
                    // its current value in the slot table. Short-circuiting would leave later
                    // slots unrecorded and shift the comparison on the next recomposition.
                    final boolean statesChanged = composer.changed(firstState) | composer.changed(secondState);
                    final boolean changed = composer.changed(thirdState) | statesChanged | composer.changed((androidx.compose.runtime.MutableState)fourth)
                            | composer.changed((androidx.compose.runtime.MutableState)stateHolder) | composer.changed((androidx.compose.runtime.MutableState)source)
                            | composer.changed((androidx.compose.runtime.MutableState)value) | composer.changed((androidx.compose.runtime.MutableState)dataArg)
                            | composer.changed((androidx.compose.runtime.snapshots.SnapshotStateList)extra);
                    Object remembered = composer.rememberedValue();
                    // The callback is rebuilt only on first composition or when a tracked input
                    // changed. Otherwise the cached instance is reused, so the dropdown sees the
                    // same content object.
                    if (changed || remembered == empty) {
                        remembered = new ScreenContentLambda14((androidx.compose.runtime.snapshots.SnapshotStateList)extra, firstState, secondState, this.stateThree, (androidx.compose.runtime.MutableState)fourth, (androidx.compose.runtime.MutableState)stateHolder, (androidx.compose.runtime.MutableState)source, (androidx.compose.runtime.MutableState)value, (androidx.compose.runtime.MutableState)dataArg);
                        composer.updateRememberedValue(remembered);
                    }
                    final Function1 content = (Function1)remembered;
                    composer.end(false);
                    ComposeDropdown.render(null, null, null, spacing, null, null, false, null, content, composer, 24576, 495);
                }
                return unit;
            }
            // Branch 8: a button whose action is a WizardAction over the map, list, request,
            // callback and states.
            case 8: {
                final runtime.Composer composer = (runtime.Composer)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    composer.startReplaceGroup(-1224400529);
                    final boolean callbackChanged = composer.changed((Function1)stateHolder);
                    final boolean changed = callbackChanged | composer.changed(firstState);
                    final ArrayList list = (ArrayList)source;
                    // changedInstance compares the list by reference, while changed compares by
                    // equals. A list mutated in place without replacing it therefore does not
                    // rebuild the callback through this check.
                    final boolean changed2 = changed | composer.changedInstance(list);
                    final androidx.compose.runtime.snapshots.SnapshotStateMap listHolder = (androidx.compose.runtime.snapshots.SnapshotStateMap)value;
                    final boolean changed3 = changed2 | composer.changed(listHolder) | composer.changed((androidx.compose.runtime.MutableIntState)dataArg);
                    final boolean changed4 = changed3 | composer.changed(secondState) | composer.changedInstance((TicketPackageCreateRequest)extra);
                    final boolean changed5 = changed4 | composer.changed(thirdState);
                    Object remembered = composer.rememberedValue();
                    if (changed5 || remembered == empty) {
                        remembered = new WizardAction(listHolder, (kotlin.jvm.functions.Function1)stateHolder, (TicketPackageCreateRequest)extra, list, (androidx.compose.runtime.MutableState)fourth, firstState, secondState, this.stateThree, (androidx.compose.runtime.MutableIntState)dataArg);
                        composer.updateRememberedValue(remembered);
                    }
                    final kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0)remembered;
                    composer.end(false);
                    // Passes false in the enabled position together with mask 510, whereas arms
                    // that compute an enabled flag pass mask 506.
                    ActionButton.button(actionCallback, null, false, null, null, null, null, null, CatalogFieldKeys.catalogKey16, composer, 805306368, 510);
                }
                return unit;
            }
            // Branch 7: a button over a WizardAction built from the scope, application, a string
            // and six states.
            case 7: {
                final runtime.Composer composer = (runtime.Composer)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    composer.startReplaceGroup(-1224400529);
                    final boolean scopeChanged = composer.changedInstance((kotlinx.coroutines.CoroutineScope)stateHolder);
                    final M131Application application = (M131Application)source;
                    final boolean changed = scopeChanged | composer.changedInstance(application);
                    final String s = (String)value;
                    final boolean changed2 = changed | composer.changed(s);
                    Object remembered = composer.rememberedValue();
                    if (changed2 || remembered == empty) {
                        // The key tracks only the scope, application and string. The states are
                        // MutableState objects passed by reference, so the action reads their
                        // current values when it runs.
                        remembered = new WizardAction((kotlinx.coroutines.CoroutineScope)stateHolder, application, s, firstState, secondState, this.stateThree, (androidx.compose.runtime.MutableState)fourth, (androidx.compose.runtime.MutableState)dataArg, (androidx.compose.runtime.MutableState)extra);
                        composer.updateRememberedValue(remembered);
                    }
                    final kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0)remembered;
                    composer.end(false);
                    // Enabled only when the second state is false and the third state's trimmed
                    // text has at least 5 characters. For example, "  abcd  " trims to "abcd",
                    // length 4, so the button is disabled. "abcde" is enabled.
                    ActionButton.button(actionCallback, null,
                            !(Boolean)secondState.getValue() && StringsKt.trim((String)thirdState.getValue()).toString().length() >= 5,
                            null, null, null, null, null, GalleryFields.galleryFieldAK, composer, 805306368, 506);
                }
                return unit;
            }
            // Branch 6: a button that starts a PrintStudioTask for the print document.
            case 6: {
                final runtime.Composer composer = (runtime.Composer)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Enabled state is read before the remember group, so a change in the second
                    // state recomposes the button even when the callback is reused.
                    final boolean enabled = !PrintExportActions.isBusy(secondState);
                    composer.startReplaceGroup(-1224400529);
                    final boolean changed = composer.changedInstance((kotlinx.coroutines.CoroutineScope)stateHolder) | composer.changedInstance((CreativeStudioRepository)source);
                    final StudioPrintDocumentDto studioPrintDocumentDto = (StudioPrintDocumentDto)value;
                    final boolean changed2 = changed | composer.changedInstance(studioPrintDocumentDto);
                    final boolean changed3 = composer.changed(firstState) | changed2;
                    Object remembered = composer.rememberedValue();
                    if (changed3 || remembered == empty) {
                        // This arm casts its states to app.state.MutableState before passing them
                        // to PrintStudioTask. The argument order differs from the field order:
                        // third state first, first state second to last.
                        remembered = new PrintStudioTask((kotlinx.coroutines.CoroutineScope)stateHolder, (app.state.MutableState)this.stateThree, (app.state.MutableState)secondState, (app.state.MutableState)fourth, (CreativeStudioRepository)source, studioPrintDocumentDto, (app.state.MutableState)dataArg, (app.state.MutableState)firstState, (app.state.MutableState)extra);
                        composer.updateRememberedValue(remembered);
                    }
                    final kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0)remembered;
                    composer.end(false);
                    ActionButton.button(actionCallback, null, enabled, null, null, null, null, null, FieldSpecTableA.fieldSpecQ, composer, 805306368, 506);
                }
                return unit;
            }
            // Branch 5: a colored button whose action is OplAdminActions with tag 1.
            case 5: {
                final runtime.Composer composer = (runtime.Composer)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    composer.startReplaceGroup(-1224400529);
                    final boolean scopeChanged = composer.changedInstance((kotlinx.coroutines.CoroutineScope)stateHolder);
                    final M131Application application = (M131Application)source;
                    final boolean changed = scopeChanged | composer.changedInstance(application);
                    Object remembered = composer.rememberedValue();
                    // Rebuilt only when the scope or application instance changes. The states are
                    // passed by reference and are not part of the key.
                    if (changed || remembered == empty) {
                        remembered = new OplAdminActions(1, firstState, (kotlinx.coroutines.CoroutineScope)stateHolder, secondState, this.stateThree, (androidx.compose.runtime.MutableState)fourth, (androidx.compose.runtime.MutableState)value, (androidx.compose.runtime.MutableState)dataArg, (androidx.compose.runtime.MutableIntState)extra, application);
                        composer.updateRememberedValue(remembered);
                    }
                    final kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0)remembered;
                    composer.end(false);
                    // The button is disabled while the second state holds true.
                    final boolean enabled = !(Boolean)secondState.getValue();
                    final androidx.compose.foundation.layout.PaddingValues defaultPadding = s0.B_2.a;
                    final androidx.compose.runtime.CompositionLocal colorsLocal = LocalColors.local;
                    // Container and content colors are read from the LocalColors composition local
                    // on each composition, so a theme change restyles the button without
                    // rebuilding the callback.
                    ActionButton.button(actionCallback, null, enabled, null, s0.B_2.e(((ColorScheme)composer.consume(colorsLocal)).getContainerColor(), ((ColorScheme)composer.consume(colorsLocal)).getContentColor(), composer, 12),
                            null, null, null, ScreenLambdas.buttonContent, composer, 805306368, 490);
                }
                return unit;
            }
            // Branch 4: a button that sends an invitation through a WizardAction built from the
            // organization and target.
            case 4: {
                final runtime.Composer composer = (runtime.Composer)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    final InvitationSendTarget invitationSendTarget = (InvitationSendTarget)value;
                    // Enabled only when the target's email is not blank. An empty string or "   "
                    // disables the button.
                    final boolean enabled = !StringsKt.isBlank(invitationSendTarget.getEmail());
                    composer.startReplaceGroup(-1224400529);
                    final boolean scopeChanged = composer.changedInstance((kotlinx.coroutines.CoroutineScope)stateHolder);
                    final M131Application application = (M131Application)source;
                    // The organization and target are compared with changed, that is by equals,
                    // while the scope and application are compared by reference.
                    final boolean changed = scopeChanged | composer.changedInstance(application) | composer.changed((OrganizationEntity)dataArg) | composer.changed(invitationSendTarget);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new WizardAction((kotlinx.coroutines.CoroutineScope)stateHolder, application, (OrganizationEntity)dataArg, invitationSendTarget, firstState, secondState, this.stateThree, (androidx.compose.runtime.MutableState)fourth, (androidx.compose.runtime.MutableState)extra);
                        composer.updateRememberedValue(remembered);
                    }
                    final kotlin.jvm.functions.Function0 actionCallback = (kotlin.jvm.functions.Function0)remembered;
                    composer.end(false);
                    ActionButton.button(actionCallback, null, enabled, null, null, null, null, null, SecondaryTokens.surfaceSubtle, composer, 805306368, 506);
                }
                return unit;
            }
            // Branch 3: a scaffold with a label, an action and a body, each held in a remembered
            // composable lambda rather than a remember block.
            case 3: {
                final runtime.Composer composer = (runtime.Composer)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    final FundraisingCampaignDto fundraisingCampaignDto = (FundraisingCampaignDto)dataArg;
                    // The label lambda is built from the campaign with tag 0. Its fixed key lets
                    // Compose keep the same lambda across recompositions.
                    final ComposableLambda labelContent = ComposableLambdas.rememberComposableLambda(-369357001, new FundraisingLabelLambda(fundraisingCampaignDto, 0), composer);
                    final kotlin.jvm.functions.Function0 originalComposable = (kotlin.jvm.functions.Function0)extra;
                    // The action content wraps the callback from extraArg together with the first
                    // state, using tag 18.
                    final ComposableLambda actionContent = ComposableLambdas.rememberComposableLambda(-384117643, new ComposeContentLambda8(originalComposable, firstState, 18), composer);
                    final String s2 = (String)value;
                    final kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)stateHolder;
                    final M131Application application = (M131Application)source;
                    // The body lambda gets the scope, application, string, campaign and four
                    // states with tag 3. The third and fourth states are cast to v0.V_2 here.
                    Scaffold.render(labelContent, null, actionContent,
                            ComposableLambdas.rememberComposableLambda(-228748180, new ScreenContentLambda17(coroutineScope, application, s2, fundraisingCampaignDto, firstState, secondState, (v0.V_2)this.stateThree, (v0.V_2)fourth, 3), composer), 0.0f,
                            null, null, composer, 3462, 242);
                }
                return unit;
            }
            // Branch 2: a text button whose action is a WizardAction built from the two functions,
            // scope, list state, workspace and tariff selector.
            case 2: {
                final runtime.Composer composer = (runtime.Composer)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    composer.startReplaceGroup(-1224400529);
                    // The list state and workspace are compared by equals. The selector, scope and
                    // both functions are compared by reference.
                    final boolean changed = composer.changedInstance((MileageTariffSelector)fourth) | composer.changedInstance((kotlinx.coroutines.CoroutineScope)stateHolder) | composer.changed((androidx.compose.foundation.lazy.LazyListState)source) | composer.changedInstance((CoroutineFunction2)value)
                            | composer.changed((FareWorkspace)dataArg) | composer.changedInstance((Function1)extra);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == empty) {
                        remembered = new WizardAction((kotlin.jvm.functions.Function1)extra, (CoroutineFunction2)value, (kotlinx.coroutines.CoroutineScope)stateHolder, (androidx.compose.foundation.lazy.LazyListState)source, (FareWorkspace)dataArg, (MileageTariffSelector)fourth, firstState, secondState, this.stateThree);
                        composer.updateRememberedValue(remembered);
                    }
                    final kotlin.jvm.functions.Function0 actionCallback2 = (kotlin.jvm.functions.Function0)remembered;
                    composer.end(false);
                    // Like case 8, this passes false in the enabled position with mask 510.
                    ActionButton.textButton(actionCallback2, null, false, null, null, null, FareLambdas.buttonContent, composer, 805306368, 510);
                }
                return unit;
            }
            // Branch 1: a text button whose action uses the context, uri and repository.
            case 1: {
                final runtime.Composer composer = (runtime.Composer)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Enabled while the flag read from the second state is false.
                    final boolean enabled = !AiSettingsScreens.readFlag3(secondState);
                    composer.startReplaceGroup(-1224400529);
                    final boolean changed = composer.changedInstance((kotlinx.coroutines.CoroutineScope)stateHolder) | composer.changedInstance((Context)source);
                    final Uri uri = (Uri)value;
                    final boolean changed2 = changed | composer.changedInstance(uri) | composer.changedInstance((CreativeStudioRepository)dataArg);
                    // The first state is part of the key here, unlike the other states passed to
                    // the action below.
                    final boolean changed3 = changed2 | composer.changed(firstState);
                    Object remembered = composer.rememberedValue();
                    if (changed3 || remembered == empty) {
                        remembered = new WizardAction((kotlinx.coroutines.CoroutineScope)stateHolder, (Context)source, uri, (CreativeStudioRepository)dataArg, secondState, this.stateThree, (androidx.compose.runtime.MutableState)fourth, (androidx.compose.runtime.MutableState)extra, firstState);
                        composer.updateRememberedValue(remembered);
                    }
                    final kotlin.jvm.functions.Function0 actionCallback3 = (kotlin.jvm.functions.Function0)remembered;
                    composer.end(false);
                    // Passes the computed enabled flag with mask 506, the same pairing used by the
                    // other arms that compute one.
                    ActionButton.textButton(actionCallback3, null, enabled, null, null, null, SettingKeys2.buttonContent, composer, 805306368, 506);
                }
                return unit;
            }
            // Branch 0: a button whose action is a WizardAction over the queue entry and two
            // strings.
            case 0: {
                final runtime.Composer composer = (runtime.Composer)o;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Disabled while the first state reports busy. The first state is also the
                    // first input checked in the key below.
                    final boolean enabled = !AiSettingsScreens.isBusy(firstState);
                    composer.startReplaceGroup(-1224400529);
                    final boolean changed = composer.changed(firstState) | composer.changedInstance((kotlinx.coroutines.CoroutineScope)stateHolder) | composer.changedInstance((M131Application)source) | composer.changed((String)value)
                            | composer.changed((String)dataArg);
                    final CapacityQueueEntry capacityQueueEntry = (CapacityQueueEntry)extra;
                    final boolean changed2 = changed | composer.changedInstance(capacityQueueEntry);
                    final boolean changed3 = changed2 | composer.changed(secondState);
                    // This arm tracks every state it passes on, so a change to any of the four
                    // rebuilds the callback.
                    final boolean changed4 = changed3 | composer.changed(thirdState) | composer.changed((androidx.compose.runtime.MutableState)fourth);
                    Object remembered = composer.rememberedValue();
                    if (changed4 || remembered == empty) {
                        remembered = new WizardAction((kotlinx.coroutines.CoroutineScope)stateHolder, (M131Application)source, capacityQueueEntry, (String)value, (String)dataArg, firstState, secondState, this.stateThree, (androidx.compose.runtime.MutableState)fourth);
                        composer.updateRememberedValue(remembered);
                    }
                    final kotlin.jvm.functions.Function0 actionCallback4 = (kotlin.jvm.functions.Function0)remembered;
                    composer.end(false);
                    // The cached callback and the computed enabled flag are the only inputs that
                    // vary. The label content is fixed.
                    ActionButton.button(actionCallback4, null, enabled, null, null, null, null, null, QueueScreenLambdas.buttonContent, composer, 805306368, 506);
                }
                return unit;
            }
        }
    }
}
