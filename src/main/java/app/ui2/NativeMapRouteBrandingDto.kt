package app.ui2

/** A route branding of the native map is the map's branding value. */
internal typealias NativeMapRouteBrandingDto = NativeMapBranding
