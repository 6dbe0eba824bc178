package app.base;

/**
 * Module of the fragment view-model component; it provides nothing of its own.
 */
public class ModuleInitializer {
}
