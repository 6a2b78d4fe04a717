package app.ui2

/** The one-job-at-a-time launcher the reservation screens pass on to their reloads (the same object as the Java callers' jobLauncher). */
typealias ActionContext = PublicGalleryJobLauncher
