// Stand-in for the preview screen of cc.shinichi.library.ImagePreview: pages through the images, showing
// "n/total" and a plain grey square while a picture loads or when none loads; with drag-close on, a vertical
// drag over a quarter of the screen height closes it.
package cc.shinichi.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ImagePreviewActivity extends Activity {
    static final String IMAGES = "images", INDEX = "index", DRAG_CLOSE = "dragClose";
    private static final int PLACEHOLDER = 0xFFD3D3D3;
    private float downY;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> images = getIntent().getStringArrayListExtra(IMAGES);
        final List<String> list = images == null ? new ArrayList<>() : images;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        final TextView counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePreviewActivity.this);
                // A plain ImageView scaled to fit, so pictures can't be pinch-zoomed here, unlike
                // the library's preview, which zooms by gesture.
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(image);
                // a plain grey square while the picture loads, and in its place when none loads
                GradientDrawable none = new GradientDrawable();
                none.setColor(PLACEHOLDER);
                none.setSize(48, 48);
                Glide.with(ImagePreviewActivity.this).load(list.get(position)).placeholder(none).error(none).into(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                counter.setText((position + 1) + "/" + list.size());
            }
        });
        int index = Math.max(0, Math.min(getIntent().getIntExtra(INDEX, 0), list.size() - 1));
        pager.setCurrentItem(index, false);
        counter.setText(list.isEmpty() ? "" : (index + 1) + "/" + list.size());
        if (getIntent().getBooleanExtra(DRAG_CLOSE, false)) {
            pager.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) downY = event.getRawY();
                if (event.getAction() == MotionEvent.ACTION_UP
                        && Math.abs(event.getRawY() - downY) > v.getHeight() / 4f) finish();
                return false;
            });
        }
        root.addView(pager);
        root.addView(counter, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }
}
