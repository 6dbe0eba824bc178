package app.base;

/**
 * Module of the activity view-model component; it provides nothing of its own.
 */
public class ViewModelModule {
}
