/*
 * A generic callback that hands one value of type T to its receiver.
 */
package app.alarm.listeners;

public interface ValueListener<T> {
    void onValue(T value);
}
