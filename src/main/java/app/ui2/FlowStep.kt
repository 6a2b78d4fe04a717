package app.ui2

/**
 * Step of the gallery upload workflow (written from its callers, GalleryUploadWorkflowState and
 * GalleryUploadAction: only the steps they name).
 */
enum class FlowStep {
    PICK,
    CONFIRM,
    UPLOADING,
}
