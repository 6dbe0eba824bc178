/*
 * Stand-in for androidx.databinding.ObservableField (data binding runtime): not served by the
 * registry. Own code: holds one value and notifies its callbacks when set() changes it.
 */
package androidx.databinding;

import java.io.Serializable;

public class ObservableField<T> extends BaseObservable implements Serializable {

    private T value;

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
