/*
 * Lists FAQ entries as question and answer rows, turning "contact us" and "reach out to us" inside
 * answers into clickable spans. The first phrase triggers app.clicks.ActionClickListener with type
 * 1. The second triggers a MultiActionClickListener with type 0. The whole row triggers
 * ActionClickListener2 with this adapter. The spans only respond to taps because
 * LinkMovementMethod is installed on the answer view.
 */
package app.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ActionClickListener as HolderClickAction
import app.dialog.ClickSpan
import com.belravo.R
import com.belravo.models.FaqData
import kotlinx.android.synthetic.main.item_faq_view.view.*

class FaqAdapter(val faqs: List<FaqData>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var expanded = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_faq_view, parent, false)
        return FaqViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderFaq = holder as FaqViewHolder

        holderFaq.itemView.tv_question.text = faqs?.get(position)?.question

        // Plain answer text is set first on each bind, which drops any spans left from the item a
        // recycled holder showed before.
        holderFaq.itemView.tv_answer.text = faqs?.get(position)?.answer
        faqs?.get(position)?.answer?.let {
            if (it.contains("contact us")) {
                val view = holderFaq.itemView.tv_answer
                // Each occurrence gets its own span, and all of them trigger the same
                // action.
                val clickableSpan = ClickSpan(HolderClickAction(holderFaq, 1), view)
                val text = view.text.toString()
                // Matching is case-sensitive. Each span ends 10 characters after its start, the
                // phrase length. For "contact us or contact us", spans cover 0..10 and 14..24;
                // searchFrom then becomes 15, nothing more is found, and the loop breaks.
                var startIndexOfNext = text.indexOf("contact us")
                val spannableString = SpannableString(view.text)
                var searchFrom = 0
                // Makes every occurrence of the phrase clickable
                while (searchFrom < text.length && startIndexOfNext != -1) {
                    startIndexOfNext = text.indexOf("contact us", searchFrom)
                    if (startIndexOfNext == -1) break
                    spannableString.setSpan(
                        ClickSpan(clickableSpan.listener, view), startIndexOfNext, startIndexOfNext + 10,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    view.setText(spannableString, TextView.BufferType.SPANNABLE)
                    view.movementMethod = LinkMovementMethod.getInstance()
                    // The search resumes one character after the match start, so each occurrence
                    // is found only once.
                    searchFrom = startIndexOfNext + 1
                }
            }
        }
        faqs?.get(position)?.answer?.let {
            if (it.contains("reach out to us")) {
                val view = holderFaq.itemView.tv_answer
                val clickableSpan =
                    ClickSpan(MultiActionClickListener(holderFaq, 0),view)

                val text = view.text.toString()
                var startIndexOfNext = text.indexOf("reach out to us")
                // view.text may already hold the "contact us" spans. SpannableString copies spans
                // from a Spanned source, so both phrase sets stay clickable.
                val spannableString = SpannableString(view.text)
                var searchFrom = 0
                while (searchFrom < text.length && startIndexOfNext != -1) {
                    startIndexOfNext = text.indexOf("reach out to us", searchFrom)
                    if (startIndexOfNext == -1) break
                    // 15 is the length of "reach out to us".
                    spannableString.setSpan(
                        ClickSpan(clickableSpan.listener, view), startIndexOfNext, startIndexOfNext + 15,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    view.setText(spannableString, TextView.BufferType.SPANNABLE)
                    view.movementMethod = LinkMovementMethod.getInstance()
                    searchFrom = startIndexOfNext + 1
                }
            }
        }
        // A new row listener is created on every bind, replacing the one set for the holder's
        // previous item.
        holderFaq.itemView.cl_faq.setOnClickListener(ActionClickListener2(this, holderFaq, 0))
    }

    override fun getItemCount(): Int {
        return faqs?.size ?: 0;
    }

    inner class FaqViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
