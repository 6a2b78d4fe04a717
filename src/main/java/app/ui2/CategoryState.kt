package app.ui2

/** The fare workspace (loaded fare data, edited body and review state) under the name its screens use. */
typealias CategoryState = FareWorkspace
