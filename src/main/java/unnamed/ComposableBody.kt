package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// A @Composable lambda as the Function2/Function3 the Compose compiler makes of it: the body of
// lambda classes that Java passes where a composable lambda is expected.
@Suppress("UNCHECKED_CAST")
fun composableBody(body: @Composable () -> Unit) = body as (Composer, Int) -> Unit

@Suppress("UNCHECKED_CAST")
fun <P> composableBody1(body: @Composable (P) -> Unit) = body as (P, Composer, Int) -> Unit

@Suppress("UNCHECKED_CAST")
fun <P, Q> composableBody2(body: @Composable (P, Q) -> Unit) = body as (P, Q, Composer, Int) -> Unit
