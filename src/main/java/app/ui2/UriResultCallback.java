/*
 * Reacts to a picked Uri by handing work to the view model. For variant 0 that work is an upload
 * through CreationUploadWorkKt.uploadCreation; for any other variant it is a UriTextLoader load. A
 * null Uri is ignored in both branches, and Unit is returned either way.
 */
package app.ui2;

import android.content.Context;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UriResultCallback implements Function1 {

    // Selects which work is enqueued for the picked URI.
    public final int variant;

    public final EventViewModel viewModel;

    public final Context context;

    public UriResultCallback(EventViewModel eventViewModel, Context context, int variant) {
        this.variant = variant;
        this.viewModel = eventViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Uri uri = (Uri) obj;
        switch (i) {
            case 0:
                if (uri != null) {
                    Context context = this.context;
                    // The lambda captures context and uri and passes them to uploadCreation,
                    // together with the model and continuation that approveEvent supplies.
                    this.viewModel.approveEvent((model, continuation) -> CreationUploadWorkKt.uploadCreation(model, context, uri, continuation));
                }
                return Unit.INSTANCE;
            default:
                if (uri != null) {
                    UriTextLoader loader = new UriTextLoader(this.context, uri);
                    this.viewModel.approveEvent((model, continuation) -> loader.load(model, continuation));
                }
                return Unit.INSTANCE;
        }
    }
}
