/*
 * Handles the send action of a gallery photo upload by checking the selection and then advancing a
 * workflow state. a checks the photo, the organization and the rights confirmation in that order.
 * It stops at the first missing item and puts a message in errorState; otherwise it feeds an
 * UploadChoice to FareComposables.reduceFlowState. With confirmSend set, it starts
 * GalleryPhotoUploadKt.uploadGalleryPhoto, passing the same state holders so the upload can write
 * progress, messages, completion and errors back to them.
 */
package app.ui2;

import android.content.Context;

import cz.valrator.kontrola.M131Application;
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto;

public final class GalleryUploadAction implements M5.a_2 {

    /**
     * False only moves the workflow on with CONTINUE; true asks to send and may start the upload.
     */
    public final boolean confirmSend;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final v0.V_2 photoState;
    public final v0.V_2 organizationState;
    public final v0.V_2 errorState;
    public final v0.V_2 rightsConfirmed;
    public final v0.V_2 flowState;
    public final Context context;
    public final M131Application application;
    public final M5.a_2 onDone;
    public final v0.V_2 progressState;
    public final v0.V_2 messageState;
    public final v0.V_2 sentState;
    public final v0.V_2 dismissState;

    public GalleryUploadAction(boolean z, kotlinx.coroutines.CoroutineScope coroutineScope, v0.V_2 mutableState, v0.V_2 mutableState2, v0.V_2 mutableState3, v0.V_2 mutableState4, v0.V_2 mutableState5, Context context, M131Application m131Application, M5.a_2 actionCallback, v0.V_2 mutableState6, v0.V_2 mutableState7, v0.V_2 mutableState8, v0.V_2 mutableState9) {
        this.confirmSend = z;
        this.scope = coroutineScope;
        this.photoState = mutableState;
        this.organizationState = mutableState2;
        this.errorState = mutableState3;
        this.rightsConfirmed = mutableState4;
        this.flowState = mutableState5;
        this.context = context;
        this.application = m131Application;
        this.onDone = actionCallback;
        this.progressState = mutableState6;
        this.messageState = mutableState7;
        this.sentState = mutableState8;
        this.dismissState = mutableState9;
    }

    @Override
    public final Object a() {
        SelectedGalleryPhoto selectedGalleryPhoto = (SelectedGalleryPhoto) this.photoState.getValue();
        PublicGalleryOrganizationDto organization = (PublicGalleryOrganizationDto) this.organizationState.getValue();
        v0.V_2 mutableState = this.errorState;
        // Only one message is shown at a time: with both photo and organization missing, the photo
        // message wins.
        if (selectedGalleryPhoto == null) {
            mutableState.setValue("Vyberte nebo vyfo\u0165te fotografii.");
            return y5.p_2.a;
        }
        if (organization == null) {
            mutableState.setValue("Vyberte spolek.");
            return y5.p_2.a;
        }
        if (!((Boolean) this.rightsConfirmed.getValue()).booleanValue()) {
            mutableState.setValue("Potvr\u010fte pr\u00e1vo fotografii zve\u0159ejnit.");
            return y5.p_2.a;
        }
        v0.V_2 mutableState2 = this.flowState;
        if (!this.confirmSend) {
            mutableState.setValue(null);
            mutableState2.setValue(FareComposables.reduceFlowState((GalleryUploadWorkflowState) mutableState2.getValue(), UploadChoice.CONTINUE));
        } else {
            // The reduced state is kept only if its stage is UPLOADING; otherwise flowState and
            // errorState stay as they were and nothing is launched.
            GalleryUploadWorkflowState before = FareComposables.reduceFlowState((GalleryUploadWorkflowState) mutableState2.getValue(), UploadChoice.CONFIRM_SEND);
            FlowStep stage = FlowStep.UPLOADING;
            GalleryUploadWorkflowState it = before;
            if (it.stage == stage) {
                mutableState2.setValue(it);
                mutableState.setValue(null);
                // The lambda receives the launch scope and a continuation, and forwards only the
                // continuation. onDone is cast to Function0, so the callback given to the
                // constructor must also be one.
                W5.x_2.w(scope, null, null, (kotlin.jvm.functions.Function2) (launchScope, continuation) -> GalleryPhotoUploadKt.uploadGalleryPhoto(
                    context,
                    selectedGalleryPhoto,
                    application,
                    organization,
                    (kotlin.jvm.functions.Function0) onDone,
                    progressState,
                    messageState,
                    sentState,
                    dismissState,
                    photoState,
                    flowState,
                    errorState,
                    (kotlin.coroutines.Continuation) continuation
                ), 3);
            }
        }
        return y5.p_2.a;
    }
}
