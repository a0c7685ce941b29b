/*
 * Shows up to maxSize images as equal squares in rows and columns. setImagesData trims the data,
 * computes the row and column count with calculateGridParam, and adds or removes cell views to
 * match. onMeasure derives the square size from the width, and onLayout places each cell and asks
 * the adapter to display its item. Cells are made only when an adapter is set, so setAdapter must
 * come before setImagesData, and cached cells are reused by position.
 */
package com.sysaro.android.zxlib.view.nine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：最多 maxSize 张，按行列排成方格，点击某张回调 OnItemImageClickListener。
 */
public class NineGridImageView<T> extends ViewGroup {

    /** 宫格样式：始终按 3 列排列（4 张时 2×2） */
    public static final int STYLE_GRID = 0;
    /** 填充样式：按张数决定列数，铺满整行 */
    public static final int STYLE_FILL = 1;

    public int rowCount;
    public int columnCount;
    public int maxSize = 9;
    public int showStyle = STYLE_GRID;
    /**
     * Gap between cells in both directions, 4dp converted to pixels.
     */
    public int gap;
    /**
     * A value of -1 means no special size, so a single image uses the normal grid size.
     */
    public int singleImgSize = -1;
    public int gridSize;

    /**
     * Cache of cells by position. It only grows, so a cell removed from the layout is added back
     * when the count rises again.
     */
    public final List<ImageView> imageViews = new ArrayList<>();
    public List<T> imgDataList;
    public NineGridImageAdapter<T> adapter;
    public OnItemImageClickListener<T> itemImageClickListener;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        int height = 0;
        if (imgDataList != null && imgDataList.size() > 0) {
            // A single image uses singleImgSize but never wider than the available width, e.g. a
            // 600px size on 300px width gives 300.
            if (imgDataList.size() == 1 && singleImgSize > 0) {
                gridSize = Math.min(singleImgSize, totalWidth);
            } else {
                // Grid style always splits the width into three. For example, 300px with a 12px
                // gap gives (300-24)/3 = 92px, even when only two columns are used.
                gridSize = (totalWidth - gap * 2) / 3;
                if (showStyle == STYLE_FILL) {
                    // Fill style splits the width by the column count, e.g. two images on 300px
                    // with a 12px gap give (300-12)/2 = 144px each.
                    gridSize = (totalWidth - gap * (columnCount - 1)) / columnCount;
                }
            }
            // Height is rows of squares plus the gaps between them, e.g. 2 rows of 92 with a 12px
            // gap give 196 before padding. With no data the height stays 0.
            height = gridSize * rowCount + gap * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            int childSpec = MeasureSpec.makeMeasureSpec(gridSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(childSpec, childSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (imgDataList == null) {
            return;
        }
        // Children beyond the data, and data beyond the children (when no adapter could create
        // cells), are skipped.
        int childCount = Math.min(getChildCount(), imgDataList.size());
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int row = i / columnCount;
            int column = i % columnCount;
            // Cells fill row by row, e.g. index 4 with 3 columns goes to row 1, column 1.
            int left = (gridSize + gap) * column + getPaddingLeft();
            int top = (gridSize + gap) * row + getPaddingTop();
            child.layout(left, top, left + gridSize, top + gridSize);
            if (adapter != null && child instanceof ImageView) {
                // The image is bound again on every layout pass, once the cell has its final
                // bounds.
                adapter.displayImage(getContext(), (ImageView) child, imgDataList.get(i));
            }
        }
    }

    /** 设置图片数据，超过 maxSize 的部分不显示；null 或空表示没有图片 */
    public void setImagesData(List<T> list) {
        if (list == null || list.isEmpty()) {
            imgDataList = null;
            removeAllViews();
            requestLayout();
            return;
        }
        // A maxSize of 0 or less turns off trimming. The limit is read here, so setMaxSize affects
        // only later calls.
        if (maxSize > 0 && list.size() > maxSize) {
            list = list.subList(0, maxSize);
        }
        int[] gridParam = calculateGridParam(list.size(), showStyle);
        rowCount = gridParam[0];
        columnCount = gridParam[1];
        int newShowCount = list.size();
        int oldViewCount = getChildCount();
        // Extra views are removed from the end, and missing ones are filled from the cache or
        // created through the adapter.
        if (newShowCount < oldViewCount) {
            removeViews(newShowCount, oldViewCount - newShowCount);
        } else if (newShowCount > oldViewCount) {
            for (int i = oldViewCount; i < newShowCount; i++) {
                ImageView imageView = getImageView(i);
                if (imageView != null) {
                    addView(imageView, generateDefaultLayoutParams());
                }
            }
        }
        // The data is copied, so later changes to the caller's list do not affect what is shown.
        imgDataList = new ArrayList<>(list);
        requestLayout();
    }

    /** 返回 {行数, 列数} */
    public static int[] calculateGridParam(int imagesSize, int showStyle) {
        int[] gridParam = new int[2];
        if (showStyle == STYLE_FILL) {
            // Fill style puts 1 or 2 images on one row. Both 3 and 4 images give a 2×2 grid, so
            // with 3 images one cell stays empty.
            if (imagesSize < 3) {
                gridParam[0] = 1;
                gridParam[1] = imagesSize;
            } else if (imagesSize <= 4) {
                gridParam[0] = 2;
                gridParam[1] = 2;
            } else {
                // Rows are rounded up, e.g. 7 images give 7/3 = 2 plus 1, so 3 rows of 3 columns.
                gridParam[0] = imagesSize / 3 + (imagesSize % 3 == 0 ? 0 : 1);
                gridParam[1] = 3;
            }
        } else {
            if (imagesSize == 4) {
                // Grid style lays out 4 images as 2×2 but keeps the one-third cell size from
                // onMeasure.
                gridParam[0] = 2;
                gridParam[1] = 2;
            } else {
                gridParam[0] = imagesSize / 3 + (imagesSize % 3 == 0 ? 0 : 1);
                gridParam[1] = 3;
            }
        }
        return gridParam;
    }

    /** 取第 position 个格子，不够时由适配器生成并绑定点击 */
    public ImageView getImageView(final int position) {
        // A cached cell is returned as it is, with the click listener created for the same
        // position.
        if (position < imageViews.size()) {
            return imageViews.get(position);
        }
        if (adapter == null) {
            // Without an adapter no cell is created, and setImagesData adds nothing for this
            // position.
            return null;
        }
        final ImageView imageView = adapter.generateImageView(getContext());
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reports the list currently shown, not the one active when the cell was
                // created, so a reused cell's position maps into the new data.
                if (itemImageClickListener != null && imgDataList != null) {
                    itemImageClickListener.onItemImageClick(imageView, position, imgDataList);
                }
            }
        });
        imageViews.add(imageView);
        return imageView;
    }

    public void setAdapter(NineGridImageAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setShowStyle(int showStyle) {
        this.showStyle = showStyle;
        // Rows and columns are recomputed for the current data right away, and the requested
        // layout picks up the new style.
        if (imgDataList != null) {
            int[] gridParam = calculateGridParam(imgDataList.size(), showStyle);
            rowCount = gridParam[0];
            columnCount = gridParam[1];
        }
        requestLayout();
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    /** 只有一张图时的边长 */
    public void setSingleImgSize(int singleImgSize) {
        this.singleImgSize = singleImgSize;
    }

    public void setItemImageClickListener(OnItemImageClickListener<T> listener) {
        this.itemImageClickListener = listener;
    }
}
