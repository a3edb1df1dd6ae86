package com.zendavo.imagesGrid;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import app.images.ImageClickListener;
import k2.ImageItem;

/**
 * The grid of a post's images: one image fills the width, two or more sit two to a row, and at
 * most MAX_SHOWN are shown, the last of them covered by "+n" for the images not shown. A tap on
 * an image is passed to that image's listener.
 */
public class ImageCollectionView extends ViewGroup {

    public static final int MAX_SHOWN = 4;

    public final ArrayList<ImageItem> images = new ArrayList<>();
    public final TextView moreText;
    public int shownCount;

    public ImageCollectionView(Context context) {
        this(context, null);
    }

    public ImageCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        moreText = new TextView(context);
        moreText.setGravity(Gravity.CENTER);
        moreText.setTextColor(Color.WHITE);
        moreText.setBackgroundColor(0x80000000);
        moreText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
    }

    /** Adds the image at url; position goes into the image view's tag for the listener. */
    public void addImage(int position, String url, ImageClickListener listener) {
        ImageItem item = new ImageItem(getContext(), url);
        item.imageView.setTag(String.valueOf(position));
        item.onLoaded = listener;
        images.add(item);
        measureGrid();
        layoutImages();
        invalidate();
    }

    public void clearImages() {
        images.clear();
        removeAllViews();
        shownCount = 0;
        requestLayout();
    }

    /** Works out how many images the grid shows. */
    public void measureGrid() {
        shownCount = Math.min(images.size(), MAX_SHOWN);
    }

    /** Puts the shown images' views (and the "+n" cover) into the grid and loads them. */
    public void layoutImages() {
        removeAllViews();
        for (int i = 0; i < shownCount; i++) {
            ImageItem item = images.get(i);
            addView(item.imageView);
            item.load();
        }
        if (images.size() > shownCount) {
            moreText.setText("+" + (images.size() - shownCount));
            moreText.setOnClickListener(v -> images.get(shownCount - 1).imageView.performClick());
            addView(moreText);
        }
        requestLayout();
    }

    public final int columns() {
        return shownCount <= 1 ? 1 : 2;
    }

    public final int cellHeight(int width) {
        return shownCount <= 1 ? width * 2 / 3 : width / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (shownCount == 0) {
            setMeasuredDimension(width, 0);
            return;
        }
        int columns = columns();
        int rows = (shownCount + columns - 1) / columns;
        int cellWidth = width / columns;
        int cellHeight = cellHeight(width);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows * cellHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (shownCount == 0) {
            return;
        }
        int columns = columns();
        int width = r - l;
        int cellWidth = width / columns;
        int cellHeight = cellHeight(width);
        for (int i = 0; i < shownCount && i < getChildCount(); i++) {
            int left = (i % columns) * cellWidth;
            int top = (i / columns) * cellHeight;
            getChildAt(i).layout(left, top, left + cellWidth, top + cellHeight);
        }
        if (getChildCount() > shownCount) {
            // The "+n" cover lies over the last shown image.
            View last = getChildAt(shownCount - 1);
            getChildAt(shownCount).layout(last.getLeft(), last.getTop(), last.getRight(), last.getBottom());
        }
    }
}
