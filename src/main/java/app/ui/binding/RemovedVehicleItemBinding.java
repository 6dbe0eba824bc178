/*
 * Shows one removed vehicle asset in a card by copying entity value, IMEI, model number, SIM
 * number, status, remark, comment and record date from a RemovedVehicleAssetListModel into eight
 * text views. The comment falls back to the dash string and the record date to not_available. The
 * date is formatted through AppUtils.formatDateTime only when it is non-null. setAssetModel sets
 * dirty bit 0x1 and invalidateAll sets 0x2; executeBindings snapshots and clears the flags, then
 * rewrites all eight texts when either bit is present. The root card is kept as mboundView0, while
 * the icons, titles and texts go to the superclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrimex.elvadex.R;

import app.export.StringUtils;
import app.util.time.AppUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class RemovedVehicleItemBinding extends RemovedVehicleAssetBinding {

    /**
     * Icons and titles take slots 9 to 24, the eight written text views take slots 1 to 8 and the
     * root card takes slot 0. That gives the 25 slots passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDeviceNo, 9);
        sViewsWithIds.put(R.id.tvDeviceNoTitle, 10);
        sViewsWithIds.put(R.id.ivImei, 11);
        sViewsWithIds.put(R.id.tvImeiTitle, 12);
        sViewsWithIds.put(R.id.ivSim, 13);
        sViewsWithIds.put(R.id.tvSimTitle, 14);
        sViewsWithIds.put(R.id.ivModel, 15);
        sViewsWithIds.put(R.id.tvModelTitle, 16);
        sViewsWithIds.put(R.id.ivStatus, 17);
        sViewsWithIds.put(R.id.tvStatusTitle, 18);
        sViewsWithIds.put(R.id.ivRecordDate, 19);
        sViewsWithIds.put(R.id.tvRecordDateTitle, 20);
        sViewsWithIds.put(R.id.ivRemark, 21);
        sViewsWithIds.put(R.id.tvRemarkTitle, 22);
        sViewsWithIds.put(R.id.ivComment, 23);
        sViewsWithIds.put(R.id.tvCommentTitle, 24);
    }
    /**
     * The root card from slot 0, which this class keeps itself instead of passing it to the
     * superclass.
     */
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;

    public RemovedVehicleItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }

    // bindings holds the layout's views, indexed as in sViewsWithIds
    private RemovedVehicleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the eight icons first, then text views in value and title pairs,
        // for example slot 8 with 24 and slot 1 with 10. Each cast must match its slot's view
        // type.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[17]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[8]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[24]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[1]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[10]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[2]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[12]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[4]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[16]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[6]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[20]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[7]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[22]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[3]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[14]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[5]
                , (com.dorrimex.elvadex.common.views.CustomTextView) bindings[18]
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the mapping tags on the card and on the eight text views that executeBindings
        // writes.
        this.mboundView0.setTag(null);
        this.commentText.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.speedText.setTag(null);
        this.distanceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, dropping any pending 0x1. 0x2 alone still passes
                // the 0x3 mask, so no text is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAssetModel(@Nullable com.dorrimex.elvadex.models.RemovedVehicleAssetListModel assetModel) {
        // Stored before the flag is raised so the scheduled pass reads this model.
        this.mAssetModel = assetModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // BR id of the assetModel variable
        notifyPropertyChanged(99);
        // Schedules executeBindings rather than running it at once.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered. Edits inside the model show only after
        // setAssetModel or invalidateAll.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a model set while binding raises a
            // new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorrimex.elvadex.models.RemovedVehicleAssetListModel assetModel = mAssetModel;
        java.lang.String assetModelSimNumber = null;
        java.util.Date assetModelRecordDate = null;
        java.lang.String assetModelEntityValue = null;
        java.lang.String assetModelRemark = null;
        java.lang.String assetModelModelNo = null;
        java.lang.String assetModelComment = null;
        java.lang.String commentTextInAnonymousClassOnClick11 = null;
        java.lang.String assetModelRecordDateTime = null;
        boolean hasComment = false;
        java.lang.String assetModelRecordDateSetDashIsDateNotCallStatusTextGetResourcesGetStringAssetModelRecordDateTimeLocaleJavaLangObjectFalseAssetModelRecordDate = null;
        java.lang.String assetModelStatus = null;
        java.lang.String assetModelImeiNumber = null;
        boolean AnonymousCallStatusText11 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all eight values null. The date then shows not_available,
                // and the comment text depends on the StringUtils check.
                if (assetModel != null) {
                    // read assetModel.entityValue
                    assetModelEntityValue = assetModel.getEntityValue();
                    // read assetModel.remark
                    assetModelRemark = assetModel.getRemark();
                    // read assetModel.simNumber
                    assetModelSimNumber = assetModel.getSimNumber();
                    // read assetModel.status
                    assetModelStatus = assetModel.getStatus();
                    // read assetModel.comment
                    assetModelComment = assetModel.getComment();
                    // read assetModel.modelNo
                    assetModelModelNo = assetModel.getModelNo();
                    // read assetModel.recordDate
                    assetModelRecordDate = assetModel.getRecordDate();
                    // read assetModel.imeiNumber
                    assetModelImeiNumber = assetModel.getImeiNumber();
                }


                // read StringUtils.isNotEmpty(assetModel.comment)
                hasComment = StringUtils.isNotEmpty(assetModelComment);
                // read assetModel.recordDate != null
                AnonymousCallStatusText11 = (assetModelRecordDate) != (null);
            // Comment present sets 0x8 and absent sets 0x4, in the local copy only. The text
            // choice below uses hasComment directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasComment) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // 0x20 marks a non-null record date and 0x10 a null one. Unlike the comment bits, 0x20
            // gates the formatting step below.
            if((dirtyFlags & 0x3L) != 0) {
                if(AnonymousCallStatusText11) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read hasComment ? assetModel.comment : commentText.getResources().getString(R.string.dash)
                commentTextInAnonymousClassOnClick11 = hasComment ? assetModelComment : commentText.getResources().getString(R.string.dash);
        }
        // Formatting runs only when the check above set 0x20, so formatDateTime is not handed a
        // null date. With a null date, assetModelRecordDateTime stays null and is not shown.
        if ((dirtyFlags & 0x20L) != 0) {

                // read AppUtils.formatDateTime(assetModel.recordDate)
                assetModelRecordDateTime = AppUtils.formatDateTime(assetModelRecordDate);
        }
        // For example, a null recordDate sets 0x10, skips formatting and picks the not_available
        // resource string. A present date shows its formatted text.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (assetModel.recordDate != null) ? (AppUtils.formatDateTime(assetModel.recordDate)) : (timeText.getResources().getString(R.string.not_available))
                assetModelRecordDateSetDashIsDateNotCallStatusTextGetResourcesGetStringAssetModelRecordDateTimeLocaleJavaLangObjectFalseAssetModelRecordDate = AnonymousCallStatusText11 ? assetModelRecordDateTime : timeText.getResources().getString(R.string.not_available);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.commentText, commentTextInAnonymousClassOnClick11);
            // View names do not match content: entity value goes to nameText, IMEI to countText,
            // model number to dateText, remark to locationText, SIM number to speedText and status
            // to distanceText.
            TextViewBindingAdapter.setText(this.nameText, assetModelEntityValue);
            TextViewBindingAdapter.setText(this.countText, assetModelImeiNumber);
            TextViewBindingAdapter.setText(this.dateText, assetModelModelNo);
            TextViewBindingAdapter.setText(this.timeText, assetModelRecordDateSetDashIsDateNotCallStatusTextGetResourcesGetStringAssetModelRecordDateTimeLocaleJavaLangObjectFalseAssetModelRecordDate);
            TextViewBindingAdapter.setText(this.locationText, assetModelRemark);
            TextViewBindingAdapter.setText(this.speedText, assetModelSimNumber);
            TextViewBindingAdapter.setText(this.distanceText, assetModelStatus);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
