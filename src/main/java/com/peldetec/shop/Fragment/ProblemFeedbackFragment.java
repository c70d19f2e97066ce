/*
 * Collects a feedback form (one problem type from four mutually exclusive check boxes, a detail
 * text, a phone number and up to five pictures), validates it and posts it to the server. A submit
 * click runs check() and then submit(). submit() either posts the form at once or first uploads
 * the selected pictures one at a time through uploadPic(). Each upload's returned file name is
 * gathered in picsUrl before submitContent() sends the JSON body. curUploadPicIndex and picsUrl
 * carry state between these callbacks and are reset at the start of each submit. Pictures from the
 * camera or gallery arrive through onActivityResult and are passed to the picture selector.
 */
package com.peldetec.shop.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.CheckBox;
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

public class ProblemFeedbackFragment extends BaseFragment {
    /**
     * Position in the selected-picture list of the upload in flight; reset to 0 by submit and
     * advanced after each successful upload.
     */
    private int curUploadPicIndex = 0;
    /**
     * Server file names of the uploaded pictures, in selection order; sent as "images", and empty
     * when no pictures were chosen.
     */
    private List<String> picsUrl = new ArrayList<>(5);
    @BindView(R.id.cb_requirement)
    CheckBox cbRequire;
    @BindView(R.id.cb_other)
    CheckBox cbOther;
    @BindView(R.id.cb_advice)
    CheckBox cbAdvice;
    @BindView(R.id.cb_function)
    CheckBox cbFunction;
    @BindView(R.id.ps)
    PictureSelector ps;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_detail)
    ExtendedEditText etDetail;

    /**
     * Progress dialog shown while pictures upload; stays null if no submit has ever needed to
     * upload pictures.
     */
    private ProgressDialog dialog;
    /**
     * Set by check() from the checked box: 1 function, 2 advice, 3 requirement, 4 other; read
     * later by submitContent.
     */
    private int questionType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_problem_feedback;
    }

    @Override
    protected void initView() {
        // Binds the picture selector to this fragment and caps it at five pictures, matching
        // picsUrl's initial capacity.
        ps.bindFragment(this).setMaxNum(5).build();
        // The four problem-type boxes behave like a radio group
        cbRequire.setOnCheckedChangeListener((button, isChecked) -> {
            // Only a check clears the other boxes; unchecking the current box leaves all four
            // clear, which check() then rejects. Clearing the others fires their listeners with
            // isChecked false, so nothing cascades.
            if (isChecked) {
                cbAdvice.setChecked(false);
                cbFunction.setChecked(false);
                cbOther.setChecked(false);
            }
        });
        cbAdvice.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                cbRequire.setChecked(false);
                cbFunction.setChecked(false);
                cbOther.setChecked(false);
            }
        });
        cbFunction.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                cbAdvice.setChecked(false);
                cbRequire.setChecked(false);
                cbOther.setChecked(false);
            }
        });
        cbOther.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                cbAdvice.setChecked(false);
                cbFunction.setChecked(false);
                cbRequire.setChecked(false);
            }
        });
        // Both hints are drawn at 13dp (the true flag makes the size density-independent)
        // regardless of the fields' own text size.
        SpannableString ss = new SpannableString("请输入你的电话号码");
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etPhone.setHint(new SpannedString(ss));
        ss = new SpannableString("如果您对我们有什么建议、想法、期望、请告诉我们");
        ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        etDetail.setHint(new SpannedString(ss));
    }

    @Override
    protected void initData() {

    }

    /**
     * Stops at the first failing rule and shows a toast for it. Because it also sets questionType,
     * it must run before submitContent. If several boxes were somehow checked, function wins, then
     * advice, requirement and other.
     */
    private boolean check() {
        if (!cbAdvice.isChecked() && !cbFunction.isChecked() && !cbOther.isChecked() && !cbRequire.isChecked()) {
            toast("请选择问题类型");
            return false;
        } else {
            if (cbFunction.isChecked()) {
                questionType = 1;
            } else if (cbAdvice.isChecked()) {
                questionType = 2;
            } else if (cbRequire.isChecked()) {
                questionType = 3;
            } else {
                questionType = 4;
            }
        }
        if (TextUtils.isEmpty(etDetail.getText().toString())) {
            toast("请填写详细内容");
            return false;
        }
        // Length is counted in UTF-16 chars: 2 characters are rejected, 3 and 500 accepted, 501
        // rejected.
        if (etDetail.getText().toString().length() < 3 || etDetail.getText().toString().length() > 500) {
            toast("详细内容须填写3-500字");
            return false;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            toast("请填写电话号码");
            return false;
        }
        // Only the length is checked, not which characters were typed.
        if (etPhone.getText().toString().length() != 11) {
            toast("请填写正确的电话号码");
            return false;
        }
        return true;
    }

    /**
     * Clears the previous run's state so a repeated submit neither starts mid-list nor appends to
     * old file names.
     */
    private void submit() {
        curUploadPicIndex = 0;
        picsUrl.clear();
        if (ps.getSelectPictures().size() == 0) {
            submitContent();
        } else {
            // The dialog is not cancelable, so it blocks the screen until the uploads finish or
            // one fails.
            dialog = ProgressDialog.show(getContext(), "", "正在上传", false, false);
            uploadPic();
        }

    }

    private void submitContent() {
        // Filled in an anonymous HashMap initializer; "type" and "mall" are fixed values and
        // "complaintPersonnel" is always null.
        Map<String, Object> params = new HashMap<String, Object>(7) {
            {
                put("type", 1);
                put("problemType", questionType);
                put("content", etDetail.getText().toString());
                put("mobile", etPhone.getText().toString());
                put("complaintPersonnel", null);
                put("images", picsUrl);
                put("mall", 2);

            }
        };
        // The picsUrl list becomes a JSON array under "images".
        JSONObject jsonObject = new JSONObject(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // The stored "token" preference is passed with the request; only the success callback is
        // handled here.
        GlobalLication.getlication().getApi().submitProblem(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                // Covers the path where no picture was uploaded and the dialog was never created.
                if (dialog != null) {
                    dialog.dismiss();
                }
                new LcsDialog(getActivity())
                        .setTitle("您的投诉/反馈及建议已提交成功，我们会尽快给您回复，您可在历史记录中查看处理进度！")
                        .setPositive("好的")
                        .withStyle(R.style.Dialog_Orange)
                        .setListener(new LcsDialog.LcsSimpleListener() {
                            @Override
                            public void sure() {
                                // After the user acknowledges, the host activity is closed.
                                cancel();
                                getActivity().finish();
                            }

                        }).show();
            }
        });
    }

    // Uploads the selected pictures one after another, then submits the form
    private void uploadPic() {
        // submit() only starts the chain when at least one picture is selected, so index 0 is
        // valid on the first call.
        File file = new File(ps.getSelectPictures().get(curUploadPicIndex));
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        GlobalLication.getlication().getApi().uploadFeedbackImg(requestBody).enqueue(new DataCallBack<BaseBean<HeadImage>>(getContext()) {
            @Override
            public void onFailure(Call<BaseBean<HeadImage>> call, Throwable t) {
                // A failure ends the chain and the form is not sent; picsUrl keeps the names
                // uploaded so far until the next submit resets it.
                toast("图片上传失败，请检查您的网络");
                dialog.dismiss();
            }

            @Override
            protected void succeed(Response<BaseBean<HeadImage>> response) {
                // Records this upload's file name before advancing, keeping picsUrl in selection
                // order.
                picsUrl.add(response.body().getData().getURL().getImgFileName());
                curUploadPicIndex++;
                // Each success starts the next upload. For example, with three pictures, indices
                // 0, 1 and 2 upload in turn; index 3 equals the size, so the form is submitted.
                if (curUploadPicIndex < ps.getSelectPictures().size()) {
                    uploadPic();
                } else {
                    dialog.dismiss();
                    submitContent();
                }
            }
        });
    }


    /**
     * The hint labels check their box, and the listeners then uncheck the other three.
     */
    @OnClick({R.id.btn_submit, R.id.tv_hint1, R.id.tv_hint2, R.id.tv_hint3, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (check()) {
                    submit();
                }
                break;
            case R.id.tv_hint1:
                cbFunction.setChecked(true);
                break;
            case R.id.tv_hint2:
                cbAdvice.setChecked(true);
                break;
            case R.id.tv_hint3:
                cbRequire.setChecked(true);
                break;
            case R.id.tv_other:
                cbOther.setChecked(true);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 5001 reads the camera image from RxPhotoTool.imageUriFromCamera, while 5002
        // reads the gallery pick from the result intent's data.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case 5001:
                ps.selectPicture(RxPhotoTool.getImageAbsolutePath(getContext(), RxPhotoTool.imageUriFromCamera));
                break;
            case 5002:
                ps.selectPicture(RxPhotoTool.getImageAbsolutePath(getContext(), data.getData()));
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
