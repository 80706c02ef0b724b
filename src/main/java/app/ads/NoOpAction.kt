package app.ads

/**
 * Failure action that does nothing, for a reload whose failure needs no handling.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {}
}
