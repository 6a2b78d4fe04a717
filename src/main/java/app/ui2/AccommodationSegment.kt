package app.ui2

/** Kind of accommodation in a journey segment. */
enum class AccommodationSegment {
    PENSION,
}
