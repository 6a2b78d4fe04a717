package app.ui2

/** The JSON child-object helper under the name the pricing config blocks call it by. */
typealias PricingStateContinuation0 = JsonObjects
