/*
 * Renders one screen as a Scaffold. When invoked with a Composer and change flags, it either skips
 * the group, or it reads the app branding and colour scheme from composition locals and builds two
 * composable lambdas. The three top-bar callbacks and topBarFlag go, with the branding, into a
 * WorkshopComposable used as the Scaffold's top bar. Every other flag and callback, plus changed,
 * is forwarded in declaration order into a ToolPermissionPanel used as the body. All state is the
 * set of final fields captured at construction, so the same instance can be invoked again on each
 * recomposition.
 */
package app.ui2;

import app.theme.ColorScheme;
import app.theme.LocalColors;
import app.theme.ScaffoldHost;
import app.ui.ComposableLambdas;
import androidx.compose.runtime.Composer;
import cz.valrator.kontrola.data.AppBrandingDto;
import kotlin.Unit;

/** Scaffold with the branded top bar and the panel content, filled from the captured flags and callbacks. */
public final class BrandedScreenContent implements Functions.CoroutineFunction2 {

    /**
     * This callback, the next two and topBarFlag are the only fields WorkshopComposable receives,
     * in the order first, second, third, then the flag, after the branding object.
     */
    public final Functions.ActionCallback onTopBarFirstAction;

    public final Functions.ActionCallback onTopBarSecondAction;

    public final Functions.ActionCallback onTopBarThirdAction;

    public final boolean topBarFlag;

    /**
     * First of the body inputs. From here on flags and callbacks mostly alternate, but
     * onFourthAction to onSixthAction come in a run. ToolPermissionPanel receives them in exactly
     * this declaration order, so moving a field means changing both the constructor and that
     * argument list.
     */
    public final boolean firstFlag;

    public final Functions.ActionCallback onFirstAction;

    public final boolean secondFlag;

    public final Functions.ActionCallback onSecondAction;

    public final boolean thirdFlag;

    public final Functions.ActionCallback onThirdAction;

    public final Functions.ActionCallback onFourthAction;

    public final Functions.ActionCallback onFifthAction;

    public final Functions.ActionCallback onSixthAction;

    public final boolean fourthFlag;

    public final Functions.ActionCallback onSeventhAction;

    public final boolean fifthFlag;

    public final Functions.ActionCallback onEighthAction;

    public final boolean sixthFlag;

    public final Functions.ActionCallback onNinthAction;

    public final boolean seventhFlag;

    public final Functions.ActionCallback onTenthAction;

    public final boolean eighthFlag;

    public final Functions.ActionCallback onEleventhAction;

    public final boolean ninthFlag;

    public final Functions.ActionCallback onTwelfthAction;

    public final boolean tenthFlag;

    public final Functions.ActionCallback onThirteenthAction;

    public final boolean eleventhFlag;

    public final Functions.ActionCallback onFourteenthAction;

    public final boolean twelfthFlag;

    public final Functions.ActionCallback onFifteenthAction;

    public final boolean thirteenthFlag;

    public final Functions.ActionCallback onSixteenthAction;

    public final boolean fourteenthFlag;

    public final Functions.ActionCallback onSeventeenthAction;

    public final boolean fifteenthFlag;

    public final Functions.ActionCallback onEighteenthAction;

    public final boolean sixteenthFlag;

    public final Functions.ActionCallback onNineteenthAction;

    public final boolean seventeenthFlag;

    public final Functions.ActionCallback onTwentiethAction;

    public final boolean eighteenthFlag;

    public final Functions.ActionCallback onTwentyFirstAction;

    public final boolean nineteenthFlag;

    public final Functions.ActionCallback onTwentySecondAction;

    public final Functions.ActionCallback onTwentyThirdAction;

    /**
     * Change bitmask captured from the enclosing composition. It plays no part in the skip check
     * in invoke and is passed unchanged as ToolPermissionPanel's last argument.
     */
    public final int changed;

    /**
     * Only stores each argument in the field of the same name; nothing is validated or copied.
     */
    public BrandedScreenContent(Functions.ActionCallback onTopBarFirstAction, Functions.ActionCallback onTopBarSecondAction,
            Functions.ActionCallback onTopBarThirdAction, boolean topBarFlag, boolean firstFlag, Functions.ActionCallback onFirstAction,
            boolean secondFlag, Functions.ActionCallback onSecondAction, boolean thirdFlag, Functions.ActionCallback onThirdAction,
            Functions.ActionCallback onFourthAction, Functions.ActionCallback onFifthAction, Functions.ActionCallback onSixthAction,
            boolean fourthFlag, Functions.ActionCallback onSeventhAction, boolean fifthFlag, Functions.ActionCallback onEighthAction,
            boolean sixthFlag, Functions.ActionCallback onNinthAction, boolean seventhFlag, Functions.ActionCallback onTenthAction,
            boolean eighthFlag, Functions.ActionCallback onEleventhAction, boolean ninthFlag, Functions.ActionCallback onTwelfthAction,
            boolean tenthFlag, Functions.ActionCallback onThirteenthAction, boolean eleventhFlag,
            Functions.ActionCallback onFourteenthAction, boolean twelfthFlag, Functions.ActionCallback onFifteenthAction,
            boolean thirteenthFlag, Functions.ActionCallback onSixteenthAction, boolean fourteenthFlag,
            Functions.ActionCallback onSeventeenthAction, boolean fifteenthFlag, Functions.ActionCallback onEighteenthAction,
            boolean sixteenthFlag, Functions.ActionCallback onNineteenthAction, boolean seventeenthFlag,
            Functions.ActionCallback onTwentiethAction, boolean eighteenthFlag, Functions.ActionCallback onTwentyFirstAction,
            boolean nineteenthFlag, Functions.ActionCallback onTwentySecondAction, Functions.ActionCallback onTwentyThirdAction,
            int changed) {
        this.onTopBarFirstAction = onTopBarFirstAction;
        this.onTopBarSecondAction = onTopBarSecondAction;
        this.onTopBarThirdAction = onTopBarThirdAction;
        this.topBarFlag = topBarFlag;
        this.firstFlag = firstFlag;
        this.onFirstAction = onFirstAction;
        this.secondFlag = secondFlag;
        this.onSecondAction = onSecondAction;
        this.thirdFlag = thirdFlag;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.onSixthAction = onSixthAction;
        this.fourthFlag = fourthFlag;
        this.onSeventhAction = onSeventhAction;
        this.fifthFlag = fifthFlag;
        this.onEighthAction = onEighthAction;
        this.sixthFlag = sixthFlag;
        this.onNinthAction = onNinthAction;
        this.seventhFlag = seventhFlag;
        this.onTenthAction = onTenthAction;
        this.eighthFlag = eighthFlag;
        this.onEleventhAction = onEleventhAction;
        this.ninthFlag = ninthFlag;
        this.onTwelfthAction = onTwelfthAction;
        this.tenthFlag = tenthFlag;
        this.onThirteenthAction = onThirteenthAction;
        this.eleventhFlag = eleventhFlag;
        this.onFourteenthAction = onFourteenthAction;
        this.twelfthFlag = twelfthFlag;
        this.onFifteenthAction = onFifteenthAction;
        this.thirteenthFlag = thirteenthFlag;
        this.onSixteenthAction = onSixteenthAction;
        this.fourteenthFlag = fourteenthFlag;
        this.onSeventeenthAction = onSeventeenthAction;
        this.fifteenthFlag = fifteenthFlag;
        this.onEighteenthAction = onEighteenthAction;
        this.sixteenthFlag = sixteenthFlag;
        this.onNineteenthAction = onNineteenthAction;
        this.seventeenthFlag = seventeenthFlag;
        this.onTwentiethAction = onTwentiethAction;
        this.eighteenthFlag = eighteenthFlag;
        this.onTwentyFirstAction = onTwentyFirstAction;
        this.nineteenthFlag = nineteenthFlag;
        this.onTwentySecondAction = onTwentySecondAction;
        this.onTwentyThirdAction = onTwentyThirdAction;
        this.changed = changed;
    }

    /**
     * Called with the current Composer and a boxed integer of change flags; returns Unit whether
     * it renders or skips.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The flags arrive boxed, and unboxing through Number accepts any numeric box.
        int changedFlags = ((Number) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        // Skip rule: if the low two bits equal 2, the composer's signal that no input changed, and
        // the composer permits skipping, the previous output is kept. For example, flags 6 give 6
        // & 3 = 2 and may skip, while flags 3 give 3 and always rebuild.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            // Moves past this group, so none of the composition-local reads or lambdas below are
            // created on this pass.
            composer.skipToGroupEnd();
        } else {
            // Composition locals are read on every pass that is not skipped, so a branding change
            // upstream reaches the top bar on the next recomposition.
            AppBrandingDto appBranding = (AppBrandingDto) composer.consume(BrandingTheme.LocalAppBranding);
            // Only the background field of the colour scheme is used, as the Scaffold container
            // colour held in a long.
            long containerColor = ((ColorScheme) composer.consume(LocalColors.localColorScheme)).background;
            // Top-bar inputs are copied to locals before the lambda is built, and the lambda
            // captures these values rather than this object.
            Functions.ActionCallback topBarThirdAction = this.onTopBarThirdAction;
            boolean topBarFlag = this.topBarFlag;
            Functions.ActionCallback topBarFirstAction = this.onTopBarFirstAction;
            Functions.ActionCallback topBarSecondAction = this.onTopBarSecondAction;
            // Positional Scaffold call: the second argument is the top-bar lambda, the seventh is
            // the container colour and the tenth is the body lambda. The nulls and zeros fill the
            // remaining slots, and the two trailing integers are passed through as given. Each
            // lambda is wrapped with its own fixed integer key and this composer.
            ScaffoldHost.Scaffold(null,
                    ComposableLambdas.composableLambda(1053334115,
                            new WorkshopComposable(appBranding, topBarFirstAction, topBarSecondAction, topBarThirdAction, topBarFlag),
                            composer),
                    null, null, null, 0, containerColor, 0L, null,
                    ComposableLambdas.composableLambda(-648481170, new ToolPermissionPanel(this.firstFlag, this.onFirstAction,
                            this.secondFlag, this.onSecondAction, this.thirdFlag, this.onThirdAction, this.onFourthAction,
                            this.onFifthAction, this.onSixthAction, this.fourthFlag, this.onSeventhAction, this.fifthFlag,
                            this.onEighthAction, this.sixthFlag, this.onNinthAction, this.seventhFlag, this.onTenthAction,
                            this.eighthFlag, this.onEleventhAction, this.ninthFlag, this.onTwelfthAction, this.tenthFlag,
                            this.onThirteenthAction, this.eleventhFlag, this.onFourteenthAction, this.twelfthFlag,
                            this.onFifteenthAction, this.thirteenthFlag, this.onSixteenthAction, this.fourteenthFlag,
                            this.onSeventeenthAction, this.fifteenthFlag, this.onEighteenthAction, this.sixteenthFlag,
                            this.onNineteenthAction, this.seventeenthFlag, this.onTwentiethAction, this.eighteenthFlag,
                            this.onTwentyFirstAction, this.nineteenthFlag, this.onTwentySecondAction, this.onTwentyThirdAction,
                            this.changed), composer),
                    composer, 805306416, 445);
        }
        // Both branches end here; the result carries no data.
        return Unit.INSTANCE;
    }
}
