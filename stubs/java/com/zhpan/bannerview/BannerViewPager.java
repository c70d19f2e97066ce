// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager): a looping ViewPager of the
// pages an adapter makes from a list, turning the page every interval (held while touched), with
// a dot indicator and page clicks.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /** Pages offered per item when looping, so the pager can go on turning either way. */
    private static final int LOOP = 1000;
    private final ViewPager viewPager;
    private final Indicator indicator;
    private final List<T> data = new ArrayList<>();
    private BaseBannerAdapter<T, VH> adapter;
    private OnPageClickListener onPageClickListener;
    private int interval = 3000;
    private int revealWidth;
    private int pageMargin;
    private boolean looping;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (!data.isEmpty()) indicator.move(position % data.size(), positionOffset);
            }
        });
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        return this;
    }

    /** Milliseconds between page turns. */
    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** How much of the pages on either side shows. */
    public BannerViewPager<T, VH> setRevealWidth(int revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    /** Gap between pages. */
    public BannerViewPager<T, VH> setPageMargin(int margin) {
        pageMargin = margin;
        return this;
    }

    /** The indicator's checked dot slides between the dots as the pages move. */
    public BannerViewPager<T, VH> setIndicatorSlideMode(int mode) {
        // The mode is ignored in this stub, so the checked dot always slides smoothly with the
        // page offset; the library draws the slide style that the given mode names.
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderRadius(int normalRadius, int checkedRadius) {
        indicator.normalRadius = normalRadius;
        indicator.checkedRadius = checkedRadius;
        indicator.requestLayout();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        indicator.setVisibility(visibility);
        return this;
    }

    public BannerViewPager<T, VH> removeDefaultPageTransformer() {
        viewPager.setPageTransformer(false, null);
        return this;
    }

    /** Builds the pager with the settings made so far and starts turning the pages. */
    public BannerViewPager<T, VH> create() {
        viewPager.setPageMargin(pageMargin);
        int side = revealWidth > 0 ? revealWidth + pageMargin : 0;
        viewPager.setPadding(side, 0, side, 0);
        viewPager.setAdapter(new Pages());
        refreshData(new ArrayList<>(data));
        return this;
    }

    /** Shows list from its first item on. */
    public void refreshData(List<T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        indicator.count = data.size();
        indicator.requestLayout();
        indicator.move(0, 0);
        if (viewPager.getAdapter() == null) return;
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(data.size() > 1 ? data.size() * LOOP / 2 : 0, false);
        startLoop();
    }

    public void startLoop() {
        stopLoop();
        if (data.size() < 2) return;
        looping = true;
        postDelayed(nextPage, interval);
    }

    private void stopLoop() {
        looping = false;
        removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && looping) {
            removeCallbacks(nextPage);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && looping) {
            postDelayed(nextPage, interval);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (looping) startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return data.size() > 1 ? data.size() * LOOP : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int index = position % data.size();
            View view = LayoutInflater.from(container.getContext()).inflate(adapter.getLayoutId(0), container, false);
            VH holder = adapter.createViewHolder(view, 0);
            adapter.onBind(holder, data.get(index), index, data.size());
            view.setOnClickListener(v -> {
                if (onPageClickListener != null) onPageClickListener.onPageClick(index);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /** A row of dots, one per item, the checked one sliding to the current page. */
    private static class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int count;
        int normalRadius;
        int checkedRadius;
        int normalColor = 0x99FFFFFF;
        int checkedColor = 0xFFFFFFFF;
        private float position;

        Indicator(Context context) {
            super(context);
            normalRadius = checkedRadius = (int) (3 * getResources().getDisplayMetrics().density);
        }

        void move(int index, float offset) {
            position = index + (index == count - 1 ? 0 : offset);
            invalidate();
        }

        private int step() {
            return 2 * Math.max(normalRadius, checkedRadius) + normalRadius * 2;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int max = Math.max(normalRadius, checkedRadius);
            setMeasuredDimension(count < 2 ? 0 : (count - 1) * step() + 2 * max, count < 2 ? 0 : 2 * max);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (count < 2) return;
            int max = Math.max(normalRadius, checkedRadius);
            paint.setColor(normalColor);
            for (int i = 0; i < count; i++) canvas.drawCircle(max + i * step(), max, normalRadius, paint);
            paint.setColor(checkedColor);
            canvas.drawCircle(max + position * step(), max, checkedRadius, paint);
        }
    }
}
