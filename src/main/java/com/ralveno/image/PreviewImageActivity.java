/*
 * Full-screen image viewer. start() packs a list of image strings and a starting index into an
 * Intent. onCreate reads them back into a ViewPager whose adapter loads each page with Glide into
 * a zoomable PhotoView. The page-change callback keeps a "current/total" counter in step, and the
 * back icon finishes the activity.
 */
package com.ralveno.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.gyf.immersionbar.ImmersionBar;
import com.ralveno.R;
import com.ralveno.base.BaseToolBarActivity;

import java.util.ArrayList;

public class PreviewImageActivity extends BaseToolBarActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_back_home)
    ImageView iv_back_home;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    private ArrayList<String> mImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These extra keys must match the ones written in start(). A missing list leaves
        // mImageList null, and the counter updates check for that.
        mImageList = getIntent().getStringArrayListExtra("imageList");
        int selectedImagePosition = getIntent().getIntExtra("position", 0);


        viewPager.setAdapter(new SimplePagerAdapter(mImageList));
        viewPager.setCurrentItem(selectedImagePosition);

        if (mImageList != null) {
            // 1 + selectedImagePosition is added as ints before string concatenation starts, so
            // position 2 of 5 images shows "3/5", not "12/5".
            tvIndex.setText(1 + selectedImagePosition + "/" + mImageList.size());
        }

        // The listener is registered after setCurrentItem, so the initial jump never reaches
        // onPageSelected; the counter for it is set just above.
        viewPager.setOnPageChangeListener(this);

    }

    public static void start(Context context, ArrayList<String> mImageList, int position) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putStringArrayListExtra("imageList", mImageList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back_home)
    public void onViewClicked() {
        finish();
    }

    @Override
    public boolean customImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.font_color_five)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .init();
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (mImageList != null) {
            tvIndex.setText(1 + position + "/" + mImageList.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    /**
     * Each page is a new PhotoView that is added to the container and also returned as the page's
     * key object. That is why isViewFromObject compares by identity and destroyItem can cast the
     * key back to a View.
     */
    static class SimplePagerAdapter extends PagerAdapter {

        private ArrayList<String> mImageList;

        public SimplePagerAdapter(ArrayList<String> mImageList) {
            this.mImageList = mImageList;
        }

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Glide loads asynchronously, so the page view is added and returned before its image
            // appears.
            Glide.with(container.getContext()).load(mImageList.get(position)).into(photoView);

            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }
}
