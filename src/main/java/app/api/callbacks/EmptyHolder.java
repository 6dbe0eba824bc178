package app.api.callbacks;

/**
 * Declares no members.
 */
public class EmptyHolder {
}
