package context;

/**
 * What an ActionItem is executed against; it declares no members.
 */
public interface ActionContext {
}
