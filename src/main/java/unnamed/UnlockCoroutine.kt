/*
 * Sets handled for scenes 1, 2, 4, 5 or 6 and finished for any other, then unlocks the mutex.
 */
package unnamed

/**
 * 根据场景调用 PointerHandle 状态切换
 */
fun PointerHandle.unlock(scene: Int) {
    when (scene) {
        1, 2, 4, 5, 6 -> this.handled = true
        else -> this.finished = true
    }
    this.mutex.unlock()
}
