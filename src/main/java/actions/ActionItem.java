/*
 * Base for an action with a fixed position and icon resource id; each subclass defines what
 * execute does with an ActionContext.
 */
package actions;

import context.ActionContext;

public abstract class ActionItem {
    public final int position;
    public final int iconRes;
    public ActionItem(int position, int iconRes) {
        this.position = position;
        this.iconRes = iconRes;
    }

    public abstract void execute(ActionContext context);
}
