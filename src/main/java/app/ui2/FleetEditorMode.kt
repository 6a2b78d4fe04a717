package app.ui2

/** The fleet screen's mode as the editor callbacks name it; the same enum as ManagedEventTab. */
typealias FleetEditorMode = ManagedEventTab
