/*
 * A title bar that inflates a fixed layout and fills its title and optional right-hand icon or
 * text from XML attributes. init does all of this and runs from the constructors that receive an
 * AttributeSet.
 */
package com.peldetec.shop.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldetec.shop.R;

public class TitleBar extends ConstraintLayout {

    private ImageView ivLeft, ivRight;
    private TextView tvTitle, tvRight;


    private boolean isShowRightIcon;
    private boolean isShowRightTitle;

    public TitleBar(Context context) {
        super(context);

    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        tvRight = findViewById(R.id.tv_right);
        tvTitle = findViewById(game.lbtb.org.cn.R.id.tv_title);

        // Attributes are read by numeric index, which must match the positions generated for the
        // TitleBar styleable; recycle is called only after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TitleBar);
        tvTitle.setText(typedArray.getString(9));//设置标题
        //带Icon的右侧按钮
        isShowRightIcon = typedArray.getBoolean(4, false);
        // The right views are only made visible here; when a flag is false, they keep the
        // visibility set in the layout. The icon falls back to ic_back.
        if (isShowRightIcon) {
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageResource(typedArray.getResourceId(1, R.drawable.ic_back));
        }

        //带标题的右侧按钮
        isShowRightTitle = typedArray.getBoolean(5, false);
        if (isShowRightTitle) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(typedArray.getString(2));
        }
        typedArray.recycle();
    }


}
