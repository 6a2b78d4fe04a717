/*
 * Zero-argument action that hands one of two tasks to AdPreviewKt.launchUpdates, together with
 * scope and the loading and error holders. kind 0 wraps the network in LoadRailNetworkConfig. Any
 * other kind wraps it in NetworkAdministrationPrepareTask. Both tasks receive the same
 * application, network and state.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.OsmNetworkAdministrationDto;

public final class NetworkAdminLoader implements M5.a_2 {

    public final int kind;

    public final M131Application application;

    public final OsmNetworkAdministrationDto network;

    public final v0.V_2 state;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final v0.V_2 loading;

    public final v0.V_2 error;

    /**
     * kind is the last parameter here but the first field. Any value other than 0 selects the
     * prepare task.
     */
    public NetworkAdminLoader(M131Application application, OsmNetworkAdministrationDto network, v0.V_2 state, kotlinx.coroutines.CoroutineScope scope, v0.V_2 loading, v0.V_2 error, int kind) {
        this.kind = kind;
        this.application = application;
        this.network = network;
        this.state = state;
        this.scope = scope;
        this.loading = loading;
        this.error = error;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                AdPreviewKt.launchUpdates(this.scope, this.loading, this.error, new LoadRailNetworkConfig(this.application, this.network, this.state));
                break;
            default:
                AdPreviewKt.launchUpdates(this.scope, this.loading, this.error, new NetworkAdministrationPrepareTask(this.application, this.network, this.state));
                break;
        }
        return y5.p_2.a;
    }
}
