/*
 * Extension properties for the views of a link row: title, icon, click count and age, address, and
 * copy icon. Every access runs findViewById on the row again with no caching, so repeated reads in
 * one bind pass repeat the search.
 */
package kotlinx.android.synthetic.main.item_my_link_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.belravo.R

/** The views of R.layout.item_my_link_view, looked up on the row's root. */
val View.tv_link_title: TextView get() = findViewById(R.id.tv_link_title)
val View.iv_link: ImageView get() = findViewById(R.id.iv_link)
val View.tv_clicks_count: TextView get() = findViewById(R.id.tv_clicks_count)
val View.tv_clicks_ago: TextView get() = findViewById(R.id.tv_clicks_ago)
val View.tv_link_url: TextView get() = findViewById(R.id.tv_link_url)
val View.iv_link_copy: ImageView get() = findViewById(R.id.iv_link_copy)
