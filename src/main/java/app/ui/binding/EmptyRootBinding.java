package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class EmptyRootBinding implements ViewBinding {

    private final RelativeLayout rootView;
    public final RelativeLayout adContainer;

    private EmptyRootBinding(RelativeLayout rootView, RelativeLayout content) {
        this.rootView = rootView;
        this.adContainer = content;
    }

    /**
     * There are no child calls. adContainer is the root itself, and a null root fails with a
     * NullPointerException whose message is rootView.
     */
    public static EmptyRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RelativeLayout content = (RelativeLayout) rootView;
        return new EmptyRootBinding((RelativeLayout) rootView, content);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
