package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import n0.a_2;

public final class EmptyRootBinding implements a_2 {

    private final RelativeLayout rootView;
    public final RelativeLayout content;

    private EmptyRootBinding(RelativeLayout rootView, RelativeLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    /**
     * There are no child calls. content is the root itself, and a null root fails with a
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
