package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import n0.a_2;
import n0.b_2;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * RU-ПРИМЕНЕНИЕ: ViewBinding-обёртка для layout LayoutIds.imageLabel.
 */
public final class ImageLabelBinding implements a_2 {
    private final RelativeLayout root;
    public final AppCompatImageView icon;
    public final AppCompatTextView text;
    /**
     * Same object as root. The binding exposes it under both names.
     */
    public final RelativeLayout rootView;

    private ImageLabelBinding(RelativeLayout root, AppCompatImageView icon, AppCompatTextView text, RelativeLayout rootView) {
        this.root = root;
        this.icon = icon;
        this.text = text;
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ImageLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.imageLabel, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static ImageLabelBinding bind(View view) {
        int id;
        id = ViewIds.iconImage;
        AppCompatImageView icon = b_2.a(view, id);
        if (icon == null) return missing(view, id);
        // The cast happens after the icon check. A non-RelativeLayout root with no icon reports
        // the missing icon; otherwise it throws ClassCastException before the text is looked up.
        RelativeLayout rootView = (RelativeLayout) view;
        id = ViewIds.labelText;
        AppCompatTextView text = b_2.a(view, id);
        if (text == null) return missing(view, id);
        // rootView is passed twice, filling both root and the public rootView.
        return new ImageLabelBinding(rootView, icon, text, rootView);
    }

    private static ImageLabelBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
