/*
 * Extension properties for the views of a FAQ row: question, answer and arrow. Each access
 * searches the row with findViewById again, so a caller reading one often may keep the result.
 */
package kotlinx.android.synthetic.main.item_faq_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.belravo.R

/** The views of R.layout.item_faq_view, looked up on the row's root. */
val View.cl_faq: ConstraintLayout get() = findViewById(R.id.cl_faq)
val View.tv_question: TextView get() = findViewById(R.id.tv_question)
val View.tv_answer: TextView get() = findViewById(R.id.tv_answer)
val View.iv_ques_arrow: ImageView get() = findViewById(R.id.iv_ques_arrow)
