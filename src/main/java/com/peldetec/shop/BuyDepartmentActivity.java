/*
 * Shows the purchasing department's contact rows. Tapping the phone row opens the dialer, and
 * tapping the second row opens a dialog with a bundled QR image. The dialog's save button converts
 * that image to a bitmap and writes it three times: a JPEG in a ShopGallery folder on external
 * storage, recorded in the static mPhotoFile; a JPEG in DCIM/Camera; and a MediaStore entry. A
 * media-scan broadcast for the DCIM file follows.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Utils.ImageUtils;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.View.RxDialog;
import com.peldetec.shop.Widget.SettingBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BuyDepartmentActivity extends BaseActivity {

    @BindView(game.lbtb.org.cn.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.sb_phone)
    SettingBar sbPhone;
    @BindView(R.id.sb_wechat)
    SettingBar sbWechat;
    /**
     * Static, so the last saved file is shared by every instance of this activity and outlives any
     * one of them.
     */
    private static File mPhotoFile;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_department;
    }

    @Override
    protected void initView() {
        tvTitle.setText("采购部联系方式");
        sbPhone.setOnItemClickListener((title, value) -> {
            // ACTION_DIAL only fills in the dialer, so no call permission is needed. The number is
            // the row's value text (the listener's first argument), not its title.
            Intent phone = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+title));
            startActivity(phone);
        });
        sbWechat.setOnItemClickListener((title, value) -> showWechatDialog());
    }

    @Override
    protected void initData() {

    }

    @OnClick(game.lbtb.org.cn.R.id.iv_back)
    public void onClick(View view){
        finish();
    }
    public void showWechatDialog(){
        RxDialog dialog = new RxDialog(BuyDepartmentActivity.this, R.style.tran_dialog);
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_qr_code, null);
        dialog.setContentView(view);
        dialog.show();
        // Save always writes the bundled image under the name "caigou", so repeated saves
        // overwrite caigou.jpg instead of adding new files.
        view.findViewById(R.id.btn_save).setOnClickListener(v -> saveBmp2Gallery(ImageUtils.drawable2Bitmap(getDrawable(R.mipmap.caigou_x)),"caigou"));
        ImageView ivCode=view.findViewById(R.id.iv_qr_code);
        ivCode.setImageResource(R.mipmap.caigou_x);
        view.findViewById(game.lbtb.org.cn.R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
    }
    public void setPhotoFile(File file) {
        mPhotoFile = file;
    }
    public File getPhotoFile() {
        return mPhotoFile;
    }
    public void saveImageToGallery(Bitmap bmp,String path) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "ShopGallery");
        // mkdir creates only this one folder level. If it fails, the FileOutputStream below throws
        // and the error is only printed.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = path + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream even when compress or flush throws. mPhotoFile is
        // set afterwards whether or not the write worked.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setPhotoFile(file);
    }
    public void saveBmp2Gallery(Bitmap bmp, String bmpName) {
        saveImageToGallery(bmp,bmpName);
        String fileName = null;
        File file=null;
        String galleryPath= Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                +File.separator+"Camera"+File.separator;
        FileOutputStream outStream = null;
        try {
            file = new File(galleryPath, bmpName + ".jpg");
            fileName=file.toString();
            outStream = new FileOutputStream(fileName);
            // 将位图输出到指定文件
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outStream!=null){
                    outStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // insertImage adds a separate MediaStore copy whose title is fileName, the full DCIM path.
        // Exceptions above are only printed, so this call, the scan broadcast and the success
        // toast all run even when the file writes failed.
        MediaStore.Images.Media.insertImage(getContentResolver(), bmp, fileName, null);
        // The scan broadcast points at the DCIM file so the media index picks it up.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        sendBroadcast(intent);
        ToastUtils.showToast(getApplicationContext(), "图片保存成功");
    }
}
