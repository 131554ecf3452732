/*
 * Switches view visibility, tests text for blankness, and loads remote images. A load records its
 * URL in the view's tag on the calling thread, downloads and decodes on a small pool, then posts
 * back to the main thread, applying the result only if the tag still matches. Any download failure
 * ends as null, leaving the view blank or unchanged.
 */
package app.assetpack

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * View helpers shared by the screens: visibility switches, a text check, and loading remote
 * images (and GIFs) into image views on a background thread.
 */
object ViewUtils {

    /**
     * Two threads, so at most two downloads run at once and further loads wait in the queue.
     */
    private val loader: ExecutorService = Executors.newFixedThreadPool(2)
    /**
     * Views may only be touched on the main thread, so decoded results are posted through this
     * handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Makes the view visible. */
    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    /** Removes the view from the layout (GONE). */
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Same as [show]. */
    @JvmStatic
    fun visible(view: View) = show(view)

    /** Same as [hide]. */
    @JvmStatic
    fun gone(view: View) = hide(view)

    /** True for a null, empty or blank text. */
    @JvmStatic
    fun isEmptyText(text: String?): Boolean = text == null || text.trim().isEmpty()

    /** Loads a picture (landing influencers, customers, tours, link sheet) from its URL. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) = loadBitmap(view, url)

    /** Loads a small icon (tour step icons, traffic source icons) from its URL. */
    @JvmStatic
    fun loadIcon(view: ImageView, url: String?) = loadBitmap(view, url)

    /** Loads a link's thumbnail from its URL. */
    @JvmStatic
    fun loadThumbnail(view: ImageView, url: String?) = loadBitmap(view, url)

    /** Loads an animated GIF (landing banner, how-it-works) from its URL and starts it. */
    @JvmStatic
    fun loadUrl(view: GifImageView, url: String?) {
        // Set before the empty check, so a still-running load for an earlier URL is dropped even
        // when the new URL is empty.
        view.tag = url
        if (isEmptyText(url)) {
            view.setImageDrawable(null)
            return
        }
        loader.execute {
            // url is non-null here because isEmptyText rejected null before the task was queued.
            val bytes = download(url!!)
            val gif = try {
                // GifDrawable throws on bytes that are not a GIF, and the catch turns that into
                // null so the still-picture decode runs.
                if (bytes != null) GifDrawable(bytes) else null
            } catch (e: Exception) {
                null
            } catch (e: LinkageError) {
                // The GIF decoder's native library is not available on this device.
                null
            }
            // Without an animation, the first frame is shown as a still picture.
            val still: Bitmap? = if (gif == null && bytes != null) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
            mainHandler.post {
                // Skip a result the view no longer wants (it was given another URL meanwhile).
                if (view.tag == url) {
                    // Unlike loadBitmap, the old image is not cleared first, so if both decodes
                    // fail the previous picture stays.
                    if (gif != null) view.setImageDrawable(gif) else if (still != null) view.setImageBitmap(still)
                }
            }
        }
    }

    /**
     * Decodes the image at [url] on a background thread and sets it on [view] on the main thread.
     * The URL is kept in the view's tag, so a recycled row does not get an older row's image.
     */
    private fun loadBitmap(view: ImageView, url: String?) {
        view.tag = url
        // Cleared before downloading, so the view shows nothing while loading and stays blank if
        // the URL is empty or the load fails.
        view.setImageDrawable(null)
        if (isEmptyText(url)) return
        loader.execute {
            val bytes = download(url!!)
            val bitmap: Bitmap? = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            mainHandler.post {
                if (view.tag == url && bitmap != null) view.setImageBitmap(bitmap)
            }
        }
    }

    /** Reads the body of a GET on [url], or null when the request fails. */
    private fun download(url: String): ByteArray? {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(url).openConnection() as HttpURLConnection
            // 15000 ms each, so a stalled connect or read gives up after 15 seconds and the image
            // is skipped.
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            // Any status but 200, such as 404 or 500, yields null; the finally block still
            // disconnects.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) return null
            connection.inputStream.use { input ->
                val out = ByteArrayOutputStream()
                input.copyTo(out)
                out.toByteArray()
            }
        } catch (e: Exception) {
            null
        } finally {
            connection?.disconnect()
        }
    }
}
