/*
 * mContext is set and the layout is inflated without a parent before the binding class is found by
 * reflection from the generic superclass, so mDataBinding and mContext are ready when initView
 * runs. Clicks on views, adapter items and item children all arrive at protected no-op callbacks
 * for subclasses to override, with item and child clicks sharing one. A single dialog reference
 * backs showDialog and dismissDialog.
 */
package flc.ast;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;

/**
 * 页面基类：onCreate() 给出布局，DB 是手写的绑定类（静态 bind(View)），再 initView()、initData()
 */
public abstract class BaseAc<DB> extends AppCompatActivity implements View.OnClickListener,
        OnItemClickListener, OnItemChildClickListener {
    public DB mDataBinding;
    public Context mContext;
    private Dialog mDialog;

    protected abstract int onCreate();

    protected abstract void initView();

    protected abstract void initData();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        View root = getLayoutInflater().inflate(onCreate(), null);
        setContentView(root);
        // Works only when the concrete class extends BaseAc directly with a real class as its
        // argument; a type variable or an unparameterized intermediate class makes these casts
        // fail.
        Class<?> binding = (Class<?>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Exceptions thrown inside bind arrive wrapped and are rethrown as
            // IllegalStateException.
            mDataBinding = (DB) binding.getMethod("bind", View.class).invoke(null, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        initView();
        initData();
    }

    public void showDialog(String msg) {
        // Each call replaces the stored dialog, so dismissDialog closes only the last one shown.
        mDialog = ProgressDialog.show(this, null, msg);
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    // 广告位：不显示广告，不做任何事
    protected void getStartEvent1(View container) {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    protected void onClickCallback(View v) {
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Child clicks reuse the item callback; compare the view to tell them apart.
        onItemClickCallback(adapter, view, position);
    }

    protected void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }
}
