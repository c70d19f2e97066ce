package com.peldetec.shop.View;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.vondear.rxtool.RxPhotoTool;

/**
 * Bottom dialog to take a picture or choose one from the gallery. The result comes back to the
 * activity's or fragment's onActivityResult: request code RxPhotoTool.GET_IMAGE_BY_CAMERA with the
 * picture at RxPhotoTool.imageUriFromCamera, or RxPhotoTool.GET_IMAGE_FROM_PHONE with the chosen
 * picture's Uri as the result's data.
 */
public class RxDialogChooseImage extends RxDialog {

    public enum LayoutType {
        NO_TITLE
    }

    private Activity activity;
    private Fragment fragment;

    public RxDialogChooseImage(Activity activity, LayoutType layoutType) {
        super(activity);
        this.activity = activity;
        initView(activity);
    }

    public RxDialogChooseImage(Fragment fragment, LayoutType layoutType) {
        super(fragment.requireContext());
        this.fragment = fragment;
        initView(fragment.requireContext());
    }

    private void initView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(createItem(context, "拍照"));
        layout.addView(createItem(context, "从相册选择"));
        layout.addView(createItem(context, "取消"));
        layout.getChildAt(0).setOnClickListener(v -> {
            openCamera(context);
            dismiss();
        });
        layout.getChildAt(1).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            start(intent, RxPhotoTool.GET_IMAGE_FROM_PHONE);
            dismiss();
        });
        layout.getChildAt(2).setOnClickListener(v -> dismiss());
        setContentView(layout);

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void openCamera(Context context) {
        // The camera writes into a new gallery entry; its Uri is kept for onActivityResult.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        RxPhotoTool.imageUriFromCamera = uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        start(intent, RxPhotoTool.GET_IMAGE_BY_CAMERA);
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private TextView createItem(Context context, String text) {
        TextView item = new TextView(context);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor("#333333"));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int height = (int) (50 * context.getResources().getDisplayMetrics().density);
        item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return item;
    }
}
