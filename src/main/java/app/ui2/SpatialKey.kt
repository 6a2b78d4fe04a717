package app.ui2

/** The last scanned value, also the lock of the scan callback, under the name the callback uses. */
typealias SpatialKey = StringHolder
