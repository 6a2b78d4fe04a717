/*
 * Builds one of four screen fragments from the state holders passed in, chosen by which
 * constructor made the object. Each constructor fixes variant and packs its arguments into shared
 * Object fields, and invoke casts those fields back to the types that constructor took. Variants 0
 * and 1 show a button whose action is stored and reused across invocations, and variant 2 builds
 * three composable slots for s0.t_2.b. Variant 3 builds the main content, then adds up to three
 * dialogs driven by layoutState, mediaState and previewState. Every branch first checks whether it
 * may skip its work.
 */
package app.ui2;

import android.content.Context;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.CreativeStudioRepository;
import cz.valrator.kontrola.data.OrganizationEntity;
import cz.valrator.kontrola.data.TicketLayoutMediaDto;

public final class TicketLayoutComposable implements M5.e {

    /**
     * Set only by the constructors, to 0, 1, 2 or 3. invoke sends 0 to 2 to their own branches,
     * and sends 3, like any other value, to the default branch.
     */
    public final int variant;
    /**
     * viewModel, repository, name, extra and aux are typed Object because each constructor stores
     * a different kind of value in them. In variant 3, viewModel holds the onBack action,
     * repository a TicketLayoutViewModel, name a TicketLayoutViewModel2, extra the result launcher
     * and aux the Context. A cast in invoke that does not match that variant's constructor throws
     * ClassCastException.
     */
    public final Object viewModel;
    public final Object repository;
    public final Object name;
    public final Object extra;
    public final Object aux;
    public final v0.V_2 expanded;
    public final v0.V_2 mediaState;
    public final v0.V_2 statusState;
    public final v0.V_2 errorState;
    public final v0.V_2 sheetState;
    public final v0.V_2 dialogState;
    public final v0.V_2 pickedState;
    public final v0.V_2 layoutState;
    public final v0.V_2 previewState;
    /**
     * A state holder in variants 0, 1 and 3, but the M5.a_2 action in variant 2.
     */
    public final Object pendingState;

    /**
     * Variant 0: aux holds the M5.c_2 callback and extra a Long, and both are later handed to
     * CreativeStudioActionRunner. The parameter order here differs from the field order.
     */
    public TicketLayoutComposable(M5.c_2 aux, kotlinx.coroutines.CoroutineScope viewModel, CreativeStudioRepository repository, Long extra, String name, v0.V_2 expanded, v0.V_2 mediaState, v0.V_2 statusState, v0.V_2 errorState, v0.V_2 sheetState, v0.V_2 dialogState, v0.V_2 pickedState, v0.V_2 layoutState, v0.V_2 previewState, v0.V_2 pendingState) {
        this.variant = 0;
        this.viewModel = viewModel;
        this.repository = repository;
        this.name = name;
        this.extra = extra;
        this.aux = aux;
        this.expanded = expanded;
        this.mediaState = mediaState;
        this.statusState = statusState;
        this.errorState = errorState;
        this.sheetState = sheetState;
        this.dialogState = dialogState;
        this.pickedState = pickedState;
        this.layoutState = layoutState;
        this.previewState = previewState;
        this.pendingState = pendingState;
    }

    /**
     * Variant 1: extra holds the Context and aux an additional state holder, and both are
     * forwarded to CreativeExportAction.
     */
    public TicketLayoutComposable(kotlinx.coroutines.CoroutineScope viewModel, Context extra, CreativeStudioRepository repository, String name, v0.V_2 expanded, v0.V_2 mediaState, v0.V_2 statusState, v0.V_2 errorState, v0.V_2 sheetState, v0.V_2 dialogState, v0.V_2 pickedState, v0.V_2 layoutState, v0.V_2 previewState, v0.V_2 pendingState, v0.V_2 aux) {
        this.variant = 1;
        this.viewModel = viewModel;
        this.repository = repository;
        this.name = name;
        this.extra = extra;
        this.expanded = expanded;
        this.mediaState = mediaState;
        this.statusState = statusState;
        this.errorState = errorState;
        this.sheetState = sheetState;
        this.dialogState = dialogState;
        this.pickedState = pickedState;
        this.layoutState = layoutState;
        this.previewState = previewState;
        this.pendingState = pendingState;
        this.aux = aux;
    }

    /**
     * Variant 3: parameters land in fields whose names do not match them, for example flagState
     * goes into mediaState and eventState into errorState. The default branch of invoke relies on
     * exactly this mapping.
     */
    public TicketLayoutComposable(v0.V_2 expanded, M5.a_2 onBack, v0.V_2 flagState, TicketLayoutViewModel viewModel, v0.V_2 selectedState, TicketLayoutViewModel2 remote, v0.V_2 eventState, v0.V_2 filterState, v0.V_2 detailState, androidx.activity.result.ActivityResultLauncher launcher, v0.V_2 pickedState, Context context, v0.V_2 layoutState, v0.V_2 previewState, v0.V_2 pendingState) {
        this.variant = 3;
        this.expanded = expanded;
        this.viewModel = onBack;
        this.mediaState = flagState;
        this.repository = viewModel;
        this.statusState = selectedState;
        this.name = remote;
        this.errorState = eventState;
        this.sheetState = filterState;
        this.dialogState = detailState;
        this.extra = launcher;
        this.pickedState = pickedState;
        this.aux = context;
        this.layoutState = layoutState;
        this.previewState = previewState;
        this.pendingState = pendingState;
    }

    /**
     * Variant 2: extra holds the application and aux a second String, while pendingState holds an
     * action rather than a state holder.
     */
    public TicketLayoutComposable(v0.V_2 expanded, OrganizationEntity repository, kotlinx.coroutines.CoroutineScope viewModel, M131Application application, String name, String aux, M5.a_2 pendingState, v0.V_2 mediaState, v0.V_2 statusState, v0.V_2 errorState, v0.V_2 sheetState, v0.V_2 dialogState, v0.V_2 pickedState, v0.V_2 layoutState, v0.V_2 previewState) {
        this.variant = 2;
        this.expanded = expanded;
        this.repository = repository;
        this.viewModel = viewModel;
        this.extra = application;
        this.name = name;
        this.aux = aux;
        this.pendingState = pendingState;
        this.mediaState = mediaState;
        this.statusState = statusState;
        this.errorState = errorState;
        this.sheetState = sheetState;
        this.dialogState = dialogState;
        this.pickedState = pickedState;
        this.layoutState = layoutState;
        this.previewState = previewState;
    }

    @Override
    public Object invoke(Object rawComposer, Object rawChanged) {
        switch (variant) {
            case 0: {
                v0.n_2 composer = (v0.n_2) rawComposer;
                // Only the two lowest bits of changed decide skipping. A value of 2, or 6 since 6
                // & 3 is 2, may skip if composer.C() is also true, while 1, 3 or 5 always render.
                int changed = ((Number) rawChanged).intValue();
                // Render unless nothing changed and the composer may skip this group.
                if ((changed & 3) != 2 || !composer.C()) {
                    // The third argument of s0.Q1.l is the negation of the boolean read from
                    // expanded, so it is false while expanded holds true.
                    boolean isEmpty = !AiSettingsScreens.readBooleanState(expanded);
                    composer.Z(-1224400529);
                    // The single | keeps every operand evaluated, so each of the five values is
                    // handed to the composer on every pass. With || the calls after the first true
                    // one would be skipped, changing the sequence of calls the composer sees.
                    boolean flush = composer.j((kotlinx.coroutines.CoroutineScope) viewModel)
                            | composer.j((CreativeStudioRepository) repository)
                            | composer.h((String) name)
                            | composer.h((Long) extra)
                            | composer.h((M5.c_2) aux);
                    Object rememberedValue = composer.N();
                    // A new runner is built when the combined check is true or when the stored
                    // value equals v0.k_2.a. Otherwise the object returned by composer.N() is
                    // reused together with whatever it captured.
                    if (flush || rememberedValue == v0.k_2.a) {
                        // aux is cast to Function1 here although the constructor stored it as
                        // M5.c_2, so the object passed for variant 0 must satisfy both types.
                        rememberedValue = new CreativeStudioActionRunner(
                            (kotlin.jvm.functions.Function1) aux,
                            (kotlinx.coroutines.CoroutineScope) viewModel,
                            (CreativeStudioRepository) repository,
                            (Long) extra,
                            (String) name,
                            expanded,
                            mediaState,
                            statusState,
                            errorState,
                            sheetState,
                            dialogState,
                            pickedState,
                            layoutState,
                            previewState,
                            (v0.V_2) pendingState
                        );
                        composer.k0(rememberedValue);
                    }
                    // CreativeStudioActionRunner is a Kotlin () -> Unit, not the M5.a_2 form: its invoke is taken as the click.
                    M5.a_2 function1 = ((kotlin.jvm.functions.Function0<?>)rememberedValue)::invoke;
                    // Pairs with the composer.Z call above, and both run on this path in the same
                    // order.
                    composer.q(false);
                    s0.Q1.l(
                        function1,
                        null,
                        isEmpty,
                        null,
                        null,
                        null,
                        SettingKeys2.primaryColors,
                        composer,
                        805306368,
                        506
                    );
                } else {
                    // On the skipping path nothing is read from the state holders and no runner is
                    // built.
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 1: {
                v0.n_2 composer = (v0.n_2) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    composer.Z(-1224400529);
                    // Four inputs decide rebuilding here, not five: the state holders are not part
                    // of the check, so swapping a holder alone does not rebuild the export action.
                    // The single | again keeps each operand evaluated.
                    boolean flush2 = composer.j((kotlinx.coroutines.CoroutineScope) viewModel) | composer.j((CreativeStudioRepository) repository)
                            | composer.h((String) name)
                            | composer.j((Context) extra);
                    Object rememberedValue2 = composer.N();
                    if (flush2 || rememberedValue2 == v0.k_2.a) {
                        // Each state holder passes through v0.V_2.of before CreativeExportAction
                        // receives it, including pendingState and aux, which are cast to v0.V_2
                        // first.
                        rememberedValue2 = new CreativeExportAction(
                            (kotlinx.coroutines.CoroutineScope) viewModel,
                            (Context) extra,
                            (CreativeStudioRepository) repository,
                            (String) name,
                            v0.V_2.of(expanded),
                            v0.V_2.of(mediaState),
                            v0.V_2.of(statusState),
                            v0.V_2.of(errorState),
                            v0.V_2.of(sheetState),
                            v0.V_2.of(dialogState),
                            v0.V_2.of(pickedState),
                            v0.V_2.of(layoutState),
                            v0.V_2.of(previewState),
                            v0.V_2.of((v0.V_2) pendingState),
                            v0.V_2.of((v0.V_2) aux)
                        );
                        composer.k0(rememberedValue2);
                    }
                    // Unlike variant 0, the stored value is cast straight to M5.a_2, so
                    // CreativeExportAction must implement that interface.
                    M5.a_2 exportAction = (M5.a_2)rememberedValue2;
                    composer.q(false);
                    // The third argument is the constant false here, whereas variant 0 derives it
                    // from expanded.
                    s0.Q1.l(
                        exportAction,
                        null,
                        false,
                        null,
                        null,
                        null,
                        SettingKeys2.secondaryColors,
                        composer,
                        805306368,
                        510
                    );
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            case 2: {
                v0.n_2 composer = (v0.n_2) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                if ((changed & 3) != 2 || !composer.C()) {
                    // Three slots are built in order and passed to s0.t_2.b as its first, third
                    // and fourth arguments, each created with a different integer for D0.o_2.d.
                    D0.i composableLambda = D0.o_2.d(
                        1998557629,
                        new ScreenContentLambda6(27, expanded),
                        composer
                    );
                    // ContentLambda7 gets layoutState but not previewState, while
                    // RouteEditorScreens below gets both, with previewState before layoutState.
                    D0.i composableLambda2 = D0.o_2.d(
                        684727743,
                        new ContentLambda7(
                            (OrganizationEntity) repository,
                            (kotlinx.coroutines.CoroutineScope) viewModel,
                            (M131Application) extra,
                            (String) name,
                            (String) aux,
                            (M5.a_2) pendingState,
                            expanded,
                            mediaState,
                            statusState,
                            errorState,
                            sheetState,
                            dialogState,
                            pickedState,
                            layoutState
                        ),
                        composer
                    );
                    D0.i composableLambda3 = D0.o_2.d(
                        -203911320,
                        new RouteEditorScreens(
                            (kotlinx.coroutines.CoroutineScope) viewModel,
                            (M131Application) extra,
                            (OrganizationEntity) repository,
                            (String) name,
                            (String) aux,
                            expanded,
                            mediaState,
                            statusState,
                            errorState,
                            sheetState,
                            dialogState,
                            pickedState,
                            previewState,
                            layoutState
                        ),
                        composer
                    );
                    s0.t_2.b(
                        composableLambda,
                        null,
                        composableLambda2,
                        composableLambda3,
                        0.0f,
                        null,
                        null,
                        composer,
                        3462,
                        242
                    );
                } else {
                    composer.T();
                }
                return y5.p_2.a;
            }
            default: {
                v0.n_2 composer = (v0.n_2) rawComposer;
                int changed = ((Number) rawChanged).intValue();
                // The condition is the inverse of the other branches' test but gives the same
                // choice: skip only when changed & 3 is 2 and composer.C() is true.
                if ((changed & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // In variant 3, viewModel holds the onBack action and mediaState the value
                    // given as flagState, so ScreenContent8 receives those under these field
                    // names.
                    D0.i composableLambda4 = D0.o_2.d(
                        909635137,
                        new ScreenContent8(
                            expanded,
                            (M5.a_2) viewModel,
                            mediaState,
                            8
                        ),
                        composer
                    );
                    D0.i composableLambda5 = D0.o_2.d(
                        -297098804,
                        new StudioScreenContent2(
                            (Context) aux,
                            (androidx.activity.result.ActivityResultLauncher) extra,
                            (TicketLayoutViewModel) repository,
                            (TicketLayoutViewModel2) name,
                            expanded,
                            statusState,
                            errorState,
                            sheetState,
                            dialogState,
                            pickedState,
                            mediaState,
                            layoutState,
                            previewState
                        ),
                        composer
                    );
                    // The two slots go in as the second and tenth arguments. The dialogs below
                    // come after this call and appear only when their state is non-null.
                    s0.V1_2.a(
                        null,
                        composableLambda4,
                        null,
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        null,
                        composableLambda5,
                        composer,
                        805306416,
                        509
                    );
                    // A non-null layoutState value opens the layout dialog. The value is read once
                    // here, and the same DTO goes to both LayoutDialogContent slots.
                    TicketLayoutMediaDto mediaDto = (TicketLayoutMediaDto)layoutState.getValue();
                    composer.Z(2028801730);
                    Object empty = v0.k_2.a;
                    if (mediaDto != null) {
                        composer.Z(-1633490746);
                        // Only composer.h(expanded) feeds the rebuild check, so layoutState plays
                        // no part in deciding whether the dismiss action is rebuilt.
                        boolean flush3 = composer.h(expanded);
                        Object rememberedValue3 = composer.N();
                        if (flush3 || rememberedValue3 == empty) {
                            rememberedValue3 = new StateUpdateAction2(
                                expanded,
                                layoutState,
                                1
                            );
                            composer.k0(rememberedValue3);
                        }
                        // StateUpdateAction2 is a Kotlin () -> Unit, not the M5.a_2 form: its invoke is taken as the dismiss.
                        M5.a_2 dismissLayout = ((kotlin.jvm.functions.Function0<?>)rememberedValue3)::invoke;
                        composer.q(false);
                        D0.i composableLambda6 = D0.o_2.d(
                            -383347769,
                            new LayoutDialogContent(
                                (TicketLayoutViewModel) repository,
                                mediaDto,
                                expanded,
                                (v0.V_2) pendingState,
                                layoutState,
                                13
                            ),
                            composer
                        );
                        D0.i composableLambda7 = D0.o_2.d(
                            1449034441,
                            new TicketAnswerContent(expanded, layoutState, 1),
                            composer
                        );
                        // This slot is taken ready-made from SettingKeysPrimary rather than built
                        // here.
                        D0.i composableLambda8 = SettingKeysPrimary.trailingIcon;
                        // This second LayoutDialogContent uses another constructor, with 14 first
                        // and the Context from aux, whereas the first one took 13 as its last
                        // argument.
                        D0.i composableLambda9 = D0.o_2.d(
                            2050124108,
                            new LayoutDialogContent(
                                14,
                                mediaDto,
                                (TicketLayoutViewModel) repository,
                                (Context) aux,
                                (v0.V_2) pendingState,
                                expanded
                            ),
                            composer
                        );
                        s0.Q1.a(
                            dismissLayout,
                            composableLambda6,
                            null,
                            composableLambda7,
                            null,
                            composableLambda8,
                            composableLambda9,
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            0.0f,
                            null,
                            composer,
                            1772592,
                            0,
                            16276
                        );
                    }
                    // Closes the group opened before the layoutState check, so it runs whether or
                    // not the layout dialog was shown.
                    composer.q(false);
                    // mediaState is read as a String; in variant 3 it holds the value given as
                    // flagState, and any non-null text opens the error dialog showing that text.
                    String errorValue = (String)mediaState.getValue();
                    composer.Z(2028854585);
                    if (errorValue != null) {
                        composer.Z(5004770);
                        Object rememberedValue4 = composer.N();
                        // Built only once, because the stored action is compared with empty alone;
                        // this holds because the action captures only mediaState, a final field.
                        if (rememberedValue4 == empty) {
                            rememberedValue4 = new ResetStateAction3(24, mediaState);
                            composer.k0(rememberedValue4);
                        }
                        M5.a_2 dismissError = (M5.a_2)rememberedValue4;
                        composer.q(false);
                        // Besides the message, ComposeSlot2 receives the onBack action and the
                        // TicketLayoutViewModel.
                        s0.Q1.a(
                            dismissError,
                            D0.o_2.d(
                                -2049813186,
                                new ComposeSlot2(errorValue, (M5.a_2) viewModel, (TicketLayoutViewModel) repository, mediaState, 21),
                                composer
                            ),
                            null,
                            D0.o_2.d(
                                2017933120,
                                new RewardEditorLambda(14, v0.V_2.of(mediaState)),
                                composer
                            ),
                            null,
                            SettingKeysPrimary.leadingIcon,
                            SettingKeysPrimary.leadingIconTint,
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            0.0f,
                            null,
                            composer,
                            1772598,
                            0,
                            16276
                        );
                    }
                    // Closes the group opened before the error check, on both paths.
                    composer.q(false);
                    v0.V_2 dirtyState = previewState;
                    // previewState drives a third dialog. Unlike the others, its composer.Z call
                    // sits inside the null check, so no group is opened when the value is null.
                    TicketLayoutMediaDto dto = (TicketLayoutMediaDto)dirtyState.getValue();
                    if (dto != null) {
                        composer.Z(5004770);
                        Object rememberedValue5 = composer.N();
                        // Same build-once rule as the error dismiss, with 25 in place of 24 and
                        // previewState as the target.
                        if (rememberedValue5 == empty) {
                            rememberedValue5 = new ResetStateAction3(25, dirtyState);
                            composer.k0(rememberedValue5);
                        }
                        M5.a_2 dismissPreview = (M5.a_2)rememberedValue5;
                        composer.q(false);
                        // The preview dialog passes the DTO read from previewState to
                        // ScreenContentLambda and uses trailingIconTint and trailingIconEnd as its
                        // icon slots.
                        s0.Q1.a(
                            dismissPreview,
                            D0.o_2.d(
                                105994431,
                                new ScreenContentLambda(
                                    (TicketLayoutViewModel) repository,
                                    dto,
                                    dirtyState,
                                    14
                                ),
                                composer
                            ),
                            null,
                            D0.o_2.d(
                                88706881,
                                new RewardEditorLambda(15, v0.V_2.of(dirtyState)),
                                composer
                            ),
                            null,
                            SettingKeysPrimary.trailingIconTint,
                            SettingKeysPrimary.trailingIconEnd,
                            null,
                            0L,
                            0L,
                            0L,
                            0L,
                            0.0f,
                            null,
                            composer,
                            1772598,
                            0,
                            16276
                        );
                    }
                }
                // Every path, including the skipping ones, returns y5.p_2.a.
                return y5.p_2.a;
            }
        }
    }
}
