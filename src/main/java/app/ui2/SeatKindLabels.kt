package app.ui2

/** Display labels of seat-plan elements by kind, as the seat presentation mapper keeps them. */
object SeatKindLabels {
    val exterior: Map<String?, String?> get() = SeatPresentationMapper.exteriorLabels

    val labels: Map<String?, String?> get() = SeatPresentationMapper.compartmentLabels

    val partitions: Map<String?, String?> get() = SeatPresentationMapper.partitionLabels
}
