/*
 * Wraps a value with selected and enabled flags, starting unselected and enabled. Its text is the
 * value's text.
 */
package data.holder;

public class ValueHolder {

    public Object value;
    public boolean selected, enabled;

    public ValueHolder(Object value) {
        this.value = value;
        selected = false;
        enabled = true;
    }


    @Override
    public String toString() {
        return value.toString();
    }
}
