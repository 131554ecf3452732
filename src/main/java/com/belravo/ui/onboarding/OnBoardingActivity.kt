/*
 * Presents a fixed list of onboarding layouts in a ViewPager. An anonymous PagerAdapter inflates
 * each page when the pager asks for it and removes the page when the pager lets it go. The next
 * button hands this activity to a ViewClickListener. The binding must be inflated and set as
 * content before the adapter and listener are attached to its views.
 */
package com.belravo.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.databinding.ActivityOnBoardingBinding
import app.ui.BaseActivity
import app.ui.ViewClickListener
import com.belravo.R

/**
 * Onboarding pages; next moves through them, and after the last one the link screen opens.
 */
class OnBoardingActivity : BaseActivity() {

    lateinit var binding: ActivityOnBoardingBinding

    /** The pages, in order. */
    val layouts = intArrayOf(R.layout.onboarding_slide_1, R.layout.onboarding_slide_2, R.layout.onboarding_slide_3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = layouts.size

            // The returned page view is its own key, so identity is the whole test.
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Inflated with attachToRoot false, because the PagerAdapter contract has
                // instantiateItem add the page to the container itself, as the next line does.
                val page = LayoutInflater.from(container.context).inflate(layouts[position], container, false)
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                // The cast holds because instantiateItem only ever returns the inflated View.
                container.removeView(item as View)
            }
        }
        binding.btnNext.setOnClickListener(ViewClickListener(this, 5))
    }
}
