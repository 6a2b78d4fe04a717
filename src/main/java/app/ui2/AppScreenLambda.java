/*
 * Holds the arguments for one GalleryComposablesKt.showVideoUpload call and replays them with the
 * composer it is given each time it is invoked, so the same call can run again later with the
 * stored values.
 */
package app.ui2;

import cz.valrator.kontrola.M131Application;

import java.util.List;

public final class AppScreenLambda implements M5.e {

    public final M131Application application;
    public final List stops;
    public final String query;
    public final int startIndex;
    public final int count;
    public final M5.a_2 onLoad;
    public final M5.a_2 onAction;
    public final int flags;

    public AppScreenLambda(M131Application application, List stops, String query, int startIndex, int count, M5.a_2 onLoad, M5.a_2 onAction, int flags) {
        this.application = application;
        this.stops = stops;
        this.query = query;
        this.startIndex = startIndex;
        this.count = count;
        this.onLoad = onLoad;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object rawComposer, Object rawChanged) {
        v0.n_2 composer = (v0.n_2) rawComposer;
        // Sets the lowest bit of the stored flags before they pass through v0.b_2.D; for example
        // flags 4 becomes 5. The rawChanged argument is never read.
        final int i = v0.b_2.D(this.flags | 1);
        GalleryComposablesKt.showVideoUpload(this.application, this.stops, this.query, this.startIndex, this.count, this.onLoad, this.onAction, composer, i);
        return y5.p_2.a;
    }
}
