/*
 * Stand-in for androidx.databinding.ViewDataBinding (data binding runtime,
 * androidx.databinding:databinding-runtime): not served by the registry. Own code, with only what
 * the app's binding classes (app/ui/binding and beside it) call:
 * - mapBindings walks an inflated layout and collects its views by their data binding tags
 *   ("layout/NAME_0" on the root, "binding_N" on bound views), by id (viewsWithIds) and binds
 *   included layouts (IncludedLayouts) to their own bindings through DataBindingUtil;
 * - updateRegistration listens to an Observable or ObservableList; a change goes to the binding's
 *   onFieldChange and, if that marks something dirty, to requestRebind;
 * - requestRebind asks the Choreographer for executePendingBindings on the next frame, as the
 *   real runtime does, so that the views it changes are laid out in that same frame;
 *   executePendingBindings runs executeBindings when hasPendingBindings says so.
 * The binding is kept on its root view under the app's id R.id.dataBinding, which the generated
 * bindings set themselves; it is looked up by name so that this file compiles without the app.
 */
package androidx.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {

    protected static final int SDK_INT = Build.VERSION.SDK_INT;

    private static final String LAYOUT_TAG = "layout";
    private static final String BINDING_TAG = "binding_";

    /** View tag key of the binding on its root: com.dorrimex.elvadex.R.id.dataBinding, found on first use. */
    private static int bindingTagKey;

    private final DataBindingComponent bindingComponent;
    private final View root;
    /** The Choreographer of the thread that made the binding (the main thread). */
    private final Choreographer choreographer = Choreographer.getInstance();
    /** One listener per observed variable, indexed by the binding's local field id. */
    private final FieldListener[] fieldListeners;

    /** The binding of the layout that includes this one; it runs this binding's bindings with its own. */
    public ViewDataBinding mContainingBinding;

    private boolean rebindPosted;
    private boolean executing;

    private final Choreographer.FrameCallback rebind = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            // This stub runs the bindings even while the root is detached from its window; the
            // library's frame callback defers them until the root is attached again.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = bindingComponent;
        this.root = root;
        this.fieldListeners = new FieldListener[localFieldCount];
    }

    /**
     * An argument that is neither null nor a DataBindingComponent fails the cast with a
     * ClassCastException in this stub, where the library checks it first and throws an
     * IllegalArgumentException.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this((DataBindingComponent) bindingComponent, root, localFieldCount);
    }

    /** Pushes the changed values to the views; generated per layout. */
    protected abstract void executeBindings();

    /** Whether some value changed since the last executeBindings (here or in an included binding). */
    public abstract boolean hasPendingBindings();

    /** Marks every value dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /**
     * Called when observed variable {@code localFieldId} reports that property {@code fieldId} changed;
     * returns whether that made the binding dirty.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Sets a layout variable by its BR id; a binding whose layout declares no variable accepts none. */
    public boolean setVariable(int variableId, Object value) {
        // This stub answers false for any variable unless a binding overrides it; in the library,
        // setVariable is abstract, so every generated binding must define it.
        return false;
    }

    public View getRoot() {
        return root;
    }

    /** Runs the pending bindings now, on the calling thread. */
    public void executePendingBindings() {
        ViewDataBinding container = mContainingBinding;
        // Here a contained binding runs its own bindings when its container is in the middle of
        // executing; the library always passes a contained binding's call up to its container.
        if (container == null || container.executing) {
            // Asked by the containing binding while it runs its own bindings: run ours now.
            executeBindingsInternal();
        } else {
            container.executePendingBindings();
        }
    }

    /** Runs executeBindings if anything is pending; a call made while it is running asks for another pass. */
    public void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /** Runs an included layout's bindings from the executeBindings of the layout that includes it. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Asks for executePendingBindings on the next frame, once, however often it is asked before it runs. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        choreographer.postFrameCallback(rebind);
    }

    /** Makes {@code included} (the binding of an included layout) run and rebind as part of this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Keeps this binding on its root view, where getBinding finds it. */
    protected void setRootTag(View view) {
        view.setTag(bindingTagKey(), this);
    }

    /** Watches {@code observable} as variable {@code localFieldId}; returns whether the watched object changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, false);
    }

    /** Watches {@code list} as variable {@code localFieldId}; returns whether the watched object changed. */
    protected boolean updateRegistration(int localFieldId, ObservableList<?> list) {
        return updateRegistration(localFieldId, list, true);
    }

    private boolean updateRegistration(int localFieldId, Object target, boolean isList) {
        FieldListener current = fieldListeners[localFieldId];
        if (target == null) {
            if (current == null) {
                return false;
            }
            current.detach();
            fieldListeners[localFieldId] = null;
            return true;
        }
        if (current != null) {
            if (current.target == target) {
                return false;
            }
            current.detach();
        }
        FieldListener listener = isList
                ? new ListListener(this, localFieldId, (ObservableList<?>) target)
                : new PropertyListener(this, localFieldId, (Observable) target);
        fieldListeners[localFieldId] = listener;
        listener.attach();
        return true;
    }

    private void handleFieldChange(int localFieldId, Object sender, int fieldId) {
        if (onFieldChange(localFieldId, sender, fieldId)) {
            requestRebind();
        }
    }

    /** The binding kept on {@code view} by setRootTag (or by a generated constructor), or null. */
    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(bindingTagKey());
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    private static int bindingTagKey() {
        if (bindingTagKey == 0) {
            try {
                bindingTagKey = Class.forName("com.dorrimex.elvadex.R$id").getField("dataBinding").getInt(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app has no id resource named dataBinding", e);
            }
        }
        return bindingTagKey;
    }

    /**
     * Collects the views of the layout inflated at {@code root} into an array of {@code numBindings}
     * slots: the root and every view tagged "binding_N" go to slot N, views without such a tag go to
     * the slot {@code viewsWithIds} gives for their id, and included layouts named in {@code includes}
     * are bound and their bindings stored in the slots given there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collectViews(bindingComponent, root, true, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void collectViews(DataBindingComponent bindingComponent, View view, boolean isRoot, Object[] bindings,
                                     IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (getBinding(view) != null) {
            // The view is the root of a layout that has its binding already.
            return;
        }
        Object tag = view.getTag();
        int slot = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith(LAYOUT_TAG)) {
                slot = numberAfter(text, text.lastIndexOf('_') + 1);
            } else if (text.startsWith(BINDING_TAG)) {
                slot = numberAfter(text, BINDING_TAG.length());
            }
        }
        if (slot >= 0) {
            if (bindings[slot] == null) {
                bindings[slot] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idSlot = viewsWithIds.get(view.getId(), -1);
            if (idSlot >= 0 && bindings[idSlot] == null) {
                bindings[idSlot] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = slot >= 0 && includes != null ? includes.layouts[slot] : null;
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (includedNames != null) {
                String name = includedLayoutName(child.getTag());
                int include = name == null ? -1 : indexOf(includedNames, name, nextInclude);
                if (include >= 0) {
                    nextInclude = include + 1;
                    // Each matching child is bound on its own, with a single root. The library
                    // also gathers the consecutive children that carry the same tag, which are the
                    // roots of an included layout with a merge root, and binds them together as
                    // one binding.
                    bindings[includes.indexes[slot][include]] =
                            DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[slot][include]);
                    continue;
                }
            }
            collectViews(bindingComponent, child, false, bindings, includes, viewsWithIds);
        }
    }

    /** The decimal number that makes up {@code text} from {@code start} to its end, or -1. */
    private static int numberAfter(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    /** NAME for a root tag "layout/NAME_0" (or "layout-qualifier/NAME_0"), else null. */
    private static String includedLayoutName(Object tag) {
        if (!(tag instanceof String)) {
            return null;
        }
        String text = (String) tag;
        int slash = text.indexOf('/');
        if (!text.startsWith(LAYOUT_TAG) || slash < 0 || !text.endsWith("_0") || text.length() - 2 <= slash + 1) {
            return null;
        }
        return text.substring(slash + 1, text.length() - 2);
    }

    private static int indexOf(String[] names, String name, int from) {
        for (int i = from; i < names.length; i++) {
            if (name.equals(names[i])) {
                return i;
            }
        }
        return -1;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Context.getColor is called on every API level, while the library falls back to
        // Resources.getColor below API 23, where Context.getColor does not exist.
        return view.getContext().getColor(resourceId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    protected static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    protected static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    /** Which included layouts sit under which bound view of a layout; filled by the generated binding's static block. */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        /**
         * The view in slot {@code index} directly holds the included layouts named {@code layouts}
         * (in order); their bindings go to slots {@code indexes}, made from layouts {@code layoutIds}.
         */
        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Watches one variable for its binding, which it holds weakly so that a long-lived observable does not keep views alive. */
    private abstract static class FieldListener {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        final Object target;

        FieldListener(ViewDataBinding binding, int localFieldId, Object target) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        abstract void attach();

        abstract void detach();

        void changed(int fieldId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                detach();
            } else {
                owner.handleFieldChange(localFieldId, target, fieldId);
            }
        }
    }

    private static final class PropertyListener extends FieldListener {
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(propertyId);
            }
        };

        PropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
            super(binding, localFieldId, target);
        }

        @Override
        void attach() {
            ((Observable) target).addOnPropertyChangedCallback(callback);
        }

        @Override
        void detach() {
            ((Observable) target).removeOnPropertyChangedCallback(callback);
        }
    }

    /** A list change of any kind is reported to the binding as a change of the whole variable (property id 0). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static final class ListListener extends FieldListener {
        private final ObservableList.OnListChangedCallback callback = new ObservableList.OnListChangedCallback() {
            @Override
            public void onChanged(ObservableList sender) {
                changed(0);
            }

            @Override
            public void onItemRangeChanged(ObservableList sender, int start, int count) {
                changed(0);
            }

            @Override
            public void onItemRangeInserted(ObservableList sender, int start, int count) {
                changed(0);
            }

            @Override
            public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                changed(0);
            }

            @Override
            public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                changed(0);
            }
        };

        ListListener(ViewDataBinding binding, int localFieldId, ObservableList<?> target) {
            super(binding, localFieldId, target);
        }

        @Override
        void attach() {
            ((ObservableList) target).addOnListChangedCallback(callback);
        }

        @Override
        void detach() {
            ((ObservableList) target).removeOnListChangedCallback(callback);
        }
    }
}
