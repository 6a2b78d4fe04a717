/*
 * Immutable pair of an upload FlowStep and whether a photo is present, compared, hashed and
 * printed by value. A new instance starts at FlowStep.PICK without a photo. withStage returns a
 * copy with the new stage and the old hasPhoto.
 */
package app.ui2;

import cz.valrator.kontrola.data.ToStringHelpers;

public final class GalleryUploadWorkflowState {
    public final FlowStep stage;
    public final boolean hasPhoto;

    public GalleryUploadWorkflowState(FlowStep flowStep, boolean z) {
        this.stage = flowStep;
        this.hasPhoto = z;
    }

    public GalleryUploadWorkflowState() {
        this(FlowStep.PICK, false);
    }

    public static GalleryUploadWorkflowState withStage(GalleryUploadWorkflowState galleryUploadWorkflowState, FlowStep flowStep) {
        // Calling getClass throws NullPointerException for a null source state before anything is
        // built.
        galleryUploadWorkflowState.getClass();
        return new GalleryUploadWorkflowState(flowStep, galleryUploadWorkflowState.hasPhoto);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GalleryUploadWorkflowState) {
            GalleryUploadWorkflowState galleryUploadWorkflowState = (GalleryUploadWorkflowState) obj;
            if (this.stage == galleryUploadWorkflowState.stage && this.hasPhoto == galleryUploadWorkflowState.hasPhoto) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null stage. hasPhoto adds 1231 when true and 1237 when false to 31 times the
        // stage hash.
        return Boolean.hashCode(this.hasPhoto) + (this.stage.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GalleryUploadWorkflowState(stage=");
        sb.append(this.stage);
        sb.append(", hasPhoto=");
        return ToStringHelpers.appendBoolAndBuild(sb, this.hasPhoto, ")");
    }
}
