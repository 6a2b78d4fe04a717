package app.ui2

/** A dropdown option (id and label) under the names the menu builders cast their items to. */
internal typealias DropdownOption = MessagingChoice

internal typealias LabelOption = MessagingChoice
