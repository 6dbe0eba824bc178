/*
 * Declares an empty listener type that SubUserListAdapter sets on every row binding.
 */
package subuser.listener;

public interface SubUserActionListener {

}
