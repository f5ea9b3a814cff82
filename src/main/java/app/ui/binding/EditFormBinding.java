/*
 * Binds the edit form layout, giving typed fields for two text inputs, an image, two side panels,
 * three labels, a divider and two nested bindings for included layouts. inflate creates the tree
 * from LayoutIds.editForm and passes it to bind. bind looks up eleven IDs in a fixed order and
 * throws through missing at the first one that is absent. Included layouts are found by the ID of
 * their include root and then passed to EmptyRootBinding.bind and ToolbarSearchBinding.bind, whose
 * results become header and footer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

/**
 * ViewBinding for the layout LayoutIds.editForm.
 */
public final class EditFormBinding implements ViewBinding {
    private final RelativeLayout root;
    public final AppCompatEditText emailInput;
    public final AppCompatEditText nameInput;
    public final AppCompatImageView avatar;
    /**
     * Nested binding for the view found under ViewIds.emptyRootInclude; its children are reached
     * through this object, not through fields of this class.
     */
    public final EmptyRootBinding header;
    public final RelativeLayout rightPanel;
    public final RelativeLayout leftPanel;
    public final ToolbarSearchBinding footer;
    public final AppCompatTextView label1;
    public final AppCompatTextView label2;
    public final AppCompatTextView label3;
    public final View divider;

    /**
     * Twelve positional arguments, several sharing a type (two AppCompatEditText, two
     * RelativeLayout, three AppCompatTextView), so a swapped pair still compiles; keep this order
     * matched to the call at the end of bind.
     */
    private EditFormBinding(RelativeLayout root, AppCompatEditText emailInput, AppCompatEditText nameInput, AppCompatImageView avatar, EmptyRootBinding header, RelativeLayout rightPanel, RelativeLayout leftPanel, ToolbarSearchBinding footer, AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3, View divider) {
        this.root = root;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.avatar = avatar;
        this.header = header;
        this.rightPanel = rightPanel;
        this.leftPanel = leftPanel;
        this.footer = footer;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.divider = divider;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static EditFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so this method decides attachment itself; when
        // attachToParent is false the caller adds getRoot() wherever it wants it.
        View view = inflater.inflate(LayoutIds.editForm, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static EditFormBinding bind(View view) {
        int id;
        id = ViewIds.emailInput;
        AppCompatEditText emailInput = ViewBindings.findChildViewById(view, id);
        if (emailInput == null) return missing(view, id);
        id = ViewIds.nameInput;
        AppCompatEditText nameInput = ViewBindings.findChildViewById(view, id);
        if (nameInput == null) return missing(view, id);
        // The avatar field is read from ViewIds.previewImage, an ID the card Lottie binding also
        // uses; each lookup is scoped to this view's subtree.
        id = ViewIds.previewImage;
        AppCompatImageView avatar = ViewBindings.findChildViewById(view, id);
        if (avatar == null) return missing(view, id);
        id = ViewIds.emptyRootInclude;
        View headerRoot = ViewBindings.findChildViewById(view, id);
        if (headerRoot == null) return missing(view, id);
        // Reached only after the include root was found non-null; what happens inside the included
        // tree is up to EmptyRootBinding.bind.
        EmptyRootBinding header = EmptyRootBinding.bind(headerRoot);
        id = ViewIds.rightPanel;
        RelativeLayout rightPanel = ViewBindings.findChildViewById(view, id);
        if (rightPanel == null) return missing(view, id);
        id = ViewIds.leftPanel;
        RelativeLayout leftPanel = ViewBindings.findChildViewById(view, id);
        if (leftPanel == null) return missing(view, id);
        id = ViewIds.toolbarSearchInclude;
        View footerRoot = ViewBindings.findChildViewById(view, id);
        if (footerRoot == null) return missing(view, id);
        ToolbarSearchBinding footer = ToolbarSearchBinding.bind(footerRoot);
        id = ViewIds.formLabel;
        AppCompatTextView label1 = ViewBindings.findChildViewById(view, id);
        if (label1 == null) return missing(view, id);
        id = ViewIds.formTitle;
        AppCompatTextView label2 = ViewBindings.findChildViewById(view, id);
        if (label2 == null) return missing(view, id);
        id = ViewIds.formSubtitle;
        AppCompatTextView label3 = ViewBindings.findChildViewById(view, id);
        if (label3 == null) return missing(view, id);
        id = ViewIds.separator;
        View divider = ViewBindings.findChildViewById(view, id);
        // Stored as a plain View, so any view type carrying the separator ID satisfies this
        // lookup.
        if (divider == null) return missing(view, id);
        return new EditFormBinding((RelativeLayout) view, emailInput, nameInput, avatar, header, rightPanel, leftPanel, footer, label1, label2, label3, divider);
    }

    private static EditFormBinding missing(View view, int id) {
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
