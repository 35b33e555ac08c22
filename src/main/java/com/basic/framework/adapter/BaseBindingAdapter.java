/*
 * Shows a list in a ListView-style BaseAdapter, inflating one layout per row and binding it with
 * DataBinding. getView inflates and binds only when no recycled view is passed in, and keeps the
 * binding in the view's tag. On reuse it reads the binding back from the tag, so each row view is
 * bound once. Subclasses fill each row in bindItem.
 */
package com.basic.framework.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 基于 DataBinding 的列表适配器
 */
    public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends BaseAdapter{

    public List<T> items;
    public Context context;
    public int layoutId;//布局id

    class ViewHodler {
        public B binding;
    }

    public BaseBindingAdapter(List<T> items, Context context, int layoutId) {
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView index items directly, so they may
        // only be called with positions below this count.
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler hodler;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            hodler.binding = DataBindingUtil.bind(convertView);
            // The tag lets the else branch get the binding back from a recycled row without
            // binding it again.
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }

        bindItem(hodler.binding, position, items.get(position));
        return convertView;
    }

    /**
     * 在此方法中做布局拓展逻辑
     * @param binding
     * @param position
     * @param item
     */
    public abstract void bindItem(final B binding, final int position, T item) ;
}
