package unnamed

/** The transition that does nothing: the result's drawable is simply shown. */
object ResultMarker : Transition {
    override fun release() {
    }
}
