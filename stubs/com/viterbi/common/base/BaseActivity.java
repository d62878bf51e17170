/*
 * Builds V by reflection from the direct subclass's first type argument and its View constructor,
 * then runs initView and bindEvent; the loading and network hooks do nothing.
 */
package com.viterbi.common.base;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.ParameterizedType;

/** Stub of the maker's common library. V, the binding, is made from the layout's root view. */
public abstract class BaseActivity<V, P extends BasePresenter> extends FragmentActivity {
    protected V binding;
    protected P presenter;
    protected FragmentActivity mContext = this;

    protected void setDataBindingLayout(int layoutId) {
        View root = getLayoutInflater().inflate(layoutId, null);
        setContentView(root);
        binding = bind(getClass(), root);
        initView();
        bindEvent();
    }

    @SuppressWarnings("unchecked")
    static <V> V bind(Class<?> screen, View root) {
        Class<V> type = (Class<V>) ((ParameterizedType) screen.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return type.getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    protected void skipAct(Class<?> activity) {
        startActivity(new Intent(this, activity));
    }

    public void hideLoadingDialog() {
    }

    public void networkstateChange(boolean isOnLine) {
    }

    public abstract void initView();

    public abstract void bindEvent();

    public abstract void onClickCallback(View view);
}
