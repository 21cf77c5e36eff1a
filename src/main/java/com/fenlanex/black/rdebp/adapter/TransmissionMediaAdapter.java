/*
 * Shows the transfer progress of each pending media file. The adapter's data list is
 * FileTransfer.pendingFiles itself, and each row reads its status from FileTransfer.statusMap by
 * the item's index, so the two shared structures must stay aligned by position. A row with no
 * status yet shows the first status string and zero progress. Otherwise the status type chooses
 * the label and how far the bar is filled.
 */
package com.fenlanex.black.rdebp.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.fenlanex.black.rdebp.common.FileTransfer;
import com.fenlanex.black.rdebp.common.FileUtils;
import com.fenlanex.black.rdebp.entity.trans.TransmissionStatusModel;
import com.quexin.pickmedialib.MediaModel;

import fenlanex.com.rdebp.R;

public class TransmissionMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {
    public TransmissionMediaAdapter() {
        super(R.layout.item_transmission_media, FileTransfer.pendingFiles);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        QMUIRadiusImageView2 qivItem = helper.getView(R.id.qiv2_item);
        Glide.with(getContext())
                .load(item.getPath())
                .into(qivItem);
        ProgressBar pbItem = helper.getView(R.id.pb_item);
        // The bar's maximum is the item's size, so the progress values set below use the same
        // unit. For example, a size of 2048 with progress 1024 fills half the bar.
        pbItem.setMax((int) item.getSize());
        TextView tvStatus = helper.getView(R.id.tv_item1);
        TextView tvProgress = helper.getView(R.id.tv_item2);
        // The key is the item's index in pendingFiles, so statusMap entries must be stored under
        // those same indexes.
        TransmissionStatusModel transmissionStatusModel = FileTransfer.statusMap.get(getItemPosition(item));
        if (transmissionStatusModel != null) {
            String progressText;
            switch (transmissionStatusModel.getType()) {
                // SENDING and PROGRESS share one branch: the bar shows the reported progress, and
                // the text shows that progress formatted as a file size.
                case SENDING:
                case PROGRESS:
                    tvStatus.setText(R.string.transmission2);
                    pbItem.setProgress(transmissionStatusModel.getProgress());
                    progressText = FileUtils.formatFileSize(transmissionStatusModel.getProgress());
                    break;
                // On success the bar is filled to its maximum, and the text shows the full size
                // instead of the last reported progress.
                case SUCCESS:
                    tvStatus.setText(R.string.transmission3);
                    pbItem.setProgress(pbItem.getMax());
                    progressText = item.getSizeText();
                    break;
                // Every other status type uses the fourth label but still shows the last reported
                // progress.
                default:
                    tvStatus.setText(R.string.transmission4);
                    pbItem.setProgress(transmissionStatusModel.getProgress());
                    progressText = FileUtils.formatFileSize(transmissionStatusModel.getProgress());
                    break;
            }
            tvProgress.setText(progressText);
        } else {
            tvStatus.setText(R.string.transmission1);
            pbItem.setProgress(0);
            tvProgress.setText(R.string._0kb);
        }
        TextView tvSize = helper.getView(R.id.tv_item3);
        tvSize.setText(item.getSizeText());
        TextView tvTime = helper.getView(R.id.tv_item4);
        // Only type 2 media show the time view; for all other types it is hidden.
        if (item.getType() == 2) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(item.getTime());
        } else {
            tvTime.setVisibility(View.GONE);
        }
    }
}
