/*
 * On the dialog's confirm button, sends the held exchange request through
 * tyreRepository.assignTyre on the fragment's presenter, with a ReplaceTyreCallback receiving the
 * result.
 */
package app.tyre.status;

import android.content.DialogInterface;

import com.dorrimex.elvadex.models.TyreReplaceExchangeRequestmodel;

import app.tyre.list.ReplaceTyreCallback;
import app.tyre.list.TyreReplaceExchangePresenter;
import io.reactivex.disposables.Disposable;

public class ReplaceTyreConfirmListener implements DialogInterface.OnClickListener {

    public final TyreReplaceExchangeFragment fragment;
    public final TyreReplaceExchangeRequestmodel exchangeRequest;

    public ReplaceTyreConfirmListener(TyreReplaceExchangeFragment fragment, TyreReplaceExchangeRequestmodel exchangeRequest) {

        this.fragment = fragment;
        this.exchangeRequest = exchangeRequest;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed, progress is shown, and then the request is made.
        // fragment.presenter must already be set when the button is pressed.
        dialog.dismiss();
        TyreReplaceExchangePresenter presenter = fragment.presenter;
        presenter.view.showProgress();
        // Adding the disposable to the presenter's collection ties the request's lifetime to the
        // presenter's other subscriptions.
        Disposable disposable = presenter.tyreRepository.assignTyre(exchangeRequest, new ReplaceTyreCallback(presenter));
        presenter.disposables.add(disposable);
    }
}
