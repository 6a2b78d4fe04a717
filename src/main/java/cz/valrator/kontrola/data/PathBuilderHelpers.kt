package cz.valrator.kontrola.data

/** Path steps the drawn icons share (RouteLambdas' filter icon): a move, then a relative horizontal and vertical line. */
object PathBuilderHelpers {
    fun appendSegment(path: A.v0_2, x: Float, y: Float, dx: Float, dy: Float) {
        path.n(x, y)
        path.k(dx)
        path.t(dy)
    }
}
