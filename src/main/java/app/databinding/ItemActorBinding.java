/*
 * Binds one actor row: a material card holding the actor image, the name and a followers count.
 * inflate builds the row against the given parent and attaches it only when asked; bind then looks
 * up the four children and throws at the first one missing. A RecyclerView adds rows itself and
 * rejects a view created already attached, so attachToParent must be false inside
 * onCreateViewHolder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.belravo.R;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for R.layout.item_actor_view: the row's root and the views the adapter fills.
 */
public final class ItemActorBinding {
    private final View rootView;
    public final MaterialCardView card;
    public final ImageView ivActor;
    public final TextView tvActorName;
    /**
     * Holds the follower number; the binding only exposes the view, and any formatting is left to
     * the caller.
     */
    public final TextView tvFollowersCount;

    private ItemActorBinding(View rootView, MaterialCardView card, ImageView ivActor, TextView tvActorName, TextView tvFollowersCount) {
        this.rootView = rootView;
        this.card = card;
        this.ivActor = ivActor;
        this.tvActorName = tvActorName;
        this.tvFollowersCount = tvFollowersCount;
    }

    public View getRoot() {
        return rootView;
    }

    public static ItemActorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false gives the row LayoutParams from parent, so its
        // layout_width and layout_height are honoured.
        View root = inflater.inflate(R.layout.item_actor_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the row's views; a missing one fails with its resource name. */
    public static ItemActorBinding bind(View rootView) {
        // Checks run in field order. The first missing id throws NullPointerException naming it,
        // and the remaining views are never looked up.
        MaterialCardView card = rootView.findViewById(R.id.card);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.card));
        }
        ImageView ivActor = rootView.findViewById(R.id.iv_actor);
        if (ivActor == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_actor));
        }
        TextView tvActorName = rootView.findViewById(R.id.tv_actor_name);
        if (tvActorName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_actor_name));
        }
        TextView tvFollowersCount = rootView.findViewById(R.id.tv_followers_count);
        if (tvFollowersCount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_followers_count));
        }
        return new ItemActorBinding(rootView, card, ivActor, tvActorName, tvFollowersCount);
    }
}
