package app.zones

/** One code found in a scanned frame: [zone] is the detected area with the text it carries. */
class ZoneAssessment(val zone: Zone) {
    /** A detected area; [channel] is its decoded text, null when it could not be read. */
    class Zone(val channel: String?)
}
