/*
 * Aliases AtomicRef to the JDK AtomicReference and adds a value property. loop calls action with
 * the current value forever, so callers leave it only by returning from the inline lambda or by
 * throwing.
 */
package kotlinx.coroutines.internal

import java.util.concurrent.atomic.AtomicReference

internal typealias AtomicRef<T> = AtomicReference<T>

internal var <T> AtomicRef<T>.value
  inline get() = get()
  inline set(value) = set(value)

internal inline fun <T> AtomicRef<T>.loop(action: (AtomicRef<T>, T) -> Unit): Nothing {
  while (true) {
    action(this, value)
  }
}
