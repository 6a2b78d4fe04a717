package cz.valrator.kontrola.data

/** The capacity queue summary under the name the queue screen uses for it. */
typealias CapacityQueueSummaryDto = CapacityQueueSummary
