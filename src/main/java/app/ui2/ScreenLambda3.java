/*
 * Draws one of three screens, chosen by kind, when invoke runs with a v0.n_2 composer and an int
 * flag value. Kind 0 builds four handlers and calls VolunteerScreensKt.showVolunteerScreen, and
 * kind 1 builds eleven handlers and calls FormScreenKt.FormScreen. Kind 2 wraps three slot lambdas
 * with D0.o_2.d and passes them to s0.t_2.b. Each constructor fixes kind and fills the same
 * twenty-one fields, whose roles differ by kind; invoke casts the Object-typed fields back to the
 * type that kind's constructor stored. Each handler is taken from composer.N and is replaced, then
 * handed to composer.k0, only when a check on its inputs returns true or N returns v0.k_2.a.
 */
package app.ui2;

import app.compose.RememberHelpers;
import app.moderation.internal.VolunteerScreensKt;
import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OrganizationEntity;

public final class ScreenLambda3 implements M5.e {
    /**
     * Set only by the constructors, to 0, 1 or 2, and never passed in, so invoke's default branch
     * is reached only by kind 2.
     */
    public final int kind;
    public final M131Application application;
    public final v0.V_2 primaryState;
    public final v0.V_2 secondaryState;
    public final v0.V_2 titleState;
    /**
     * Holds a kotlinx.coroutines.CoroutineScope for kinds 0 and 2 and a v0.V_2 for kind 1; each
     * branch casts it to that type.
     */
    public final Object navigator;
    public final v0.V_2 subtitleState;
    public final v0.V_2 textState;
    public final v0.V_2 typeState;
    public final v0.V_2 codeState;
    public final v0.V_2 descriptionState;
    public final v0.V_2 noteState;
    public final v0.V_2 valueState;
    public final v0.V_2 enabledState;
    public final v0.V_2 visibleState;
    public final v0.V_2 extraState;
    public final v0.V_2 contextState;
    /**
     * callback, actionCallback, organization, label and footerLabel are v0.V_2 in kinds 0 and 1.
     * In kind 2 they are PublicGalleryJobLauncher, M5.a_2, OrganizationEntity, String and String.
     * The casts in invoke depend on this, so changing a constructor parameter type without
     * changing the matching cast throws ClassCastException.
     */
    public final Object callback;
    public final Object actionCallback;
    public final Object organization;
    public final Object label;
    public final Object footerLabel;

    // kind 0
    public ScreenLambda3(M131Application application, v0.V_2 primaryState, v0.V_2 secondaryState,
                         v0.V_2 titleState, kotlinx.coroutines.CoroutineScope navigator, v0.V_2 subtitleState,
                         v0.V_2 textState, v0.V_2 typeState, v0.V_2 codeState,
                         v0.V_2 descriptionState, v0.V_2 noteState, v0.V_2 valueState,
                         v0.V_2 enabledState, v0.V_2 visibleState, v0.V_2 extraState,
                         v0.V_2 contextState, v0.V_2 callback, v0.V_2 actionCallback,
                         v0.V_2 organization, v0.V_2 label, v0.V_2 footerLabel) {
        // Navigator is typed kotlinx.coroutines.CoroutineScope here and cast back to kotlinx.coroutines.CoroutineScope in case 0.
        this.kind = 0;
        // All three constructors take twenty-one arguments, so the overloads are told apart by
        // type. This one has a CoroutineScope in fifth place where kind 1 has a v0.V_2, and kind 2
        // starts with a v0.V_2 followed by a PublicGalleryJobLauncher.
        this.application = application;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.titleState = titleState;
        this.navigator = navigator;
        this.subtitleState = subtitleState;
        this.textState = textState;
        this.typeState = typeState;
        this.codeState = codeState;
        this.descriptionState = descriptionState;
        this.noteState = noteState;
        this.valueState = valueState;
        this.enabledState = enabledState;
        this.visibleState = visibleState;
        this.extraState = extraState;
        this.contextState = contextState;
        this.callback = callback;
        this.actionCallback = actionCallback;
        this.organization = organization;
        this.label = label;
        this.footerLabel = footerLabel;
    }

    // kind 1
    public ScreenLambda3(M131Application application, v0.V_2 primaryState, v0.V_2 secondaryState,
                         v0.V_2 titleState, v0.V_2 subtitleState, v0.V_2 textState,
                         v0.V_2 typeState, v0.V_2 codeState, v0.V_2 descriptionState,
                         v0.V_2 noteState, v0.V_2 valueState, v0.V_2 enabledState,
                         v0.V_2 visibleState, v0.V_2 extraState, v0.V_2 contextState,
                         v0.V_2 callback, v0.V_2 actionCallback, v0.V_2 organization,
                         v0.V_2 label, v0.V_2 footerLabel, v0.V_2 navigator) {
        this.kind = 1;
        this.application = application;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.textState = textState;
        this.typeState = typeState;
        this.codeState = codeState;
        this.descriptionState = descriptionState;
        this.noteState = noteState;
        this.valueState = valueState;
        this.enabledState = enabledState;
        this.visibleState = visibleState;
        this.extraState = extraState;
        this.contextState = contextState;
        this.callback = callback;
        this.actionCallback = actionCallback;
        this.organization = organization;
        this.label = label;
        this.footerLabel = footerLabel;
        // Kind 1 takes navigator last, as a v0.V_2; invoke later hands it to
        // FundraisingFormResetLambda.
        this.navigator = navigator;
    }

    // kind 2
    public ScreenLambda3(v0.V_2 primaryState, PublicGalleryJobLauncher callback,
                         M5.a_2 actionCallback, v0.V_2 secondaryState,
                         v0.V_2 titleState, v0.V_2 subtitleState,
                         v0.V_2 textState, OrganizationEntity organization,
                         v0.V_2 typeState, kotlinx.coroutines.CoroutineScope navigator,
                         M131Application application, v0.V_2 codeState,
                         String label, v0.V_2 descriptionState,
                         String footerLabel, v0.V_2 noteState,
                         v0.V_2 valueState, v0.V_2 enabledState,
                         v0.V_2 visibleState, v0.V_2 extraState,
                         v0.V_2 contextState) {
        this.kind = 2;
        this.primaryState = primaryState;
        this.callback = callback;
        this.actionCallback = actionCallback;
        this.secondaryState = secondaryState;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.textState = textState;
        this.organization = organization;
        this.typeState = typeState;
        // Kind 2 receives the same fields in its own order and keeps the concrete types, which the
        // default branch casts back.
        this.navigator = navigator;
        this.application = application;
        this.codeState = codeState;
        this.label = label;
        this.descriptionState = descriptionState;
        this.footerLabel = footerLabel;
        this.noteState = noteState;
        this.valueState = valueState;
        this.enabledState = enabledState;
        this.visibleState = visibleState;
        this.extraState = extraState;
        this.contextState = contextState;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        v0.n_2 composer;
        int flags;

        switch (this.kind) {
            case 0: {
                composer = (v0.n_2) param1;
                flags = ((Number) param2).intValue();
                // Skips all work when the low two bits of flags equal 2 and composer.C() returns
                // true; then only composer.T() runs and nothing is built or drawn. For example,
                // flags 6 (binary 110) gives 2 and may skip, while flags 3 or 0 always build.
                if ((flags & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    composer.Z(-1224400529);
                    // The non-short-circuit | calls composer.h on both states every time, even
                    // when the first returns true; || would skip the second call.
                    boolean changed = composer.h(this.primaryState) | composer.h(this.secondaryState);
                    Object cached = composer.N();
                    // A NotificationPreferenceSync is built only when one of the two checks is
                    // true or N returns v0.k_2.a. The other seven states it takes are not checked,
                    // so a reused instance keeps the ones it was built with.
                    if (changed || cached == v0.k_2.a) {
                        cached = new NotificationPreferenceSync(
                                this.textState, this.typeState, this.codeState, this.descriptionState,
                                this.noteState, this.valueState, this.enabledState, this.secondaryState,
                                this.primaryState, 2);
                        composer.k0(cached);
                    }
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) cached;
                    composer.q(false);
                    // Unboxing throws NullPointerException if visibleState holds null.
                    boolean visible = (Boolean) this.visibleState.getValue();
                    M131Application app = this.application;
                    // getHasPublicAccount() is checked first; isPublicCustomer() is called only
                    // when it returns false.
                    boolean isPublic = app.getSession().getHasPublicAccount() || app.getSession().isPublicCustomer();

                    composer.Z(-1224400529);
                    boolean changed2 = composer.h(this.primaryState);
                    boolean changed3 = composer.h(this.titleState);
                    Object cached2 = composer.N();
                    // Both checks run before the test. RecurringServiceFormAction is keyed on
                    // primaryState and titleState only, although it also holds extraState,
                    // contextState and three cast fields.
                    if (changed2 | changed3 || cached2 == v0.k_2.a) {
                        cached2 = new RecurringServiceFormAction(
                                this.primaryState, this.extraState, this.contextState,
                                (v0.V_2) this.callback, (v0.V_2) this.actionCallback,
                                (v0.V_2) this.organization, this.titleState, 0);
                        composer.k0(cached2);
                    }
                    kotlin.jvm.functions.Function0 callback2 = (kotlin.jvm.functions.Function0) cached2;
                    composer.q(false);
                    composer.Z(-1224400529);
                    // navigator and application go through composer.j rather than h. label is
                    // passed in but not checked, so only these three checks can cause a new
                    // MessagingConnectionEffect.
                    boolean changed4 = composer.j((kotlinx.coroutines.CoroutineScope) this.navigator);
                    boolean changed5 = composer.j(this.application);
                    boolean changed6 = composer.h(this.primaryState);
                    Object cached3 = composer.N();
                    if (changed4 | changed5 | changed6 || cached3 == v0.k_2.a) {
                        cached3 = new MessagingConnectionEffect(
                                (kotlinx.coroutines.CoroutineScope) this.navigator,
                                (v0.V_2) this.label,
                                this.application,
                                this.primaryState);
                        composer.k0(cached3);
                    }
                    kotlin.jvm.functions.Function1 onNavigate = (kotlin.jvm.functions.Function1) cached3;
                    composer.q(false);
                    // This block opens with key -1633490746 instead of -1224400529 and builds
                    // FormStateUpdater code 23 from subtitleState and primaryState.
                    composer.Z(-1633490746);
                    boolean changed7 = composer.h(this.subtitleState);
                    boolean changed8 = composer.h(this.primaryState);
                    Object cached4 = composer.N();
                    if (changed7 | changed8 || cached4 == v0.k_2.a) {
                        cached4 = new FormStateUpdater(this.subtitleState, this.primaryState, 23);
                        composer.k0(cached4);
                    }
                    kotlin.jvm.functions.Function1 onEdit = (kotlin.jvm.functions.Function1) cached4;
                    composer.q(false);
                    // The three trailing strings come from textState, noteState and footerLabel,
                    // and the final 0 is passed as is.
                    VolunteerScreensKt.showVolunteerScreen(
                            app,
                            callback,
                            visible,
                            isPublic,
                            callback2,
                            onNavigate,
                            onEdit,
                            (String) this.textState.getValue(),
                            (String) this.noteState.getValue(),
                            (String) ((v0.V_2) this.footerLabel).getValue(),
                            composer,
                            0);
                }
                return y5.p_2.a;
            }
            case 1: {
                composer = (v0.n_2) param1;
                flags = ((Number) param2).intValue();
                if ((flags & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // Reads eight values before any handler is built, and the local names do not
                    // follow the fields. type is titleState, subtitle is secondaryState, title2 is
                    // codeState, description2 is subtitleState, note is descriptionState, submit
                    // is noteState, icon is valueState and visible is enabledState.
                    String type = (String) this.titleState.getValue();
                    String subtitle = (String) this.secondaryState.getValue();
                    String title2 = (String) this.codeState.getValue();
                    String description2 = (String) this.subtitleState.getValue();
                    String note = (String) this.descriptionState.getValue();
                    String submit = (String) this.noteState.getValue();
                    String icon = (String) this.valueState.getValue();
                    boolean visible = (Boolean) this.enabledState.getValue();

                    composer.Z(-1224400529);
                    boolean changed1 = composer.h(this.primaryState);
                    Object cached1 = composer.N();
                    if (changed1 || cached1 == v0.k_2.a) {
                        cached1 = new TextAssetBuilder(3,
                                this.visibleState, this.extraState, this.contextState,
                                (v0.V_2) this.callback, (v0.V_2) this.actionCallback,
                                this.primaryState);
                        composer.k0(cached1);
                    }
                    kotlin.jvm.functions.Function0 callback1 = (kotlin.jvm.functions.Function0) cached1;

                    // changedWith receives the composer, false, a key and the state. Its boolean,
                    // together with N returning v0.k_2.a, decides whether StateAssignAction 11 for
                    // secondaryState is rebuilt.
                    boolean changed2 = RememberHelpers.changedWith(composer, false, 5004770, this.secondaryState);
                    Object cached2 = composer.N();
                    if (changed2 | (cached2 == v0.k_2.a)) {
                        cached2 = new StateAssignAction(11, this.secondaryState);
                        composer.k0(cached2);
                    }
                    kotlin.jvm.functions.Function0 callback2 = (kotlin.jvm.functions.Function0) cached2;

                    boolean changed3 = RememberHelpers.changedWith(composer, false, 5004770, this.titleState);
                    Object cached3 = composer.N();
                    if (changed3 | (cached3 == v0.k_2.a)) {
                        cached3 = new StateAssignAction(12, this.titleState);
                        composer.k0(cached3);
                    }
                    kotlin.jvm.functions.Function0 callback3 = (kotlin.jvm.functions.Function0) cached3;

                    boolean changed4 = RememberHelpers.changedWith(composer, false, 5004770, this.subtitleState);
                    Object cached4 = composer.N();
                    if (changed4 | (cached4 == v0.k_2.a)) {
                        cached4 = new StateAssignAction(13, this.subtitleState);
                        composer.k0(cached4);
                    }
                    kotlin.jvm.functions.Function0 callback4 = (kotlin.jvm.functions.Function0) cached4;

                    // TextAssetBuilder kind 4 here, kind 3 above and OperationalDocumentsState
                    // kind 2 below take the same six arguments. Each is rebuilt only on
                    // primaryState's check.
                    boolean changed5 = RememberHelpers.changedWith(composer, false, -1224400529, this.primaryState);
                    Object cached5 = composer.N();
                    if (changed5 | (cached5 == v0.k_2.a)) {
                        cached5 = new TextAssetBuilder(4,
                                this.visibleState, this.extraState, this.contextState,
                                (v0.V_2) this.callback, (v0.V_2) this.actionCallback,
                                this.primaryState);
                        composer.k0(cached5);
                    }
                    kotlin.jvm.functions.Function0 callback5 = (kotlin.jvm.functions.Function0) cached5;

                    boolean changed6 = RememberHelpers.changedWith(composer, false, -1224400529, this.primaryState);
                    Object cached6 = composer.N();
                    if (changed6 | (cached6 == v0.k_2.a)) {
                        cached6 = new OperationalDocumentsState(2,
                                this.visibleState, this.extraState, this.contextState,
                                (v0.V_2) this.callback, (v0.V_2) this.actionCallback,
                                this.primaryState);
                        composer.k0(cached6);
                    }
                    kotlin.jvm.functions.Function1 callback6 = (kotlin.jvm.functions.Function1) cached6;

                    // In this branch, explicit Z calls and q(false) calls alternate three to
                    // three; kind 0 pairs them four to four. A new block belongs between a Z and
                    // its q(false) so that this pairing holds.
                    composer.q(false);
                    composer.Z(5004770);
                    boolean changed7 = composer.h(this.textState);
                    Object cached7 = composer.N();
                    if (changed7 | (cached7 == v0.k_2.a)) {
                        // textState feeds two separate StateAssignAction handlers, codes 14 and
                        // 15, which reach FormScreen as callback7 and callback8.
                        cached7 = new StateAssignAction(14, this.textState);
                        composer.k0(cached7);
                    }
                    kotlin.jvm.functions.Function0 callback7 = (kotlin.jvm.functions.Function0) cached7;

                    boolean changed8 = RememberHelpers.changedWith(composer, false, 5004770, this.textState);
                    Object cached8 = composer.N();
                    if (changed8 | (cached8 == v0.k_2.a)) {
                        cached8 = new StateAssignAction(15, this.textState);
                        composer.k0(cached8);
                    }
                    kotlin.jvm.functions.Function0 callback8 = (kotlin.jvm.functions.Function0) cached8;

                    boolean changed9 = RememberHelpers.changedWith(composer, false, -1224400529, this.textState);
                    Object cached9 = composer.N();
                    if (changed9 | (cached9 == v0.k_2.a)) {
                        // FundraisingFormResetLambda code 2 is rebuilt only on textState's check.
                        // It also holds organization, label, footerLabel and navigator, each cast
                        // to v0.V_2 as the kind 1 constructor stored them.
                        cached9 = new FundraisingFormResetLambda(2,
                                this.textState, (v0.V_2) this.organization,
                                (v0.V_2) this.label, (v0.V_2) this.footerLabel,
                                (v0.V_2) this.navigator);
                        composer.k0(cached9);
                    }
                    kotlin.jvm.functions.Function2 callback9 = (kotlin.jvm.functions.Function2) cached9;
                    composer.q(false);

                    composer.Z(-1633490746);
                    boolean changed10 = composer.h(this.typeState);
                    boolean changed11 = composer.h(this.textState);
                    Object cached10 = composer.N();
                    if (changed10 | changed11 || cached10 == v0.k_2.a) {
                        cached10 = new FormStateUpdater(this.typeState, this.textState, 26);
                        composer.k0(cached10);
                    }
                    kotlin.jvm.functions.Function1 callback10 = (kotlin.jvm.functions.Function1) cached10;

                    boolean changed12 = RememberHelpers.changedWith(composer, false, 5004770, this.codeState);
                    Object cached11 = composer.N();
                    if (changed12 | (cached11 == v0.k_2.a)) {
                        cached11 = new StateAssignAction(10, this.codeState);
                        composer.k0(cached11);
                    }
                    kotlin.jvm.functions.Function0 callback11 = (kotlin.jvm.functions.Function0) cached11;
                    composer.q(false);

                    // title2 (codeState) goes late, after callback10. The literal booleans, the 0,
                    // the nulls and the trailing 0, 432 and 27049984 pass unchanged. Many
                    // neighbouring parameters share a type, so argument positions must stay intact
                    // when editing.
                    FormScreenKt.FormScreen(this.application, callback1, type, subtitle, callback2, callback3,
                            description2, callback4, note, submit, icon, false, true, visible, false, 0,
                            callback5, callback6, null, null, null, callback7, callback8, null, null,
                            callback9, callback10, title2, callback11, composer, 0, 432, 27049984);
                }
                return y5.p_2.a;
            }
            // Reached by kind 2. Unlike kinds 0 and 1, no handler here goes through k0, and each
            // slot lambda object is created anew on every non-skipped invoke before D0.o_2.d
            // receives it.
            default: {
                composer = (v0.n_2) param1;
                flags = ((Number) param2).intValue();
                if ((flags & 3) == 2 && composer.C()) {
                    composer.T();
                } else {
                    // primaryState is cast to runtime.MutableState, so the object passed in as a
                    // v0.V_2 must also be of that type or a ClassCastException follows.
                    D0.i topBar = D0.o_2.d(-2077284776,
                            new RewardEditorLambda(3, (runtime.MutableState) this.primaryState),
                            composer);
                    D0.i drawer = D0.o_2.d(1247792022,
                            new ScreenContentLambda5((PublicGalleryJobLauncher) this.callback,
                                    (M5.a_2) this.actionCallback,
                                    this.primaryState, this.secondaryState,
                                    this.titleState, this.subtitleState,
                                    this.textState, 3),
                            composer);
                    // ScreenSlotLambda gets nineteen inputs, including every Object field except
                    // actionCallback, each cast to kind 2's types.
                    D0.i content = D0.o_2.d(408484749,
                            new ScreenSlotLambda((OrganizationEntity) this.organization,
                                    this.typeState, (PublicGalleryJobLauncher) this.callback,
                                    (kotlinx.coroutines.CoroutineScope) this.navigator, this.application,
                                    this.codeState, (String) this.label,
                                    this.descriptionState, (String) this.footerLabel,
                                    this.primaryState, this.noteState, this.valueState,
                                    this.secondaryState, this.enabledState, this.visibleState,
                                    this.extraState, this.titleState, this.subtitleState,
                                    this.contextState),
                            composer);

                    // The three wrapped lambdas go in the first, third and fourth positions, with
                    // null and 0.0F between them and flags 3462 and 242 at the end.
                    s0.t_2.b(topBar, null, drawer, content, 0.0F, null, null, composer, 3462, 242);
                }
                return y5.p_2.a;
            }
        }
    }
}
