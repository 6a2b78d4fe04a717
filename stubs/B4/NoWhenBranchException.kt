// Stand-in: B4.NoWhenBranchException is kotlin.NoWhenBranchMatchedException under an invented name.
package B4

typealias NoWhenBranchException = kotlin.NoWhenBranchMatchedException
