/*
 * Holds a list view and two text views, plus a SearchResult variable named presenter that concrete
 * bindings receive through setPresenter; the constructor stores the views and leaves presenter
 * null.
 */
package com.app.farmaciasdelahorro.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.model.SearchResult;

public abstract class PresenterListBinding extends ViewDataBinding {
    public final RecyclerView listView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    protected SearchResult presenter;

    protected PresenterListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView listView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract; the concrete binding decides how the value reaches the views.
     */
    public abstract void setPresenter(SearchResult presenter);
}
