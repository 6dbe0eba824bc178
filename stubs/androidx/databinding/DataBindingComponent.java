/*
 * Stand-in for androidx.databinding.DataBindingComponent (data binding runtime): not served by the
 * registry. In a data binding build this interface is generated to hand out instances of
 * non-static binding adapters; the app's bindings only pass it along, so it has no members.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
