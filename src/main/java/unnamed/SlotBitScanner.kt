/*
 * Walks an ObjectSet's metadata words and passes each occupied slot's element to the collector,
 * storing that slot's index in the cursor before each call.
 */
package unnamed

/**
 * 扫描 [slotSource] 中所有已占用槽的值，逐个调用 [collector]。
 *
 * 使用 SWAR 位运算：
 * 每 8 个控制字节一组，一次即可判断这 8 个槽是否全部为空或已删除，
 * 完全跳过这样的字，远比逐槽遍历快。
 */
// 字内 8 个控制字节均为空或已删除（最高位为 1 且最低位为 0）时为 true
private inline val Long.isAllRemoved: Boolean get() = and(inv() shl 7 and -0x7f7f7f7f7f7f7f80L) == -0x7f7f7f7f7f7f7f80L

internal suspend inline fun scanSlots(
    slotSource: ObjectSet,
    cursor: SequenceIterator,
    crossinline collector: suspend (Any?) -> Unit,
) {
    val contol: LongArray = slotSource.metadata
    // The last metadata word is never scanned, and with fewer than two words nothing is visited.
    val contolLimit = contol.size - 2
    if (contolLimit < 0) return // 空
    for (index in 0..contolLimit) {
        var cachedLong = contol[index]

        // 跳过全部为空或已删除的字
        if (cachedLong.isAllRemoved) {
            if (index == contolLimit) break
            continue
        }

        // 最高位为 1（空或已删除）时跳过，只对已占用槽取值；末尾字只看前 7 个字节
        val limit = if (index - contolLimit >= 0) 7 else 8
        for (cl in 0..<limit) {
            if ((cachedLong and 0xFFL) < 0x80L) {
                // The slot index is the word index times 8 plus the byte position, so word 2, byte
                // 3 gives slot 19.
                cursor.index = (index shl 3) + cl
                collector(slotSource.elements[cursor.index])
            }
            cachedLong = cachedLong shr 8
        }
        if (limit != 8) return // 末尾字提前终止

        // 末尾字处理完毕，退出
        if (index == contolLimit) return
    }
}
