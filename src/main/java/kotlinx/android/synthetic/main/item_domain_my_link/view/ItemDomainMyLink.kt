/*
 * Extension properties giving typed access to the views of a domain choice row. Each access runs
 * findViewById on the row again, and nothing is cached.
 */
package kotlinx.android.synthetic.main.item_domain_my_link.view

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belravo.R

/** The views of R.layout.item_domain_my_link, looked up on the row's root. */
val View.cl_itemDomain: ConstraintLayout get() = findViewById(R.id.cl_itemDomain)
val View.tv_domainName: TextView get() = findViewById(R.id.tv_domainName)
val View.rb_option: RadioButton get() = findViewById(R.id.rb_option)
