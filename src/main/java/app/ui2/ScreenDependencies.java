/*
 * Groups what a camera barcode screen uses, with no behaviour of its own: a BarcodeScanner, an
 * AnalyzerHolder, a Preview SurfaceProvider, the Context and two MutableState holders.
 */
package app.ui2;

import android.content.Context;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import androidx.camera.core.Preview.SurfaceProvider;
import v0.MutableState;

public final class ScreenDependencies {
    /**
     * Field names do not match the types: config holds the scanner, router holds the surface
     * provider and scope holds the AnalyzerHolder.
     */
    public final BarcodeScanner config;
    public final Context context;
    public final MutableState errorState;
    public final MutableState nameState;
    public final SurfaceProvider router;
    public final AnalyzerHolder scope;

    public ScreenDependencies(BarcodeScanner barcodeScannerClient, MutableState mutableState, AnalyzerHolder analyzerHolder, Context context, SurfaceProvider surfaceProviderSource, MutableState mutableState2) {
        this.config = barcodeScannerClient;
        this.nameState = mutableState;
        this.scope = analyzerHolder;
        this.context = context;
        this.router = surfaceProviderSource;
        this.errorState = mutableState2;
    }
}
