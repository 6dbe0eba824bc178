/*
 * Base data binding for a card layout: it passes the binding component, root view and
 * observed-field count to ViewDataBinding and keeps the card view as a public final field for
 * subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;

public abstract class AbstractCardBinding extends ViewDataBinding {
	public final CardView cardView;

	public AbstractCardBinding(Object bindingComponent, View root,
			int localFieldCount, CardView cardView, ImageView icon, ImageView ivShowVehicleDetails,
			ImageView lastKnownLBtr, CustomTextView loginTime, CustomTextView loginTimeHrsMin,
			CustomTextView loginTimeLabel, CustomTextView readTime, CustomTextView readTimeLabel,
			CustomTextView readTimeText) {
		super(bindingComponent, root, localFieldCount);
		this.cardView = cardView;
	}
}
