package cz.valrator.kontrola.data

/**
 * The retry offer of a capacity queue action: the JSON of the request that was sent, kept so the
 * same request can be repeated; null when there is nothing to retry.
 */
typealias CapacityQueueActionRetry = String
