package com.peldetec.common.base

import android.os.Bundle
import android.view.View
import com.peldetec.common.utils.TUtils

/**
 * BaseFragment with a presenter P and a model M, both created from the subclass's type arguments.
 * The subclass is the presenter's view; presenter and model get the hosting activity as context.
 */
abstract class BaseMvpFragment<P : BasePresenter<M, *>, M : BaseModel> : BaseFragment() {

    lateinit var mPresenter: P
    private lateinit var mModel: M

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Before super.onViewCreated, because BaseFragment.onViewCreated runs initView and
        // initData.
        mPresenter = TUtils.getT<P>(this, 0)!!
        mModel = TUtils.getT<M>(this, 1)!!
        mModel.attachVM(requireActivity())
        @Suppress("UNCHECKED_CAST")
        (mPresenter as BasePresenter<M, Any>).attachVM(requireActivity(), this, mModel)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        mPresenter.detachVM()
        mModel.detachVM()
        super.onDestroyView()
    }
}
