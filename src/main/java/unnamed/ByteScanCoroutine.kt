/*
 * Walks a hashed set's element array as a suspendable generator, handing each occupied slot's
 * element to scanBlock's a and suspending after every one. On the first run (label 0) it takes
 * elems and meta from source, whose type kind picks, then scans meta from word 0 in groups of
 * eight control bytes, where a byte below 128 marks a full slot. Before suspending it saves its
 * loop position in its fields and sets label to 1, so the next invokeSuspend resumes just past the
 * yielded slot rather than restarting. create and invoke build a fresh instance for each run.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** Yields every occupied slot of a hashed set's element array, one group of eight control bytes at a time. */
class ByteScanCoroutine(val source: Any?, completion: Continuation<*>?, val kind: Int) :
    rz2(completion), Function2<Any?, Any?, Any?> {
    /**
     * These fields carry the scan position across a suspension; invokeSuspend writes all of them
     * just before yielding and reads them back only when label is 1.
     */
    var slotCount: Int = 0
    var byteIndex: Int = 0
    var currentWord: Long = 0
    var label: Int = 0
    var scanBlock: Any? = null
    var elements: Array<Any?>? = null
    var metadata: LongArray? = null
    var lastIndex: Int = 0
    var wordIndex: Int = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
        // The new instance keeps source and kind, and the value becomes scanBlock, the receiver
        // that each element is handed to.
        val scan = if (kind == 0) ByteScanCoroutine(source as kb2, completion, 0) else ByteScanCoroutine(source as s53, completion, 1)
        scan.scanBlock = value
        return scan
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as z83, p2 as Continuation<*>) as ByteScanCoroutine).invokeSuspend(Unit)

    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var slot = 0
        var count = 0
        var word = 0L
        var group = 0
        val last: Int
        val meta: LongArray
        val elems: Array<Any?>
        val scope: z83
        var found = false
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            slot = byteIndex
            count = slotCount
            word = currentWord
            group = wordIndex
            last = lastIndex
            meta = metadata!!
            elems = elements!!
            scope = scanBlock as z83
            nt3.h0(result)
            // Continue after the slot that was yielded last.
            while (true) {
                word = word shr 8
                if (++slot >= count) {
                    // count is 8 only for groups before the last, so a finished full group moves
                    // on to the next word and the scan loop below, while a finished last group
                    // ends the walk.
                    if (count == 8 && group != last) {
                        group++
                        break
                    }
                    return Unit
                }
                if ((word and 0xffL) < 128L) {
                    found = true
                    break
                }
            }
        } else {
            nt3.h0(result)
            scope = scanBlock as z83
            if (kind == 0) {
                val set = source as kb2
                elems = set.b
                meta = set.a
            } else {
                val set = source as s53
                elems = set.b
                meta = set.a
            }
            // Only words 0 through size minus 2 are scanned, so a meta array with fewer than two
            // words gives last below zero and the walk ends at once.
            last = meta.size - 2
            if (last < 0) {
                return Unit
            }
        }
        if (!found) {
            scan@ while (true) {
                word = meta[group]
                // Skip groups in which no control byte marks a full slot.
                if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Groups before last scan all 8 bytes and the last only 7: with last 3, group
                    // 2 gives (-1).inv() ushr 31 = 0 and count 8, while group 3 gives (0).inv()
                    // ushr 31 = 1 and count 7.
                    count = 8 - ((group - last).inv() ushr 31)
                    slot = 0
                    while (slot < count) {
                        if ((word and 0xffL) < 128L) {
                            break@scan
                        }
                        word = word shr 8
                        slot++
                    }
                    // A group scanned with count 7 can only be the last, so finding nothing in it
                    // ends the walk.
                    if (count != 8) {
                        return Unit
                    }
                }
                if (group == last) {
                    return Unit
                }
                group++
            }
        }
        // Each group covers eight elements, so group 2, slot 5 reads element 21.
        val element = elems[(group shl 3) + slot]
        scanBlock = scope
        elements = elems
        metadata = meta
        lastIndex = last
        wordIndex = group
        currentWord = word
        slotCount = count
        byteIndex = slot
        label = 1
        // The element goes to scope's a along with this continuation, and COROUTINE_SUSPENDED is
        // returned whatever that call returns.
        scope.a(element, this)
        return suspended
    }
}
