/*
 * Gives typed access to the icon and the three text views of the card item layout, whose root must
 * be a CardView. Both inflate overloads inflate that layout and pass the new tree to bind. bind
 * looks up each required child by ID and builds the binding through the private constructor. An
 * absent child makes bind throw through missing, so a returned binding holds no null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for the layout LayoutIds.cardItem.
 */
public final class CardItemBinding implements ViewBinding {
    private final CardView root;
    public final AppCompatImageView icon;
    public final AppCompatTextView value;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    /**
     * Three arguments share the type AppCompatTextView and are matched only by position, so bind
     * must pass value, title, subtitle in this order even though it looks them up as title,
     * subtitle, value.
     */
    private CardItemBinding(CardView root, AppCompatImageView icon, AppCompatTextView value, AppCompatTextView title, AppCompatTextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.value = value;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static CardItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.cardItem, parent, false);
        // With attachToParent true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static CardItemBinding bind(View view) {
        int id;
        id = ViewIds.iconImage;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) return missing(view, id);
        id = ViewIds.cardTitle;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) return missing(view, id);
        id = ViewIds.cardSubtitle;
        AppCompatTextView subtitle = ViewBindings.findChildViewById(view, id);
        if (subtitle == null) return missing(view, id);
        id = ViewIds.cardValue;
        AppCompatTextView value = ViewBindings.findChildViewById(view, id);
        if (value == null) return missing(view, id);
        return new CardItemBinding((CardView) view, icon, value, title, subtitle);
    }

    private static CardItemBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
