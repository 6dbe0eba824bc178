/*
 * Holds the views of one fence list entry. The constructor stores the card, the edit and delete
 * buttons and the name and type value views, discards the icons and labels, and forwards its first
 * three arguments to ViewDataBinding. A FenceItemListener and a FenceListModel are supplied
 * through two abstract setters implemented by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dorrimex.elvadex.common.views.CustomTextView;
import com.dorrimex.elvadex.models.FenceListModel;
import app.fence.listener.FenceItemListener;

public abstract class FenceListBinding2 extends ViewDataBinding {
  public final CardView cardView;

  public final ImageButton editButton;

  public final ImageButton deleteButton;

  public final CustomTextView nameView;

  public final CustomTextView typeView;

  /**
   * Public and not assigned here, so it stays null until set from outside.
   */
  public FenceItemListener owner;

  public FenceListModel fenceListModel;

  public FenceListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageButton btnEdit, ImageButton btnDelete, ImageView ivFence,
      ImageView ivType, CustomTextView nameView, CustomTextView tvNameLabel, CustomTextView typeView,
      CustomTextView tvTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.editButton = btnEdit;
    this.deleteButton = btnDelete;
    this.nameView = nameView;
    this.typeView = typeView;
  }

  public abstract void setOwner(FenceItemListener owner);

  public abstract void setFenceListModel(FenceListModel fenceListModel);
}
