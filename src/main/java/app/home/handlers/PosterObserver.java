/*
 * Handles the end of poster generation for a posters screen. Emitted bitmaps are ignored in
 * onNext. On completion it installs a RecyclerView adapter that shows fragment.bitmaps by position
 * and then closes the progress dialog. An error is reported, shown as a toast, and closes the
 * hosting activity. The fragment's bitmaps array must therefore be filled by the time the stream
 * completes.
 */
package app.home.handlers;

import com.fenberel.android.kuaibang.R;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.share.PosterFactory;
import app.util2.AppUtils;
import app.util2.Logger;

import com.zx.core.code.fragment.AA_PostersFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PosterObserver implements Observer {

    public final AA_PostersFragment fragment;

    public PosterObserver(AA_PostersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable error) {
        Logger.reportError(error);
        AppUtils.showToast("海报生成失败QAQ~~");
        // The fragment may no longer be attached, in which case getActivity is null and there is
        // nothing to finish.
        if (this.fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onComplete() {
        this.fragment.recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                // The count comes from posterUrls but binding reads fragment.bitmaps[position], so
                // both arrays must be the same length.
                return PosterFactory.posterUrls.length;
            }

            // Each row is inflated with attachToRoot false, leaving it to RecyclerView to add the
            // view to the parent.
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // poster item layout
                return fragment.new PosterViewHolder(LayoutInflater.from(fragment.context).inflate(R.layout.item_poster, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                // Any exception while binding is printed and swallowed, so that row simply shows
                // no poster.
                try {
                    // onCreateViewHolder always creates PosterViewHolder rows, so this check
                    // passes for every row it produced.
                    if (viewHolder instanceof AA_PostersFragment.PosterViewHolder) {
                        ((AA_PostersFragment.PosterViewHolder) viewHolder).imageView.setBackground(new BitmapDrawable(fragment.getResources(),
                                fragment.bitmaps[position]));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The progress dialog is cancelled only after the adapter is in place.
        fragment.progressDialog.cancel();
    }

    @Override
    public void onNext(Object obj) {
        // The emitted bitmap is cast but not kept; the adapter reads the fragment's array instead.
        Bitmap bitmap = (Bitmap) obj;
    }
}
