/*
 * Handles the reply to an order-details invoice download. With progress hidden, a reply without an
 * error message is read as a list of invoice numbers, and each one is passed to the shared
 * FileDownloader. A reply with an error message instead shows a cancelable dialog whose OK button
 * goes to OrderDetailsDismissListener. HTTP errors are shown through the activity.
 */
package app.orderhistory;

import android.content.Context;
import android.text.TextUtils;


import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.orderhistory.OrderDetailsActivity;
import com.dorrimex.elvadex.webutils.ApiResponse;
import com.valdesekamdem.library.mdtoast.MDToast;

import app.api.handlers.ResultCallback;
import app.base.BaseActivity;
import app.export.FileDownloader;
import app.orderhistory.ui.OrderDetailsDismissListener;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;

public class OrderDetailsDownloadInvoiceCallback extends ResultCallback {
	public final OrderDetailsViewModel viewModel;

	public OrderDetailsDownloadInvoiceCallback(OrderDetailsViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void onHttpError(int error) {
		viewModel.view.hideProgressIndicator();
		((BaseActivity) viewModel.view).showError(error);
	}

	@Override
	public void onSuccess(Object obj) {
		ApiResponse apiResponse =
				(ApiResponse) obj;

		viewModel.view.hideProgressIndicator();
		if (TextUtils.isEmpty(apiResponse.errorMessage)) {
			((BaseActivity) viewModel.view).showMessage(viewModel.getActivity().getString(R.string.downloading), MDToast.TYPE_INFO);
			Context context = viewModel.getActivity();
			// Created once from the application context and reused through the static field by
			// later downloads.
			if (FileDownloader.instance == null) {
				FileDownloader.instance = new FileDownloader(context.getApplicationContext());
			}
			FileDownloader downloader = FileDownloader.instance;
			ArrayList<String> invoiceNumbers = (ArrayList<String>) apiResponse.result;
			// An empty list starts nothing, although the downloading toast was already shown.
			for (String invoiceNumber : invoiceNumbers) {
				downloader.download(invoiceNumber);
			}
		} else {
			String errorMessage = apiResponse.errorMessage;
			OrderDetailsActivity activity = (OrderDetailsActivity) viewModel.view;
			// INVOICE_NOT_READY is swapped for the all-devices-not-configured text; other messages
			// are shown unchanged.
			String message = errorMessage.equals("INVOICE_NOT_READY")
					? activity.getString(R.string.all_device_are_not_configured_yet) : errorMessage;
			// dialog telling why the invoice can't be downloaded
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
			// Back can dismiss the dialog without going through the OK listener.
			builder.setCancelable(true);
			String title = activity.getString(R.string.unable_to_download);
			builder.setTitle(title);
			builder.setMessage(message);
			builder.setPositiveButton(R.string.ok, new OrderDetailsDismissListener(activity));
			builder.show();
		}
	}
}
