package app.layout

import com.google.gson.JsonObject

/**
 * A value of the ticket layout editor as DetailActionLambda hands it to the preview (written from
 * that call, as it stood nowhere): a ticket layout's JSON, the edited one or the saved one.
 */
class LayoutValue(val json: JsonObject)
