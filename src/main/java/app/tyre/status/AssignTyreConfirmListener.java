/*
 * Keeps a fragment and a prepared exchange request, and when the dialog button is pressed sends
 * that request through the fragment's presenter, with an AssignNewTyreCallback receiving the
 * result.
 */
package app.tyre.status;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.TyreReplaceExchangeRequestmodel;

import app.tyre.list.AssignNewTyreCallback;
import app.tyre.list.TyreReplaceExchangePresenter;
import io.reactivex.disposables.Disposable;

/**
 * Sends the same replaceExchangeTyre request as the replace confirm listener, but the result goes
 * to AssignNewTyreCallback.
 */
public class AssignTyreConfirmListener implements DialogInterface.OnClickListener {

    public final TyreReplaceExchangeFragment fragment;
    public final TyreReplaceExchangeRequestmodel exchangeRequest;

    public AssignTyreConfirmListener(TyreReplaceExchangeFragment fragment, TyreReplaceExchangeRequestmodel exchangeRequest) {

        this.fragment = fragment;
        this.exchangeRequest = exchangeRequest;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, then progress is shown, and only then is the request
        // made.
        dialog.dismiss();

        TyreReplaceExchangePresenter presenter = fragment.presenter;
        presenter.view.showProgress();
        // fragment.presenter is read at click time, so it must already be set. The disposable is
        // added to the presenter's collection so the request can be disposed together with the
        // presenter's other subscriptions.
        Disposable disposable = presenter.tyreRepository.assignTyre(exchangeRequest, new AssignNewTyreCallback(presenter));
        presenter.disposables.add(disposable);
    }
}
