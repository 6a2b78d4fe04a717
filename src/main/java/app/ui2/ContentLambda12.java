/*
 * Composes one screen's content from a Composer and an Integer of changed flags, with two kinds
 * sharing one fixed set of captured values. The default kind builds a full-size modifier and a
 * kind-0 ContentLambda12 that carries every captured value in the same slot, and passes that copy,
 * wrapped by ComposableLambdas.rememberComposableLambda, to s0.f3_2.a. Kind 0 wraps a
 * VolunteerScreenContent and a DashboardCoordinationContent the same way and hands both to
 * s0.V1_2.a. Both kinds skip all work when the flags report no change and the composer is
 * skipping.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SurfaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.ComposableLambdas;

import cz.valrator.kontrola.M131Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ContentLambda12 implements Function2 {
    /**
     * 0 selects the inner layer and any other value the outer one; the outer branch always builds
     * its copy with kind 0, so nesting stops at two levels.
     */
    public final int $classId;
    public final MutableState $addressState;
    public final M131Application $application;
    public final MutableState $cityState;
    public final MutableState $colorState;
    /**
     * Passed only to DashboardCoordinationContent; $title reaches only the top bar, while
     * $subtitle goes to both the top bar and the content.
     */
    public final String $confirmLabel;
    public final MutableState $confirmState;
    public final MutableState $countryState;
    public final MutableState $dateState;
    public final MutableState $depthState;
    public final MutableState $emailState;
    public final MutableState $errorState;
    public final MutableState $flagState;
    public final MutableState $formState;
    public final MutableState $heightState;
    public final MutableState $loadingState;
    public final MutableState $nameState;
    public final MutableState $notesState;
    public final Function0 $onBack;
    public final MutableState $passwordState;
    public final MutableState $phoneState;
    public final MutableState $regionState;
    public final CoroutineScope $scope;
    public final MutableState $sizeState;
    public final String $subtitle;
    public final MutableState $timeState;
    public final String $title;
    public final MutableState $weightState;
    public final MutableState $widthState;
    public final MutableState $zipState;

    /**
     * Takes 23 MutableState holders, three Strings, a Function0, the scope and the application,
     * with the kind last; the parameter position, not the name, fixes which field each state lands
     * in.
     */
    public ContentLambda12(String str, Function0 function0, MutableState mutableState, MutableState mutableState2,
            MutableState mutableState3, CoroutineScope coroutineScope, M131Application m131Application, String str2,
            MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7,
            MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11,
            MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, String str3,
            MutableState mutableState15, MutableState mutableState16, MutableState mutableState17,
            MutableState mutableState18, MutableState mutableState19, MutableState mutableState20,
            MutableState mutableState21, MutableState mutableState22, MutableState mutableState23, int i) {
        this.$classId = i;
        this.$title = str;
        this.$onBack = function0;
        this.$formState = mutableState;
        this.$nameState = mutableState2;
        this.$emailState = mutableState3;
        this.$scope = coroutineScope;
        this.$application = m131Application;
        this.$subtitle = str2;
        this.$phoneState = mutableState4;
        this.$addressState = mutableState5;
        this.$confirmState = mutableState6;
        this.$passwordState = mutableState7;
        this.$notesState = mutableState8;
        this.$cityState = mutableState9;
        this.$zipState = mutableState10;
        this.$countryState = mutableState11;
        this.$regionState = mutableState12;
        this.$dateState = mutableState13;
        this.$timeState = mutableState14;
        this.$confirmLabel = str3;
        this.$flagState = mutableState15;
        this.$sizeState = mutableState16;
        this.$colorState = mutableState17;
        this.$weightState = mutableState18;
        this.$heightState = mutableState19;
        this.$widthState = mutableState20;
        this.$depthState = mutableState21;
        this.$errorState = mutableState22;
        this.$loadingState = mutableState23;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str;
        Composer composer = (Composer) obj;
        switch (this.$classId) {
            case 0:
                // Low two bits equal to 2 mean no input changed, and only then, while the composer
                // is skipping, is the group skipped. Flags 2 or 6 with skipping true reach
                // skipToGroupEnd, while flags 0 or 1 always compose.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    MutableState mutableState = this.$addressState;
                    MutableState mutableState2 = this.$confirmState;
                    String str2 = this.$title;
                    Function0 function0 = this.$onBack;
                    MutableState mutableState3 = this.$formState;
                    MutableState mutableState4 = this.$nameState;
                    MutableState mutableState5 = this.$emailState;
                    CoroutineScope coroutineScope = this.$scope;
                    M131Application m131Application = this.$application;
                    String str3 = this.$subtitle;
                    MutableState mutableState6 = this.$phoneState;
                    // The top bar receives onBack, scope, application, title and subtitle, plus
                    // the form, name, email, phone, address and confirm states.
                    ComposableLambda topBar = ComposableLambdas.rememberComposableLambda(-700930989, new VolunteerScreenContent(function0, coroutineScope, m131Application, str2, str3, mutableState3, mutableState4, mutableState5, mutableState6, mutableState, mutableState2), composer);
                    // The content receives every remaining field except $title and $onBack, in its
                    // own constructor order, which starts with the email, name and form states.
                    s0.V1_2.a(null, topBar, null, null, null, 0, 0L, 0L, null, ComposableLambdas.rememberComposableLambda(-181313122, new DashboardCoordinationContent(mutableState5, mutableState4, mutableState3, mutableState, coroutineScope, m131Application, str3, mutableState6, mutableState2, this.$passwordState, this.$notesState, this.$cityState, this.$zipState, this.$countryState, this.$regionState, this.$dateState, this.$timeState, this.$confirmLabel, this.$flagState, this.$sizeState, this.$colorState, this.$weightState, this.$heightState, this.$widthState, this.$depthState, this.$errorState, this.$loadingState), composer), composer, 805306416, 509);
                } else {
                    // On a skipped pass nothing is recomposed, and the composer keeps what the
                    // previous pass produced for this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // A fraction of 1.0 fills the full available width and height.
                    Modifier fillElement = androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F);
                    // The error and loading states are read first but placed last in the nested
                    // constructor call, matching its last two MutableState parameters.
                    MutableState mutableState7 = this.$errorState;
                    MutableState mutableState8 = this.$loadingState;
                    String str4 = this.$title;
                    Function0 function02 = this.$onBack;
                    MutableState mutableState9 = this.$formState;
                    MutableState mutableState10 = this.$nameState;
                    MutableState mutableState11 = this.$emailState;
                    CoroutineScope coroutineScope2 = this.$scope;
                    M131Application m131Application2 = this.$application;
                    String str5 = this.$subtitle;
                    MutableState mutableState12 = this.$phoneState;
                    MutableState mutableState13 = this.$addressState;
                    MutableState mutableState14 = this.$confirmState;
                    MutableState mutableState15 = this.$passwordState;
                    MutableState mutableState16 = this.$notesState;
                    MutableState mutableState17 = this.$cityState;
                    MutableState mutableState18 = this.$zipState;
                    MutableState mutableState19 = this.$countryState;
                    MutableState mutableState20 = this.$regionState;
                    MutableState mutableState21 = this.$dateState;
                    MutableState mutableState22 = this.$timeState;
                    str = this.$confirmLabel;
                    MutableState mutableState23 = this.$flagState;
                    MutableState mutableState24 = this.$sizeState;
                    MutableState mutableState25 = this.$colorState;
                    MutableState mutableState26 = this.$weightState;
                    MutableState mutableState27 = this.$heightState;
                    MutableState mutableState28 = this.$widthState;
                    MutableState mutableState29 = this.$depthState;
                    // The nested instance gets kind 0 and every field in its own slot, so the
                    // inner content sees the same state holders as this outer one; any change to
                    // the constructor's parameter order must be mirrored here.
                    s0.f3_2.a(fillElement, null, 0L, 0L, 0.0f, 0.0f, null, ComposableLambdas.rememberComposableLambda(312639887, new ContentLambda12(str4, function02, mutableState9, mutableState10, mutableState11, coroutineScope2, m131Application2, str5, mutableState12, mutableState13, mutableState14, mutableState15, mutableState16, mutableState17, mutableState18, mutableState19, mutableState20, mutableState21, mutableState22, str, mutableState23, mutableState24, mutableState25, mutableState26, mutableState27, mutableState28, mutableState29, mutableState7, mutableState8, 0), composer), composer, 12582918, 126);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
