/*
 * Binds uploaded-file records into RecyclerView rows that show a name, a creation time and one
 * action label. For each row it builds the expected local path from PathConfig.basePath, the MD5
 * of the file URL and a suffix. It attaches OpenFileListener when that file exists and
 * DownloadListener when it does not. DownloadListener rebinds the row after a successful download,
 * so the check runs again.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenberel.android.kuaibang.R;

import java.io.File;

import app.config.PathConfig;
import app.model.UploadedFile;
import app.ui.base.BaseRecyclerAdapter;
import app.util2.DateUtil;
import app.util2.FileUtil;
import app.util2.Md5Util;
import kotlin.jvm.internal.Intrinsics;

public final class FileAdapter extends BaseRecyclerAdapter {

    @Override public int getItemLayoutId() {
        return R.layout.item_task_import_file;
    }

    public FileAdapter(Context context) {
        super(context);
    }

    @Override public RecyclerView.ViewHolder createViewHolder(View v) {
        // Intrinsics.checkNotNullParameter throws a NullPointerException naming the parameter, so
        // a null view fails here.
        if (v == null) {
            Intrinsics.checkNotNullParameter(v, "v");
            throw null;
        }
        return new FileHolder(v);
    }

    @Override public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int index
    ) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        final FileHolder viewHolder = (FileHolder) holder;
        // Rows come from the inherited data list, and each entry must be an UploadedFile or the
        // cast throws.
        final UploadedFile file = (UploadedFile) data.get(index);
        TextView nameTv = viewHolder.nameTv;
        // Each found view is null-checked, so a layout missing one of these ids just leaves that
        // part unset.
        if (nameTv != null) {
            nameTv.setText(file.getFileName());
        }
        TextView timeTv = viewHolder.timeTv;
        if (timeTv != null) {
            timeTv.setText(DateUtil.format2(file.getCreateTime()));
        }

        // 本地是否存在
        final File localFile = new File(PathConfig.basePath + Md5Util.md5(file.getUrl()) + FileUtil
                .getFileSuffix(file.getUrl(), ".png"));

        // The local name is the URL's MD5 plus the result of FileUtil.getFileSuffix, which is
        // given ".png" as its second argument. The same URL therefore always maps to the same
        // local path.
        if (localFile.exists()) {
            TextView actionTv = viewHolder.actionTv;
            if (actionTv != null) {
                // "打开" labels the open action, and the listener captures the resolved File.
                actionTv.setText("打开");
                actionTv.setOnClickListener(new OpenFileListener(this, localFile));
            }
        } else {
            TextView actionTv = viewHolder.actionTv;
            if (actionTv != null) {
                // "下载" labels the download action, and the listener gets the row index so it can
                // refresh this row later.
                actionTv.setText("下载");
                actionTv.setOnClickListener(new DownloadListener(this, file, index));
            }
        }
    }

    public final class FileHolder extends RecyclerView.ViewHolder {

        public TextView nameTv;
        public TextView timeTv;
        public TextView actionTv;

        /**
         * Looks up the views by id, but only the name, time and action views are kept in fields.
         */
        public FileHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            ImageView iconIv = itemView.findViewById(R.id.icon_iv);
            timeTv = itemView.findViewById(R.id.time_tv);
            TextView infoTv = itemView.findViewById(R.id.info_tv);
            actionTv = itemView.findViewById(R.id.action_tv);
        }
    }
}
