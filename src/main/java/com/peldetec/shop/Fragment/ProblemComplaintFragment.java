/*
 * A complaint form with a phone number, the complaint target, the complaint text and up to five
 * pictures. Pressing submit runs check. If pictures were chosen, they are uploaded one after
 * another under a progress dialog, and each returned file name is collected in picsUrl; after the
 * last upload the complaint is posted as JSON. Without pictures the complaint is posted at once.
 * On success a dialog confirms, and confirming it finishes the host activity. onActivityResult
 * feeds gallery or camera images into the picture selector.
 */
package com.peldetec.shop.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelsalin.lcsdialog.LcsDialog;
import com.vondear.rxtool.RxPhotoTool;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.HeadImage;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Widget.PictureSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import studio.carbonylgroup.textfieldboxes.ExtendedEditText;

public class ProblemComplaintFragment extends BaseFragment {
    @BindView(game.lbtb.org.cn.R.id.ps)
    PictureSelector ps;
    /**
     * Index of the next picture to upload; it advances only after a successful upload and decides
     * when the upload chain ends.
     */
    private int curUploadPicIndex = 0;
    /**
     * Server file names of the uploaded pictures, in upload order; the whole list is sent as the
     * images field.
     */
    private List<String> picsUrl = new ArrayList<>(5);
    @BindView(R.id.et_complaint)
    ExtendedEditText etComplaint;
    @BindView(R.id.et_object)
    EditText etObject;
    @BindView(game.lbtb.org.cn.R.id.et_phone)
    EditText etPhone;
    /**
     * Created only when pictures are uploaded, so it stays null on the no-picture path.
     */
    private ProgressDialog dialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_problem_complaint;
    }

    @Override
    protected void initView() {
        // Caps the selection at 5, which matches the initial capacity of picsUrl.
        ps.bindFragment(this)
                .setMaxNum(5)
                .build();

        // Each hint is a span-styled string, so the placeholder shows at 13sp whatever size the
        // typed text uses.
        SpannableString ss = new SpannableString("请输入你的电话号码");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etPhone.setHint(ss);

        SpannableString ss1 = new SpannableString("请输入投诉对象");//定义hint的值
        AbsoluteSizeSpan ass1 = new AbsoluteSizeSpan(13, true);//设置字体大小 true表示单位是sp
        ss1.setSpan(ass1, 0, ss1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etObject.setHint(ss1);

        SpannableString ss2 = new SpannableString("请输入投诉内容");//定义hint的值
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(13, true);//设置字体大小 true表示单位是sp
        ss2.setSpan(ass2, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etComplaint.setHint(ss2);
    }

    @Override
    protected void initData() {

    }

    /**
     * The checks run in order, and the first failure shows its toast and returns false. The phone
     * must be exactly 11 characters, its content unchecked. The complaint must be 3 to 500
     * characters, so "ab" fails and 500 characters pass. The complaint target is not checked.
     */
    private boolean check() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            toast("请填写电话号码");
            return false;
        } else if (etPhone.getText().toString().length() != 11) {
            toast("请填写正确的电话号码");
            return false;
        } else if (TextUtils.isEmpty(etComplaint.getText().toString())) {
            toast("请填写投诉内容");
            return false;
        } else if (etComplaint.getText().toString().length() < 3 || etComplaint.getText().toString().length() > 500) {
            toast("投诉内容3-500字");
            return false;
        } else {
            return true;
        }
    }

    private void submit() {
        // No pictures means no progress dialog and no upload, just the direct post.
        if (ps.getSelectPictures().size() != 0) {
            // The last two false arguments make the dialog neither indeterminate-toggleable nor
            // cancelable, so it cannot be dismissed while the upload chain runs.
            dialog = ProgressDialog.show(getContext(), "", "正在上传", false, false);
            uploadPic();
        } else {
            submitContent();
        }

    }

    private void submitContent() {
        // An anonymous HashMap subclass filled in its initializer; the capacity of 7 matches the
        // seven keys, and problemType is put explicitly as null.
        Map<String, Object> map = new HashMap<String, Object>(7) {{
            put("type", 2);
            put("problemType", null);
            put("content", etComplaint.getText().toString());
            put("mobile", etPhone.getText().toString());
            put("complaintPersonnel", etObject.getText().toString());
            put("images", picsUrl);
            put("mall", 2);
        }};


        JSONObject jsonObject = new JSONObject(map);
        // The map is sent as a UTF-8 JSON body, together with the token stored in preferences.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().submitProblem(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                // On the no-picture path the dialog is null; after uploads it has already been
                // dismissed once, and the null check covers the first case.
                if (dialog != null) {
                    dialog.dismiss();
                }

                LcsDialog lcsDialog = new LcsDialog(getActivity());
                lcsDialog.setTitle("您的投诉/反馈及建议已提交成功，我们会尽快给您回复，您可在历史记录中查看处理进度！")
                        .setPositive("好的")//确定按钮的文字
                        .withStyle(R.style.Dialog_Orange)//风格
                        .setListener(new LcsDialog.LcsSimpleListener() {//按钮事件
                            @Override
                            public void sure() {
                                cancel();
                                // Confirming the success dialog closes the host activity, which
                                // ends the form.
                                getActivity().finish();
                            }
                        })
                        .show();
            }
        });

    }

    private void uploadPic() {
        // The selector's entry at the current index is cast to a String file path.
        File file = new File((String) ps.getSelectPictures().get(curUploadPicIndex));
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        GlobalLication.getlication()
                .getApi().uploadFeedbackImg(body).enqueue(new DataCallBack<BaseBean<HeadImage>>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean<HeadImage>> response) {
                // Each success stores the returned file name and moves to the next picture. With 3
                // pictures, indexes 0, 1 and 2 upload in turn; after the third the index is 3,
                // which is not below 3, so the dialog closes and the complaint is posted.
                picsUrl.add(response.body().getData().getURL().getImgFileName());
                curUploadPicIndex++;
                if (curUploadPicIndex >= ps.getSelectPictures().size()) {
                    dialog.dismiss();
                    submitContent();
                } else {
                    uploadPic();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<HeadImage>> call, Throwable t) {
                toast("图片上传失败，请检查您的网络");
                dialog.dismiss();
            }
        });
    }

    @OnClick({game.lbtb.org.cn.R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case game.lbtb.org.cn.R.id.btn_submit:
                if (check()) {
                    submit();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled or failed picks return early, which also skips the super call below.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://本地相册
                ps.selectPicture(RxPhotoTool.getImageAbsolutePath(getContext(), data.getData()));
                break;
            // The camera result is read from RxPhotoTool's stored capture URI rather than from
            // data, while the gallery branch reads the URI carried in data.
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://拍照
                ps.selectPicture(RxPhotoTool.getImageAbsolutePath(getContext(), RxPhotoTool.imageUriFromCamera));
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
