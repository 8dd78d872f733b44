package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// A @Composable lambda as the FunctionN the Compose compiler makes of it (and back): the bodies of
// lambda classes that Java passes where a composable lambda is expected. The cast is left
// unchecked because Kotlin's checked function-type cast counts a ComposableLambda (Function2 to 21
// at once) as arity 2.
@Suppress("UNCHECKED_CAST")
fun <T> composableCast(lambda: Any): T = lambda as T

fun composableBody(body: @Composable () -> Unit): (Composer, Int) -> Unit = composableCast(body)

fun <P> composableBody1(body: @Composable (P) -> Unit): (P, Composer, Int) -> Unit = composableCast(body)

fun <P, Q> composableBody2(body: @Composable (P, Q) -> Unit): (P, Q, Composer, Int) -> Unit = composableCast(body)
