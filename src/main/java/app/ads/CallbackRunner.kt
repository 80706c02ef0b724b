/*
 * Function object that passes each call on to the wrapped callback unchanged.
 */
package app.ads

class CallbackRunner(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
