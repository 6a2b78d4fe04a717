/*
 * Composable content lambda that renders one of four action areas, chosen by a tag that each
 * constructor fixes. Tag 0 is a compact studio editor button, and tag 1 passes a top bar lambda
 * and a content lambda to s0.V1_2.a. Tag 2 is a gallery-owner submit button, and tag 3 is an
 * organization contact submit or a plain refresh button. Branches 0, 2 and 3 remember their click
 * action under group key -1224400529 and rebuild it only when a tracked input changes. The fields
 * d1–d8, dto, source and title carry different values depending on the constructor.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.StudioIdentityDto;

import kotlinx.coroutines.CoroutineScope;
import app.functional.ActionCallback;
import app.functional.CoroutineFunction2;
import app.runtime.Composer;
import app.runtime.ComposerCompanion;
import app.runtime.MutableState;
import app.ui.ActionButton;
import app.ui.ComposableLambda;
import app.ui.ComposableLambdas;
import kotlin.Unit;

public final class StudioScreenContent4 implements CoroutineFunction2 {
    public final int tag;
    public final CoroutineScope state;
    public final MutableState d1;
    /**
     * Holds a StudioIdentityDto for tag 0, an M131Application for tag 1, a
     * PublicGalleryOwnerTarget for tag 2 and an OrganizationContactIntent for tag 3; invoke casts
     * to the matching type.
     */
    public final Object dto;
    /**
     * Holds a CreativeStudioRepository for tag 0, a MutableState for tag 1 and an M131Application
     * for tags 2 and 3.
     */
    public final Object source;
    public final MutableState d2;
    public final MutableState d3;
    public final MutableState d4;
    public final MutableState d5;
    public final MutableState d6;
    public final MutableState d7;
    public final ActionCallback onRefresh;
    public final MutableState d8;
    /**
     * Holds a String for tags 0, 1 and 3 but a MutableState for tag 2, so the casts in invoke
     * depend on the tag.
     */
    public final Object title;

    public StudioScreenContent4(ActionCallback onRefresh, CoroutineScope state, M131Application application,
            PublicGalleryOwnerTarget target, MutableState d1, MutableState d2, MutableState d3, MutableState d4,
            MutableState d5, MutableState d6, MutableState d7, MutableState d8, MutableState title) {
        // This constructor builds the gallery-owner variant; the application goes into source and
        // the title state into title.
        this.tag = 2;
        this.state = state;
        this.d1 = d1;
        this.dto = target;
        this.source = application;
        this.d2 = d2;
        this.d3 = d3;
        this.d4 = d4;
        this.d5 = d5;
        this.d6 = d6;
        this.d7 = d7;
        this.onRefresh = onRefresh;
        this.d8 = d8;
        this.title = title;
    }

    public StudioScreenContent4(ActionCallback onRefresh, CoroutineScope state, CreativeStudioRepository repository,
            StudioIdentityDto dto, String title, MutableState d1, MutableState d2, MutableState d3, MutableState d4,
            MutableState d5, MutableState d6, MutableState d7, MutableState d8) {
        // This constructor builds the studio editor variant; the repository goes into source.
        this.tag = 0;
        this.state = state;
        this.dto = dto;
        this.source = repository;
        this.title = title;
        this.onRefresh = onRefresh;
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
        this.d4 = d4;
        this.d5 = d5;
        this.d6 = d6;
        this.d7 = d7;
        this.d8 = d8;
    }

    public StudioScreenContent4(ActionCallback onRefresh, OrganizationContactIntent intent, MutableState d1,
            MutableState d2, MutableState d3, MutableState d4, MutableState d5, CoroutineScope state,
            M131Application application, String title, MutableState d6, MutableState d7, MutableState d8) {
        // This constructor builds the organization contact variant.
        this.tag = 3;
        this.onRefresh = onRefresh;
        this.dto = intent;
        this.d1 = d1;
        this.d2 = d2;
        this.d3 = d3;
        this.d4 = d4;
        this.d5 = d5;
        this.state = state;
        this.source = application;
        this.title = title;
        this.d6 = d6;
        this.d7 = d7;
        this.d8 = d8;
    }

    public StudioScreenContent4(ActionCallback onRefresh, MutableState d1, CoroutineScope state,
            M131Application application, String title, MutableState d2, MutableState d3, MutableState d4,
            MutableState d5, MutableState d6, MutableState d7, MutableState d8, MutableState extraState) {
        // This constructor builds the layout variant; the application is stored in dto and the
        // extra state in source, the reverse of the tag 2 layout.
        this.tag = 1;
        this.onRefresh = onRefresh;
        this.d1 = d1;
        this.state = state;
        this.dto = application;
        this.title = title;
        this.d2 = d2;
        this.d3 = d3;
        this.d4 = d4;
        this.d5 = d5;
        this.d6 = d6;
        this.d7 = d7;
        this.d8 = d8;
        this.source = extraState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.tag) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // When the low two bits of the changed value equal 2 and the composer allows
                // skipping, the previous output is kept. For example, changed 6 (binary 110) gives
                // 2 and may skip, while changed 1 gives 1 and always recomposes.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The remember group has to be closed on every path; the endGroup below
                    // follows both the reuse and the rebuild case.
                    composer.startGroup(-1224400529);
                    boolean scopeChanged = composer.changedInstance(this.state);
                    StudioIdentityDto identity = (StudioIdentityDto) this.dto;
                    // A different scope, identity or repository instance invalidates the
                    // remembered action; these are compared by identity, while the title and
                    // onRefresh are compared with changed.
                    boolean invalid = scopeChanged | composer.changedInstance(identity) | composer.changedInstance((CreativeStudioRepository) this.source);
                    String titleText = (String) this.title;
                    boolean invalid$iv = invalid | composer.changed(titleText) | composer.changed(this.onRefresh);
                    Object it$iv = composer.rememberedValue();
                    // Empty marks the first composition, when nothing has been remembered yet, so
                    // the action is built then as well.
                    if (invalid$iv || it$iv == ComposerCompanion.Empty) {
                        // onRefresh is cast to a Function0 here; the stored callback must
                        // implement that interface for this branch.
                        StudioEditorActions value = new StudioEditorActions((kotlin.jvm.functions.Function0) this.onRefresh, this.state, (CreativeStudioRepository) this.source, identity, titleText, this.d1, this.d2, this.d3, this.d4, this.d5, this.d6, this.d7, this.d8);
                        composer.updateRememberedValue(value);
                        it$iv = value;
                    }
                    composer.endGroup(false);
                    ActionButton.renderCompact((ActionCallback) it$iv, null, false, null, ButtonColors.lambda1, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && $composer.isSkipping()) {
                    $composer.skipToGroupEnd();
                } else {
                    M131Application app = (M131Application) this.dto;
                    String title = (String) this.title;
                    // The top bar lambda receives only d1–d3, while the content lambda below
                    // receives every state, including the extra one from source.
                    Object topBar = ComposableLambdas.composable(-2026011121, new ScreenContentLambda10(this.onRefresh, this.d1, this.state, app, title, this.d2, this.d3, 0), $composer);
                    s0.V1_2.a(null, topBar, null, null, null, 0, 0L, 0L, null,
                            ComposableLambdas.composable(1699444324,
                            new AdminContentLambda(this.state, app, title, this.d1, this.d2, this.d3, this.d4, this.d5, this.d6, this.d7, this.d8, (MutableState) this.source), $composer),
                            $composer, 805306416, 509);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && $composer2.isSkipping()) {
                    $composer2.skipToGroupEnd();
                } else {
                    MutableState flag = this.d8;
                    // The negated presence check on d8 is passed as the third argument of
                    // ActionButton.render; d8 also feeds the button's content lambda.
                    boolean canUpdate$iv = !PrintExportActions.isPresent(flag);
                    $composer2.startGroup(-1224400529);
                    boolean changed = $composer2.changedInstance(this.state) | $composer2.changed(this.d1);
                    PublicGalleryOwnerTarget target = (PublicGalleryOwnerTarget) this.dto;
                    boolean changed2 = changed | $composer2.changedInstance(target);
                    M131Application application = (M131Application) this.source;
                    // States d1–d7 and onRefresh are compared with changed, while the scope,
                    // target and application are compared by instance.
                    boolean invalid$iv2 = changed2 | $composer2.changedInstance(application) | $composer2.changed(this.d2) | $composer2.changed(this.d3) | $composer2.changed(this.d4) | $composer2.changed(this.d5) | $composer2.changed(this.d6) | $composer2.changed(this.d7) | $composer2.changed(this.onRefresh);
                    Object it$iv2 = $composer2.rememberedValue();
                    if (invalid$iv2 || it$iv2 == ComposerCompanion.Empty) {
                        // onRefresh is adapted through a method reference; the title state and d8
                        // are passed as well, although they are not part of the invalidation
                        // check.
                        SubmitAction value2 = new SubmitAction((M5.a_2) this.onRefresh::invoke, this.state, application, target, this.d8, (MutableState) this.title, this.d1, this.d2, this.d3, this.d4, this.d5, this.d6, this.d7);
                        $composer2.updateRememberedValue(value2);
                        it$iv2 = value2;
                    }
                    ActionCallback callback = (ActionCallback) it$iv2;
                    $composer2.endGroup(false);
                    ActionButton.render(callback, null, canUpdate$iv, null, null, null, null, null, ComposableLambdas.composable(1545769473, new RouteLambdas(6, flag), $composer2), $composer2, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && $composer4.isSkipping()) {
                    $composer4.skipToGroupEnd();
                } else if (((String) this.d6.getValue()) != null) {
                    $composer4.startGroup(-1173303340);
                    Object content = ProviderKeysB.firstKey;
                    ActionButton.render(this.onRefresh, null, false, null, null, null, null, null, content, $composer4, 805306368, 510);
                    $composer4.endGroup(false);
                } else {
                    // This outer group wraps the inner remember group, so both endGroup calls
                    // below are needed, inner first, to keep the groups balanced.
                    $composer4.startGroup(-1173161329);
                    MutableState flag = this.d7;
                    boolean isBlocking$iv = !PrintExportActions.isPresent(flag);
                    $composer4.startGroup(-1224400529);
                    OrganizationContactIntent intent = (OrganizationContactIntent) this.dto;
                    boolean changed = $composer4.changed(intent) | $composer4.changed(this.d1) | $composer4.changed(this.d2) | $composer4.changed(this.d3) | $composer4.changed(this.d4) | $composer4.changed(this.d5) | $composer4.changedInstance(this.state);
                    M131Application application = (M131Application) this.source;
                    boolean changed2 = changed | $composer4.changedInstance(application);
                    String title = (String) this.title;
                    boolean invalid$iv3 = changed2 | $composer4.changed(title);
                    Object it$iv3 = $composer4.rememberedValue();
                    // d8 is passed before d7, which differs from the field order, and d7 also
                    // drives the negated flag and the content lambda.
                    if (invalid$iv3 || it$iv3 == ComposerCompanion.Empty) {
                        SubmitFormCoroutine value3 = new SubmitFormCoroutine(intent, this.state, (state.MutableState) this.d1, (state.MutableState) this.d2, (state.MutableState) this.d3,
                                (state.MutableState) this.d4, (state.MutableState) this.d5, (state.MutableState) this.d8, (state.MutableState) this.d7, application, title, (state.MutableState) this.d6);
                        $composer4.updateRememberedValue(value3);
                        it$iv3 = value3;
                    }
                    ActionCallback callback = (ActionCallback) it$iv3;
                    $composer4.endGroup(false);
                    ActionButton.render(callback, null, isBlocking$iv, null, null, null, null, null, ComposableLambdas.composable(980150348, new RouteLambdas(13, flag), $composer4), $composer4, 805306368, 506);
                    $composer4.endGroup(false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
