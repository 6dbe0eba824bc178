package app.di.module;

/**
 * Module the Retrofit interfaces and their wrappers are created from. Half of their factories
 * name it NetworkModule2, so it is one.
 */
public class ApiModule extends NetworkModule2 {
}
