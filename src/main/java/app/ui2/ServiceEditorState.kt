package app.ui2

import cz.valrator.kontrola.data.FareServiceDto

/** The fare workshop's open service editor: the service edited, or null for a new one (FareWorkshopHandler's save_service). */
class ServiceEditorState(val service: FareServiceDto?)
