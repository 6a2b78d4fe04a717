package app.ui2

/** The actions of the monitor list entries (LazyItemContent2): clear the items, trim the dataset, save the alert policy. */
enum class MonitorAction { Clear, Trim, SavePolicy }
