package app.ui2;

import android.content.Context;

import p5.BarcodeScannerClient;
import O.SurfaceProviderSource;
import v0.MutableState;

/**
 * Holder that passes a scanner screen's collaborators as one object.
 */
public final class ScreenDependencies {
    public final BarcodeScannerClient config;
    public final Context context;
    public final MutableState errorState;
    public final MutableState nameState;
    public final SurfaceProviderSource router;
    public final AnalyzerHolder scope;

    /**
     * Argument order differs from field order: the two MutableState arguments become nameState and
     * errorState respectively.
     */
    public ScreenDependencies(BarcodeScannerClient barcodeScannerClient, MutableState mutableState, AnalyzerHolder analyzerHolder, Context context, SurfaceProviderSource surfaceProviderSource, MutableState mutableState2) {
        this.config = barcodeScannerClient;
        this.nameState = mutableState;
        this.scope = analyzerHolder;
        this.context = context;
        this.router = surfaceProviderSource;
        this.errorState = mutableState2;
    }
}
