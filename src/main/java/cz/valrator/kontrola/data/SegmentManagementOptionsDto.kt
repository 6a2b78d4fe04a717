package cz.valrator.kontrola.data

/** The "options" block of a segment management context; no member of it is read by the app. */
class SegmentManagementOptionsDto
