/*
 * Launches MainActivity under Robolectric and lets the main looper run for about a second. It then
 * draws the window's decor view into a bitmap saved as target/screen.png. Last, it prints each
 * text found by walking the Android view tree and every Compose semantics tree inside it. NATIVE
 * graphics mode is what makes the draw produce real pixels.
 */
package com.caldatia.ls_map_android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * The README's start command: starts the stand-in server, then App and MainActivity under
 * Robolectric, saves a PNG of the screen and prints the texts on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        // setup() takes the activity through create, start, post-create, resume and becoming
        // visible.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Twenty rounds of idling the main looper with 50 ms sleeps give posted and background
        // work about one second to reach the screen.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view was never laid out
        // and reports a width or height of 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; mkdirs creates target when it is missing.
        val out = File("target/screen.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality of 100 has no effect.
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to ${out.absolutePath}")
        println("Texts on the screen:")
        screenTexts(root).forEach { println("  $it") }
    }

    companion object {
        /**
         * Texts come out in depth-first order. A Compose host contributes its semantics texts
         * before its child views are walked.
         */
        fun screenTexts(view: View): List<String> {
            val out = mutableListOf<String>()
            fun walkSemantics(node: SemanticsNode) {
                // The unmerged tree is used, so each node reports only its own strings; a node can
                // give several Text entries plus an editable text.
                node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
                node.children.forEach { walkSemantics(it) }
            }
            fun walk(v: View) {
                if (v is ViewRootForTest) walkSemantics(v.semanticsOwner.unmergedRootSemanticsNode)
                // Empty TextViews are skipped.
                if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return out
        }
    }
}
