package com.peldetec.common.base

import android.os.Bundle
import com.peldetec.common.utils.TUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * BaseActivity with a presenter P and a model M, both created from the subclass's type arguments.
 * The subclass is the presenter's view. Requests that MyObserver subscribes for this activity are
 * kept in mCompositeDisposable and disposed with the activity.
 */
abstract class BaseMvpActivity<P : BasePresenter<M, *>, M : BaseModel> : BaseActivity() {

    lateinit var mPresenter: P
    private lateinit var mModel: M

    @JvmField
    var mCompositeDisposable: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Before super.onCreate, because BaseActivity.onCreate runs initData and initView.
        mCompositeDisposable = CompositeDisposable()
        mPresenter = TUtils.getT<P>(this, 0)!!
        mModel = TUtils.getT<M>(this, 1)!!
        mModel.attachVM(this)
        @Suppress("UNCHECKED_CAST")
        (mPresenter as BasePresenter<M, Any>).attachVM(this, this, mModel)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        mCompositeDisposable?.dispose()
        mCompositeDisposable = null
        mPresenter.detachVM()
        mModel.detachVM()
        super.onDestroy()
    }
}
