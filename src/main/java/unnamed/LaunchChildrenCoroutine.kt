package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Launches three jobs for [owner] in this scope and returns the last one. */
internal fun CoroutineScope.launchAnimations(owner: TapGestureState): Job = run {
    // The three jobs run concurrently. The returned Job is only the settle launch, so it does not
    // cover start or update.
    launch { owner.animations.start() }
    launch { owner.animations.update() }
    launch { owner.animations.settle() }
}

/** Launches a single job for [owner] in this scope. */
internal fun CoroutineScope.launchAnimation(owner: TapGestureState): Job = launch { owner.animations.settle() }
