package cz.valrator.kontrola.data

/** The capacity queue entry under the name the queue screen uses for it. */
typealias CapacityQueueEntryDto = CapacityQueueEntry
