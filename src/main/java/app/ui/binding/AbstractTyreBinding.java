/*
 * Base data binding for a tyre-company card: it keeps the card, close button and title views as
 * final fields and leaves subclasses to implement the setters that attach an AddTyreCompanyModel
 * and a TyreCompanyListener to the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.tyre.status.listener.TyreCompanyListener;
import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.AddTyreCompanyModel;

public abstract class AbstractTyreBinding extends ViewDataBinding {
	public final CardView cardView;
	public final ImageButton closeButton;
	public final CustomTextView titleView;
	/**
	 * Nothing in this class assigns these two fields, so they stay null until a setter does; code
	 * that reads them must allow for null.
	 */
	public AddTyreCompanyModel tyreCompanyModel;
	public TyreCompanyListener handler;

	public AbstractTyreBinding(Object bindingComponent, View root,
			int localFieldCount, CardView cardView, ImageButton closeButton, ImageView imageView2,
			CustomTextView titleView, CustomTextView warningView) {
		super(bindingComponent, root, localFieldCount);
		this.cardView = cardView;
		this.closeButton = closeButton;
		this.titleView = titleView;
	}

	public abstract void setTyreCompanyModel(AddTyreCompanyModel tyreCompanyModel);

	public abstract void setHandler(TyreCompanyListener handler);
}
