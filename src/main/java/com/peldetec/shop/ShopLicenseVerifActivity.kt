/*
 * Puts a captcha in front of ShopLicenseActivity. initView draws a CodeUtils bitmap and watches
 * the input field. Commit compares the trimmed input with CodeUtils' stored code. On a match it
 * opens ShopLicenseActivity with the same shopId and shopName; on a mismatch it shows a toast.
 * Tapping the image draws a new bitmap, and each edit switches the commit button's background
 * between a filled and an empty state.
 */
package com.peldetec.shop

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.OnClick
import com.peldetec.shop.Base.BaseActivity
import com.peldetec.shop.Utils.CodeUtils

class ShopLicenseVerifActivity : BaseActivity(), TextWatcher {
    private var mShopId = 0
    private var mShopName = ""
    private var isEditEmpty = false
    private var mEditStr = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_license_verif
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_verify).setImageBitmap(CodeUtils.getInstance().createBitmap())
        findViewById<EditText>(R.id.et_input).addTextChangedListener(this)
    }

    override fun initData() {
        mShopId = intent.getIntExtra("shopId", 0)
        mShopName = intent.getStringExtra("shopName")
        findViewById<TextView>(R.id.tv_title).text = mShopName
    }

    @OnClick(R.id.iv_back, R.id.tv_commit, R.id.iv_verify)
    fun onViewClicked(v: View?) {
        when (v?.id) {
            game.lbtb.org.cn.R.id.iv_back -> finish()
            game.lbtb.org.cn.R.id.tv_commit -> {
                mEditStr = findViewById<EditText>(R.id.et_input).text.toString().trim()
                val instance = CodeUtils.getInstance()
                // The comparison is exact and case-sensitive; only surrounding whitespace in the
                // input is removed.
                if (instance.code.equals(mEditStr)) {
                    startActivity(Intent(this, ShopLicenseActivity::class.java).putExtra("shopId", mShopId).putExtra("shopName", mShopName))
                } else {
                    toast("请正确填写验证码")
                }
            }
            game.lbtb.org.cn.R.id.iv_verify -> findViewById<ImageView>(R.id.iv_verify).setImageBitmap(CodeUtils.getInstance().createBitmap())
        }
    }

    /**
     * Android calls onTextChanged before afterTextChanged for each edit, so isEditEmpty is already
     * up to date when it is read here.
     */
    override fun afterTextChanged(s: Editable?) {
        changeBtnBg(isEditEmpty)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        isEditEmpty = s.toString().trim().isEmpty()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * A non-empty input gets the banner background. Empty or whitespace-only input gets the
     * color_cursor drawable.
     */
    private fun changeBtnBg(editEmpty: Boolean) {
        when {
            !editEmpty -> findViewById<TextView>(R.id.tv_commit).setBackgroundResource(R.mipmap.bg_mall_banner_top)
            else -> findViewById<TextView>(R.id.tv_commit).setBackgroundResource(com.peldetec.shop.R.drawable.color_cursor)
        }
    }

}
