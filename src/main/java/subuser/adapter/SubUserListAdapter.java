/*
 * Shows a list of sub-users in a RecyclerView through data-bound rows. Each row binds its
 * SubUserModel and the shared action listener, and tints secondButton by whether the account is
 * enabled.
 */
package subuser.adapter;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrimex.elvadex.R;
import com.dorrimex.elvadex.models.SubUserModel;

import subuser.listener.SubUserActionListener;
import app.ui.binding.SubUserBinding;
import common.code.outline.util.Outlines;

import java.util.ArrayList;

public class SubUserListAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, not copied, so when the caller changes it, the caller must notify the
     * adapter.
     */
    public ArrayList<SubUserModel> subUsers;
    public SubUserActionListener
            listener;

    public SubUserListAdapter(ArrayList<SubUserModel> subUsers, SubUserActionListener listener) {
        this.subUsers = subUsers;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int viewType) {
        // viewType is ignored: every row uses layout_sub_user_row, and the binding is cast to
        // SubUserBinding.
        SubUserBinding contactsBinding = (SubUserBinding) Outlines.inflateBinding(viewGroup,
                R.layout.layout_sub_user_row, viewGroup, false);
        return new SubUserViewHolder(contactsBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubUserViewHolder subUserViewHolder = (SubUserViewHolder) holder;
        SubUserModel subUser = subUsers.get(position);
        SubUserBinding subUserBinding = subUserViewHolder.binding;
        subUserBinding.setPresenter(listener);

        // Both branches set the tint, so a recycled row never keeps the colour of the user it
        // showed before: accent when enabled, dark gray otherwise.
        if (subUser.isAccountEnabled()) {
            subUserBinding.secondButton
                    .setColorFilter(ContextCompat.getColor(subUserBinding.secondButton.getContext(), R
                            .color.colorAccent));

        } else {
            subUserBinding.secondButton
                    .setColorFilter(ContextCompat.getColor(subUserBinding.secondButton.getContext(), android.R
                            .color.darker_gray));
        }
        subUserBinding.setSubUser(subUser);
        // Applies the bindings now rather than on the next frame, so the row shows its data before
        // it is laid out.
        subUserBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return subUsers.size();
    }

    public static class SubUserViewHolder extends RecyclerView.ViewHolder {

        public SubUserBinding binding;

        public SubUserViewHolder(SubUserBinding subUserBinding) {
            super(subUserBinding.getRoot());
            binding = subUserBinding;

        }
    }
}
