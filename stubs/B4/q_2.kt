// Stand-in: B4.q_2 is kotlin.NoWhenBranchMatchedException under a minified name (thrown when an enum when has no branch).
package B4

typealias q_2 = kotlin.NoWhenBranchMatchedException
