/*
 * Abstract data-binding base for a statistics row that declares no fields of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class StatisticsRowBinding extends ViewDataBinding {

    public StatisticsRowBinding(Object bindingComponent, View root, int localFieldCount , ImageView icImgName, ImageView icImgCalendar, ImageView icImgTemp, ImageView icImgCompress, CustomTextView placeHolder1, CustomTextView pressure, CustomTextView placeHolder2, CustomTextView temp, CustomTextView placeholder3, CustomTextView dateText, CustomTextView placeholder4, CustomTextView distanceText) {
        // Every image and text view passed in is ignored; only the binding component, the root and
        // the local field count reach the superclass.
        super(bindingComponent, root, localFieldCount);
    }
}
