package app.ui2

/** The gallery upload workflow's steps under the name the reset action uses; the same enum as UploadChoice. */
typealias GalleryUploadEvent = UploadChoice
