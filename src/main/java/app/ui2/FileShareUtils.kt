package app.ui2

/** The file-sharing helpers (fetchArtifact, shareArtifact) under the name the app.ui2 callers use. */
typealias FileShareUtils = app.moderation.internal.FileShareUtils
