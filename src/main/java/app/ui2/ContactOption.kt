package app.ui2

/**
 * One contact choice offered on a public profile (written from its only caller,
 * OptionCallbackSelector): the kind sent along, the button label and the default message subject.
 */
data class ContactOption(val kind: String, val label: String, val subject: String)
