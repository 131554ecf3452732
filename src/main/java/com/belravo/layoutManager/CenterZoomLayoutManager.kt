/*
 * Rescales every visible item after each layout pass and each horizontal scroll, so an item's size
 * always follows its current distance from the list's middle. The scale only changes how items are
 * drawn, not the space they take in the layout.
 */
package com.belravo.layoutManager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal list manager that shows the item nearest the middle at full size and shrinks the
 * others the further they are from the middle (the landing influencer carousel).
 */
class CenterZoomLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /** How much an item at the edge shrinks (0.15 = to 85 %). */
    private val shrinkAmount = 0.15f

    /** The distance, as a share of the width, over which items shrink. */
    private val shrinkDistance = 0.9f

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        // Scaling after the super call uses the positions the scroll just produced.
        scaleChildren()
        return scrolled
    }

    /** Scales each child by its distance from the middle of the list. */
    private fun scaleChildren() {
        val midpoint = width / 2f
        val shrinkRange = shrinkDistance * midpoint
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMidpoint = (getDecoratedRight(child) + getDecoratedLeft(child)) / 2f
            // Capped at shrinkRange, so items far from the middle stop at 1 - shrinkAmount and
            // shrink no further.
            val distance = min(shrinkRange, abs(midpoint - childMidpoint))
            // Example: a width of 1000 gives a midpoint of 500 and a shrinkRange of 450; a child
            // centred at 275 is 225 away, so scale = 1 - 0.15 × 225 / 450 = 0.925.
            val scale = 1f - shrinkAmount * distance / shrinkRange
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
