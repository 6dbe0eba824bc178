package app.base;

/**
 * Module of the activity component; it provides nothing of its own.
 */
public class ActivityModule {
}
