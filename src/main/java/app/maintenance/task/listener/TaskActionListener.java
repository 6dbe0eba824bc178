/*
 * Empty marker; the adapter binds its holder to each task row as owner.
 */
package app.maintenance.task.listener;

public interface TaskActionListener {

}
