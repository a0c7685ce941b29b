/*
 * Shows a set of generated posters as a horizontally scrolling pager, keeping one bitmap slot per
 * entry in PosterFactory.posterUrls. The view binding sets recyclerView before bindViews runs.
 * bindViews then attaches a horizontal layout manager, shows a progress dialog and starts
 * PosterLoader on an io thread, with PosterObserver receiving its results on the main thread.
 * initData registers a PosterPageChangeListener on the pager. onDestroy recycles every loaded
 * bitmap.
 */
package com.zx.core.code.fragment;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.home.handlers.PosterLoader;
import app.home.handlers.PosterObserver;
import app.home.handlers.PosterPageChangeListener;
import app.net.proxy.ApiProxy;
import app.share.PosterFactory;
import app.ui.base.BaseFragment;
import app.util2.AppUtils;
import app.util2.FileUtil;
import app.widget.dialog.ProgressDialog;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.fenberel.android.kuaibang.App;
import com.fenberel.android.kuaibang.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class AA_PostersFragment extends BaseFragment {


    /**
     * Sized once in the constructor and set to null in onDestroy; entries stay null until
     * something fills them, so readers must handle null slots.
     */
    public Bitmap[] bitmaps;


    @BindView(R.id.recyclerView)
    public RecyclerViewPager recyclerView;


    public ProgressDialog progressDialog;
    public final String imageDir;
    /**
     * Starts at 0 and is read by the invite click handler in the view binding.
     */
    public int currentIndex;
    public AA_PostersFragment( ){
        if(App.userInfo !=null){
            String id=App.userInfo.getId();
            try {
                // The encoded id is computed but not used further
                id = Base64.encodeToString(id.getBytes("utf-8"),Base64.NO_WRAP);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        imageDir = FileUtil.getSdcardPath()+"/images";
        currentIndex=0;

        // The length is fixed to the number of poster URLs at construction time, so three URLs
        // give three slots, indexed 0 to 2.
        bitmaps=new Bitmap[PosterFactory.posterUrls.length];

    }

    @Override
    public ApiProxy createPresenter() {
        return null;
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips empty and already-recycled slots, so each bitmap is recycled at most once and a
        // partly loaded array is handled.
        for (Bitmap b:bitmaps
        ) {
            if(b!=null&&!b.isRecycled())
            b.recycle();
        }
        bitmaps=null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_posters;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        RecyclerViewPager recyclerView = this.recyclerView;
        PosterPageChangeListener listener = new PosterPageChangeListener(this);
        // The pager's listener list may not exist yet, so it is created before adding;
        // recyclerView must already be bound when this runs.
        if (recyclerView.mOnPageChangedListeners == null) {
            recyclerView.mOnPageChangedListeners = new ArrayList<>();
        }
        recyclerView.mOnPageChangedListeners.add(listener);
    }


    @Override public void bindViews() {
        progressDialog= AppUtils.createProgressDialog( getContext() );

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        progressDialog.setMessage( "正在生成..." );
        // The dialog is shown before subscribing so it is already visible while the io-thread work
        // runs.
        progressDialog.show();
        Observable
                .create(new PosterLoader(this))
                .subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe(new PosterObserver(this));

    }

    /**
     * Holds the FrameLayout with id pic from each pager item's view.
     */
    public class PosterViewHolder extends RecyclerView.ViewHolder
    {

        public FrameLayout imageView;

        public PosterViewHolder(View itemView)
        {
            super(itemView);
            imageView = (FrameLayout) itemView.findViewById(R.id.pic);

        }
    }
}
