package app.ui2

/** One route leg of the event wizard as the server seeds it: its fields by JSON key (route_id, ...). */
typealias EventWizardRouteLegDto = Map<String, Any?>
