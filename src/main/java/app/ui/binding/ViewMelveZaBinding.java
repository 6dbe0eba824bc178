/*
 * Abstract data-binding base for a ticket details layout with two buttons, two check boxes, a
 * title, a subtitle and fourteen detail text views. It is bound to a ViewMelveZaListModel and a
 * ViewMelveZaDetailsPresenter, which a subclass assigns through the abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.transfer.ticket.ViewMelveZaDetailsPresenter;

import com.dorrimex.elvadex.models.ViewMelveZaListModel;

public abstract class ViewMelveZaBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final CheckBox firstCheckBox;

  public final CheckBox secondCheckBox;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView detailOne;

  public final TextView detailTwo;

  public final TextView detailThree;

  public final TextView detailFour;

  public final TextView detailFive;

  public final TextView detailSix;

  public final TextView detailSeven;

  public final TextView detailEight;

  public final TextView detailNine;

  public final TextView detailTen;

  public final TextView detailEleven;

  public final TextView detailTwelve;

  public final TextView detailThirteen;

  public final TextView detailFourteen;

  /**
   * Both variables start as null; this class never assigns them.
   */
  public ViewMelveZaListModel mTicket;

  public ViewMelveZaDetailsPresenter mViewModel;

  /**
   * The twelve spare arguments are accepted but not stored. From titleView through detailNine each
   * kept view is followed by one spare, except detailTwo, which is followed by two. detailTen to
   * detailFourteen come last with no spares between them, so callers must match this exact order.
   */
  public ViewMelveZaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, CheckBox firstCheckBox, CheckBox secondCheckBox,
      TextView titleView, TextView spareOne, TextView subtitleView, TextView spareTwo,
      TextView detailOne, TextView spareThree, TextView detailTwo, TextView spareFour,
      TextView spareFive, TextView detailThree, TextView spareSix, TextView detailFour,
      TextView spareSeven, TextView detailFive, TextView spareEight, TextView detailSix,
      TextView spareNine, TextView detailSeven, TextView spareTen, TextView detailEight,
      TextView spareEleven, TextView detailNine, TextView spareTwelve, TextView detailTen,
      TextView detailEleven, TextView detailTwelve, TextView detailThirteen,
      TextView detailFourteen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailOne = detailOne;
    this.detailTwo = detailTwo;
    this.detailThree = detailThree;
    this.detailFour = detailFour;
    this.detailFive = detailFive;
    this.detailSix = detailSix;
    this.detailSeven = detailSeven;
    this.detailEight = detailEight;
    this.detailNine = detailNine;
    this.detailTen = detailTen;
    this.detailEleven = detailEleven;
    this.detailTwelve = detailTwelve;
    this.detailThirteen = detailThirteen;
    this.detailFourteen = detailFourteen;
  }

  /**
   * Declared without a body; storing the ticket in mTicket and rebinding are left to the subclass.
   */
  public abstract void setTicket(ViewMelveZaListModel ticket);

  /**
   * Declared without a body; the subclass stores the presenter in mViewModel.
   */
  public abstract void setViewModel(ViewMelveZaDetailsPresenter viewModel);
}
