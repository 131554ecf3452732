package app.utils

import android.graphics.Color
import kotlin.random.Random

/**
 * Colours for the landing screen's cards.
 */
object ColorUtils {

    /** A random light opaque colour, so dark card text stays readable on it. */
    @JvmStatic
    fun getRandomColor(): Int =
        Color.rgb(Random.nextInt(160, 256), Random.nextInt(160, 256), Random.nextInt(160, 256))
}
