package cz.valrator.kontrola.data

/** Outcome of a single ticket scan as shown by the scanner UI. */
data class ScanOutcome(
    /** Result identifier the UI switches on. */
    val result: String,
    val checkinId: String? = null,
    val ticketType: String? = null,
    val code: String? = null,
    /** True when the result came from the offline fallback. */
    val offline: Boolean = false,
    /** Concrete ticket id resolved by the server. Set together with [confirmable]. */
    val ticketId: String? = null,
    /** Raw scanned payload (barcode/QR). Empty when there is none. */
    val rawCode: String = "",
    /** True when [rawCode] is a test ticket. */
    val isTest: Boolean = false,
    /** True when the operator has to confirm checking in [ticketId]. */
    val confirmable: Boolean = false,
    /**
     * The server recognised the scanned code but the ticket is already checked in.
     * Distinct from [offline], which is purely the device lacking network.
     */
    val consumed: Boolean = false,
    /** Booker surname of the reservation. */
    val reservationSurname: String? = null,
    /** Human-readable ticket summary for the confirm dialog. */
    val reservationSummary: String? = null,
    /** Total ticket count of the reservation. */
    val reservationTotalTickets: Int? = null,
    /** Id of the current validation target. */
    val validationTargetId: String? = null,
    /** Operator-facing label of the current validation target. */
    val validationTargetLabel: String? = null,
    /** Operator-facing product title. */
    val productTitle: String? = null,
    /** Validation rule id for the current target segment. */
    val productRuleId: String? = null,
    /** Operator-facing label of the current rule. */
    val productRuleLabel: String? = null,
    /** Maximum checked-in uses for the current segment/rule; null when unknown. */
    val entitlementAllowedUses: Int? = null,
    /** Active check-in uses for the current segment/rule. */
    val entitlementConsumedUses: Int? = null,
    /** Whether a correction flow is available for this segment. */
    val entitlementCorrectionAvailable: Boolean = false,
    /** Segment/validation leg id to submit for check-in. */
    val segmentLegId: String? = null,
    /** Segment leg choices available for inspection/check-in. */
    val segmentLegChoices: List<SegmentInspectionLegChoice> = emptyList()
)
