package com.quatano.floatwindow;

/** Fragment base under the name the toolkit tab uses: {@link BaseMvpFragment} with its view type left open. */
public abstract class BaseFragment<P extends BasePresenter> extends BaseMvpFragment<P, Object> {
}
