package app.ui2

/** One lazy-list row by kind (0 a usage row, 1 a brake warning, 2 a vehicle's calculation, 9 a comment): the same as [LazyItemRenderer2], under the name its callers use. */
typealias UsageItem = LazyItemRenderer2
