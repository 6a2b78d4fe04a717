/*
 * Starts one of three coroutine actions on the stored RegularFareViewModel through launchAction,
 * chosen by kind: 0 gives FlowCollectLambda, 1 gives ActivateCoroutine, and any other value gives
 * RefreshCoroutine. Each action is built with 2 and null.
 */
package app.ui2;

public final class RoutePreloadAction implements M5.a_2 {
    public final int kind;
    public final RegularFareViewModel preloader;

    public RoutePreloadAction(RegularFareViewModel viewModel, int kind_) {
        this.kind = kind_;
        this.preloader = viewModel;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                RegularFareViewModel viewModel = this.preloader;
                viewModel.launchAction(new FlowCollectLambda(2, null));
                return y5.p_2.a;
            case 1:
                RegularFareViewModel viewModel2 = this.preloader;
                viewModel2.launchAction(new ActivateCoroutine(2, null));
                return y5.p_2.a;
            // Any kind other than 0 or 1, including negative values, falls through to the refresh
            // action.
            default:
                RegularFareViewModel viewModel3 = this.preloader;
                viewModel3.launchAction(new RefreshCoroutine(2, null));
                return y5.p_2.a;
        }
    }
}
