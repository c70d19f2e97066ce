/*
 * A settings row with a title, an optional subtitle, a right-hand value with an optional secondary
 * value, optional left and right icons and a trailing arrow. init inflates the layout, looks up
 * the child views and applies the XML attributes. When a subtitle or secondary value is present,
 * the matching pair of texts is re-constrained into a vertical stack inside parent. Later setters
 * change text, visibility and icons, and a click on the row reports the current value texts to the
 * OnItemClickListener.
 */
package com.peldetec.shop.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bumptech.glide.Glide;
import com.peldetec.shop.R;

public class SettingBar extends ConstraintLayout implements View.OnClickListener {
    private ConstraintLayout parent;
    private ImageView ivRight, ivLeft, ivRightArrow;
    private TextView tvValue;
    private TextView tvSecondaryValue;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private int valueColor, secondaryValueColor;
    private float valueSize, titleSize;

    private boolean showRightIcon;
    private boolean showRightArrow;

    private OnItemClickListener listener;


    public SettingBar(Context context) {
        super(context);
        init(context, null);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_setting_bar, this);
        findView();
        // Attributes are read by numeric index, so each index must match the position generated
        // for the SettingBar styleable. The array is recycled at the end of init, after the last
        // read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);
        showRightIcon = typedArray.getBoolean(7, false);
        showRightArrow = typedArray.getBoolean(6, true);
        valueColor = typedArray.getColor(12, getResources().getColor(R.color.color_333333));
        secondaryValueColor = typedArray.getColor(4, getResources().getColor(R.color.color_333333));
        // -1 marks a size absent from XML and keeps the layout's text size. getDimension returns
        // pixels, which go straight to the paint.
        valueSize = typedArray.getDimension(13, -1f);
        titleSize = typedArray.getDimension(10, -1f);

        String title = typedArray.getString(9);
        String subtitle = typedArray.getString(8);
        String value = typedArray.getString(0);
        String secondaryValue = typedArray.getString(3);
        // -1 means no left icon attribute, which leaves ivLeft as the layout declares it.
        int leftIconId = typedArray.getResourceId(1, -1);

        tvTitle.setText(title);
        if (titleSize != -1) {
            tvTitle.getPaint().setTextSize(titleSize);
        }
        tvSubtitle.setText(subtitle);

        tvSecondaryValue.setText(secondaryValue);
        tvValue.setTextColor(valueColor);
        if (valueSize != -1) {
            tvValue.getPaint().setTextSize(valueSize);
        }

        tvSecondaryValue.setTextColor(secondaryValueColor);

        if (leftIconId != -1) {
            ivLeft.setVisibility(VISIBLE);
            ivLeft.setImageResource(leftIconId);
        }


        // When the right icon is shown, the value text is hidden and the value attribute is never
        // applied. The icon falls back to ic_back.
        if (showRightIcon) {
            ivRight.setVisibility(VISIBLE);
            tvValue.setVisibility(GONE);
            ivRight.setImageResource(typedArray.getResourceId(2, R.drawable.ic_back));
        } else {
            tvValue.setVisibility(VISIBLE);
            tvValue.setText(value);
        }

        if (showRightArrow) {
            ivRightArrow.setVisibility(VISIBLE);
        } else {
            ivRightArrow.setVisibility(GONE);
        }


        // Only a non-null string switches to the stacked layout; when the attribute is absent, the
        // title stays as laid out.
        if (subtitle != null) {
            tvSubtitle.setVisibility(VISIBLE);
            resetTitleLayout();
        }

        if (secondaryValue != null) {
            tvSecondaryValue.setVisibility(VISIBLE);
            resetValueLayout();
        }


        typedArray.recycle();
    }




    private void findView() {
        parent = findViewById(R.id.parent);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(game.lbtb.org.cn.R.id.iv_right);
        tvValue = findViewById(R.id.tv_value);
        tvSecondaryValue = findViewById(R.id.tv_secondary_value);
        tvTitle = findViewById(game.lbtb.org.cn.R.id.tv_title);
        tvSubtitle = findViewById(R.id.tv_subtitle);
        ivRightArrow = findViewById(game.lbtb.org.cn.R.id.iv_arrow);
    }

    /**
     * Clones parent's current constraints, chains the title above the subtitle between the
     * parent's top and bottom, and applies the result back to parent.
     */
    private void resetTitleLayout() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parent);
        constraintSet.connect(game.lbtb.org.cn.R.id.tv_title, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(game.lbtb.org.cn.R.id.tv_title, ConstraintSet.BOTTOM, tvSubtitle.getId(), ConstraintSet.TOP);
        constraintSet.connect(R.id.tv_subtitle, ConstraintSet.TOP, tvTitle.getId(), ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.tv_subtitle, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.applyTo(parent);
    }

    /**
     * Stacks the value above the secondary value in the same way.
     */
    private void resetValueLayout() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parent);
        constraintSet.connect(R.id.tv_value, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(R.id.tv_value, ConstraintSet.BOTTOM, tvSecondaryValue.getId(), ConstraintSet.TOP);
        constraintSet.connect(R.id.tv_secondary_value, ConstraintSet.TOP, tvValue.getId(), ConstraintSet.BOTTOM);
        constraintSet.connect(R.id.tv_secondary_value, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.applyTo(parent);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        // A null listener is ignored rather than clearing the current one, and parent gets its
        // click handler only once a listener arrives.
        if (listener == null) return;
        this.listener = listener;
        parent.setOnClickListener(this);
    }

    /**
     * parent keeps its click handler; onClick simply returns while listener is null.
     */
    public void removeListener() {
        this.listener = null;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        // Reports the texts at click time, so the secondary value is passed even when its view is
        // hidden.
        listener.onItemClick(tvValue.getText().toString(), tvSecondaryValue.getText().toString());
    }

    public interface OnItemClickListener {
        void onItemClick(String value, String secondaryValue);
    }


    //region value & title
    public void setValue(String value) {
        // Null is shown as the literal text "null"; the other text setters below do the same.
        if (value == null) {
            tvValue.setText("null");
        } else {
            tvValue.setText(value);
        }

    }

    public void setTitle(String title) {
        if (title == null) {
            tvTitle.setText("null");
        } else {
            tvTitle.setText(title);
        }
    }

    public void setSubTitle(String subtitle) {
        // For null, only the text changes; visibility and layout stay as they were.
        if (subtitle == null) {
            tvSubtitle.setText("null");
        } else {
            tvSubtitle.setText(subtitle);
            tvSubtitle.setVisibility(VISIBLE);
            resetTitleLayout();
        }
    }

    public TextView getRightTextView() {
        return tvValue;
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    public void setSecondaryValue(String secondaryValue) {
        if (secondaryValue == null) {
            tvSecondaryValue.setText("null");
        } else {
            tvSecondaryValue.setText(secondaryValue);
        }
        // Setting a secondary value always shows it and restacks the two value texts.
        setSecondaryVisibility(true);
        resetValueLayout();
    }

    public void setSecondaryVisibility(boolean isShow) {
        if (isShow) {
            tvSecondaryValue.setVisibility(VISIBLE);
        } else {
            tvSecondaryValue.setVisibility(GONE);
        }
        resetValueLayout();
    }

    public void setRightIcon(String url) {
        // Glide loads the url into ivRight asynchronously; this method does not change tvValue's
        // visibility.
        Glide.with(getContext()).load(url).into(ivRight);
        ivRight.setVisibility(VISIBLE);
    }

    public void setLeftIcon(Drawable drawable) {
        Glide.with(getContext()).load(drawable).into(ivLeft);
        ivLeft.setVisibility(VISIBLE);
    }

    public TextView getTvSecondaryValue() {
        return tvSecondaryValue;
    }

    //endregion

    public String getValue(){
        return  tvValue.getText().toString();
    }
}
