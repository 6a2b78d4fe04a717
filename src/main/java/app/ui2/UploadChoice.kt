package app.ui2

/** Steps of the gallery upload workflow that its reducer reacts to. */
enum class UploadChoice {
    EDIT,
    CONTINUE,
    CONFIRM_SEND,
    UPLOAD_SUCCEEDED,
    UPLOAD_FAILED,
    RESET,
}
