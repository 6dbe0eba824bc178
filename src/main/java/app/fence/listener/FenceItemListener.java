/*
 * Empty listener type; the fence adapter passes it to each fence row binding as the row's owner.
 */
package app.fence.listener;

public interface FenceItemListener {
}
