package app.ui2

/** Direction of a journey segment. */
enum class SegmentWay {
    ONE_WAY,
}
