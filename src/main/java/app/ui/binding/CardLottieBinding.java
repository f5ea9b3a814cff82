/*
 * Binds the card layout that pairs a preview image with a Lottie animation view and three text
 * views, all held inside a RelativeLayout root. inflate creates the tree from LayoutIds.cardLottie
 * and delegates to bind. bind finds the six children one after another, stopping at the first
 * missing ID, then casts the root and calls the constructor. The card view is looked up as a child
 * like the others, so it is exposed separately from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for the layout LayoutIds.cardLottie.
 */
public final class CardLottieBinding implements ViewBinding {
    private final RelativeLayout root;
    public final CardView card;
    public final LottieAnimationView animation;
    public final AppCompatImageView image;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView value;

    /**
     * The parameter order differs from the field order, with image before animation; bind follows
     * this parameter order.
     */
    private CardLottieBinding(RelativeLayout root, CardView card, AppCompatImageView image, LottieAnimationView animation, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView value) {
        this.root = root;
        this.card = card;
        this.image = image;
        this.animation = animation;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static CardLottieBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no parent-derived layout parameters and
        // stays detached.
        return inflate(inflater, null, false);
    }

    public static CardLottieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.cardLottie, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static CardLottieBinding bind(View view) {
        int id;
        // Lookups run in this fixed order, so when several IDs are absent the error names the
        // first one, here the card view.
        id = ViewIds.cardView;
        CardView card = ViewBindings.findChildViewById(view, id);
        if (card == null) return missing(view, id);
        id = ViewIds.previewImage;
        AppCompatImageView image = ViewBindings.findChildViewById(view, id);
        if (image == null) return missing(view, id);
        id = ViewIds.lottieAnimation;
        LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
        if (animation == null) return missing(view, id);
        id = ViewIds.titleText;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) return missing(view, id);
        id = ViewIds.subtitleText;
        AppCompatTextView subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) return missing(view, id);
        id = ViewIds.valueText;
        AppCompatTextView value = ViewBindings.findChildViewById(view, id);
        if (value == null) return missing(view, id);
        // The cast throws ClassCastException if the view passed in is not a RelativeLayout, and it
        // is reached only after every child was found.
        return new CardLottieBinding((RelativeLayout) view, card, image, animation, title, subtitle, value);
    }

    private static CardLottieBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
