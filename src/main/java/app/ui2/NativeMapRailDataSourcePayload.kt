package app.ui2

/** A rail data source of the native map payload is the map's data source value. */
typealias NativeMapRailDataSourcePayload = NativeMapRailDataSource
