package app.ui2

/** A screen state restored from its saved JSON (read back by Gson; the restorer reads no field of it). */
class SavedScreenState
