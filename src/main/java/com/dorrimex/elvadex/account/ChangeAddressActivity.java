/*
 * Shows an edit form for a billing ("home") and a shipping ("office") address, seeded from the
 * "addressModel" intent extra, with ChangeAddressPresenter bound to the layout as its view model.
 * When sameAsCheckBox is checked, the office address becomes a copy of the home address.
 * AddressTextWatcher then mirrors typing in four home fields into partner fields, and the billing
 * spinner's position is copied to the shipping spinner. Whether "planDetailsModels" was passed
 * decides which of the save and cancel buttons shows and which screen name is logged. A result
 * from the request with code 100 is forwarded to the caller.
 */
package com.dorrimex.elvadex.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.AddressModel;
import com.dorrimex.elvadex.models.EntityIdAndValueModel;
import com.dorrimex.elvadex.models.PlanDetailsModel;
import com.dorrimex.elvadex.models.TransactionResponseModel;
import com.dorrimex.elvadex.models.UserAddressModel;

import app.account.change.ChangeAddressPresenter;
import app.base.BaseActivity;
import app.ui.binding.AddressFormBinding;
import app.export.ProgressDialogController;
import app.export.StringUtils;

import java.util.ArrayList;

/**
 * This activity displays a form where user can fill a new address or modify the
 * existing address. The intent extra "planDetailsModels" is present when the
 * address is changed during a recharge.
 */

public class ChangeAddressActivity extends BaseActivity implements ChangeAddressPresenter.ChangeAddressView, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Binding returned by DataBindingUtil for the form; its home and office address variables are
     * the objects the fields edit.
     */
    public AddressFormBinding binding;
    public ChangeAddressPresenter addressPresenter;
    /**
     * Required: onCreate reads its billing and shipping addresses without a null check, so a
     * missing "addressModel" extra fails there.
     */
    public UserAddressModel address;
    /**
     * Null when opened outside a recharge; this decides the button shown in onCreate and the
     * screen name logged in onResume.
     */
    public ArrayList<PlanDetailsModel> planDetailsModels;
    public boolean isAssetTracker;
    public ProgressDialogController presenter;

    @Override
    public void showProgressIndicator() {
        presenter.show();
    }

    /**
     * Fills countrySpinner, the billing spinner, with the given entries; the shipping list goes to
     * typeSpinner. onItemSelected copies positions between the two, so both lists are expected in
     * the same order.
     */
    public void populateBillingStateDropDown(ArrayList<EntityIdAndValueModel> list) {
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(this, R.layout.custom_text_view_light, list);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.countrySpinner.setAdapter(adapter);
    }

    public void populateShippingStateDropDown(ArrayList<EntityIdAndValueModel> list) {
        ArrayAdapter<EntityIdAndValueModel> adapter = new ArrayAdapter<>(this, R.layout.custom_text_view_light, list);
        adapter.setDropDownViewResource(R.layout.custom_text_view_dark);
        binding.typeSpinner.setAdapter(adapter);
    }

    @Override
    public void hideProgressIndicator() {
        presenter.dismiss();
    }

    /**
     * Watches one home field and, only while the sync box is checked, copies each change into its
     * partner field. The partner fields get no watcher in onCreate, so the copy does not trigger
     * another round of copying.
     */
    public class AddressTextWatcher implements TextWatcher {

        public AddressTextWatcher(TextInputEditText t) {
            this.textInput = t;
        }

        public TextInputEditText textInput;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (binding.sameAsCheckBox.isChecked()) {
                // Each watched field writes into a fixed partner field: city to phone, line1 to
                // pin, line2 to country, state to email. Reorder these pairs and the text lands in
                // the wrong field. The edits carry no id, so the watched view itself is compared.
                if (textInput == binding.cityEdit)
                    binding.phoneEdit.setText(s);

                else if (textInput == binding.line1Edit)
                    binding.pinEdit.setText(s);

                else if (textInput == binding.line2Edit)
                    binding.countryEdit.setText(s);

                else if (textInput == binding.stateEdit)
                    binding.emailEdit.setText(s);
            }
        }
    }

    /**
     * The text fields of addresses(home/office) are synced with each other, if sync is checked,
     * i.e values typed in the watched editTexts will also be reflected in similar fields of the
     * other address.
     */

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Cloning gives the office address its own object, so later edits to one address do not
        // change the other; a failed clone is only printed and leaves the current office address
        // in place.
        if (isChecked) {
            try {
                binding.setOfficeAddress((AddressModel) binding.mHomeAddress.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            // The office object was just replaced, so the stored shipping address id is copied
            // back onto it, keeping the saved address tied to the existing shipping record.
            if (address.getShippingAddress() != null)
                binding.mOfficeAddress.setAddressId(address.getShippingAddress().getAddressId());
            // Matches the shipping spinner to the billing spinner by position, e.g. billing at
            // position 2 sets shipping to position 2.
            binding.typeSpinner.setSelection(binding.countrySpinner.getSelectedItemPosition());
        } else {
            // Unchecking clears the office address to a blank model and resets the shipping
            // spinner to its first entry, keeping only the stored shipping id.
            binding.typeSpinner.setSelection(0);
            binding.setOfficeAddress(new AddressModel());
            if (address.getShippingAddress() != null)
                binding.mOfficeAddress.setAddressId(address.getShippingAddress().getAddressId());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // shows the up button handled in onOptionsItemSelected
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_address);

        address = getIntent().getParcelableExtra("addressModel");
        planDetailsModels = getIntent().getParcelableArrayListExtra("planDetailsModels");
        isAssetTracker = getIntent().getBooleanExtra("isAssetTracker", false);

        addressPresenter = new ChangeAddressPresenter(this, this);
        presenter = new ProgressDialogController(this);

        // Checks the box when both stored addresses exist and are equal. The listener is attached
        // only later in onCreate, so onCheckedChanged does not fire here and the stored shipping
        // address is bound as loaded rather than cloned.
        if (address.getBillingAddress() != null && address.getShippingAddress() != null && address.getBillingAddress().equals(address.getShippingAddress()))
            binding.sameAsCheckBox.setChecked(true);

        // A missing stored address gets a blank model, so the form always has objects to bind to.
        if (address.getBillingAddress() == null) {
            binding.setHomeAddress(new AddressModel());
        } else {
            binding.setHomeAddress(address.getBillingAddress());
        }

        if (address.getShippingAddress() == null) {
            binding.setOfficeAddress(new AddressModel());
        } else {
            binding.setOfficeAddress(address.getShippingAddress());
        }

        binding.typeSpinner.setBackground(StringUtils.createBackground(this, Color.WHITE));
        binding.countrySpinner.setBackground(StringUtils.createBackground(this, Color.WHITE));

        binding.setViewModel(addressPresenter);

        addressPresenter.loadStates(null);

        // Outside a recharge only save is shown; during a recharge only cancel is shown.
        if (planDetailsModels == null) {
            binding.cancelButton.setVisibility(View.GONE);
        } else {
            binding.saveButton.setVisibility(View.GONE);
        }

        // Listeners are attached only after both addresses are bound, since onCheckedChanged
        // clones the bound home address.
        binding.sameAsCheckBox.setOnCheckedChangeListener(this);
        binding.countrySpinner.setOnItemSelectedListener(this);
        binding.cityEdit.addTextChangedListener(new AddressTextWatcher(binding.cityEdit));
        binding.line1Edit.addTextChangedListener(new AddressTextWatcher(binding.line1Edit));
        binding.line2Edit.addTextChangedListener(new AddressTextWatcher(binding.line2Edit));
        binding.stateEdit.addTextChangedListener(new AddressTextWatcher(binding.stateEdit));
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Only changes from the billing spinner are mirrored, and only while the box is checked;
        // the same position index is applied to the shipping spinner.
        if (adapterView.getId() == binding.countrySpinner.getId() && binding.sameAsCheckBox.isChecked()) {
            binding.typeSpinner.setSelection(i);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK and non-null data is handled; anything else just
        // reaches the superclass.
        super.onActivityResult(requestCode, resultCode, data);
        // passes the transaction result of a recharge back to the caller
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            TransactionResponseModel transactionResponseModel = data.getParcelableExtra("transactionResponseModel");
            Intent resultIntent = new Intent();
            resultIntent.putExtra("transactionResponseModel", transactionResponseModel);
            // The result is set and the finish is requested on the activity held by the presenter.
            addressPresenter.getActivity().setResult(RESULT_OK, resultIntent);
            addressPresenter.getActivity().finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button goes through onBackPressed, and the item is still passed on to the
        // superclass for its return value.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (planDetailsModels == null)
            logScreenView(this, "change_address_from_settings");
        else
            logScreenView(this, "change_address_while_recharge");
    }
}
