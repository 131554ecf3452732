/*
 * Handles a click in one of two ways, chosen by an integer type. Type 0 expands or collapses an
 * FAQ answer with an arrow rotation and a height animation, reading and then flipping an expanded
 * flag held on the adapter. Any other type records an analytics event on the activity and shows a
 * LordeTroFragment filled from a data model. Target and data are cast to the classes their branch
 * needs, so they must be created as matching pairs.
 */
package app.adapter;

import app.lordetro.LordeTroFragment;
import app.dialog.CollapseAnimation;
import app.dialog.ExpandAnimation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belravo.R;
import com.belravo.models.NorbeVikDataModel;
import com.belravo.ui.norbeVik.NorbeVikActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * type 0 toggles an FAQ answer, with target a FaqAdapter and data its row holder. Any other type
 * opens LordeTroFragment, with target a NorbeVikActivity and data a
 * NorbeVikDataModel.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    /**
     * Arguments are stored without checks; a target or data of the wrong class only fails when
     * onClick casts it.
     */
    public ActionClickListener2(Object target, Object data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FaqAdapter faqAdapter = (FaqAdapter) this.target;
                FaqAdapter.FaqViewHolder holder = (FaqAdapter.FaqViewHolder) this.data;
                Intrinsics.checkNotNullParameter(faqAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // The flag is read before anything changes and inverted only at the end, so the
                // arrow and the answer both follow the same old value; it lives on the adapter,
                // not on the row holder.
                boolean z = faqAdapter.expanded;
                ImageView ivQuesArrow = (ImageView) holder.itemView.findViewById(R.id.iv_ques_arrow);
                Intrinsics.checkNotNullExpressionValue(ivQuesArrow, "holder.itemView.iv_ques_arrow");
                TextView tvAnswer = (TextView) holder.itemView.findViewById(R.id.tv_answer);
                Intrinsics.checkNotNullExpressionValue(tvAnswer, "holder.itemView.tv_answer");
                if (z) {
                    ivQuesArrow.animate().setDuration(200L).rotation(180.0f);
                } else {
                    ivQuesArrow.animate().setDuration(200L).rotation(0.0f);
                }
                if (z) {
                    // Measuring first gives the full height to grow to; the height is then forced
                    // to 0 and the view made visible, so the expansion starts from nothing.
                    tvAnswer.measure(-1, -2);
                    int measuredHeight = tvAnswer.getMeasuredHeight();
                    tvAnswer.getLayoutParams().height = 0;
                    tvAnswer.setVisibility(0);
                    ExpandAnimation expandAnimation = new ExpandAnimation(tvAnswer, measuredHeight);
                    // Duration is the height in pixels divided by screen density, about one
                    // millisecond per density-independent pixel: a 300 px answer at density 2.0
                    // takes 150 ms.
                    expandAnimation.setDuration((long) (measuredHeight / tvAnswer.getContext().getResources().getDisplayMetrics().density));
                    tvAnswer.startAnimation(expandAnimation);
                    tvAnswer.startAnimation(expandAnimation);
                } else {
                    int measuredHeight2 = tvAnswer.getMeasuredHeight();
                    CollapseAnimation collapseAnimation = new CollapseAnimation(tvAnswer, measuredHeight2);
                    collapseAnimation.setDuration((long) (measuredHeight2 / tvAnswer.getContext().getResources().getDisplayMetrics().density));
                    tvAnswer.startAnimation(collapseAnimation);
                }
                faqAdapter.expanded = !z;
                return;
            default:
                NorbeVikActivity norbeVikActivity = (NorbeVikActivity) this.target;
                NorbeVikDataModel norbeVikData = (NorbeVikDataModel) this.data;
                Intrinsics.checkNotNullParameter(norbeVikActivity, "this$0");
                Intrinsics.checkNotNullParameter(norbeVikData, "$norbeVikData");
                // The url id is written into the activity's shared eventParams map under "link",
                // overwriting any earlier value, before the event is tracked.
                norbeVikActivity.eventParams.put("link", norbeVikData.getUrl_id());
                norbeVikActivity.analytics.track("Customize Url Button Clicked", norbeVikActivity.eventParams);
                LordeTroFragment.Factory.create(String.valueOf(norbeVikData.getUrl_id()), norbeVikData.getThumbnail(), norbeVikData.getTitle(), norbeVikData.getOriginal_link(), norbeVikData.getSmart_link(), norbeVikData.getUrl_prefix(), norbeVikData.getUrl_suffix(), norbeVikData.getDomain()).show(norbeVikActivity.getSupportFragmentManager(), "Generating Link");
                return;
        }
    }
}
