/*
 * Shows a fixed list of DocSchemeResult items passed to the constructor, with no request of its
 * own. The list gets no callback, so the pager never loads more. Built with the one-argument
 * constructor, it hands a null list to the adapter.
 */
package com.pellevo.pager;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import cn.mellezo.ddyshz.R;

import com.pellevo.activity.base.BaseActivity;
import com.pellevo.adapter.DocSchemeAdapter;
import com.pellevo.appNet.parameters.in.DocSchemeResult;
import com.pellevo.pager.base.BasePager;
import com.pellevo.view.LoadMoreList;

import java.util.List;

public class SchemePager extends BasePager {
    private LoadMoreList listLv;
    private DocSchemeAdapter adapter;
    private List<DocSchemeResult> list;

    public SchemePager(BaseActivity activity, List<DocSchemeResult> list) {
        super(activity);
        this.list = list;
    }

    public SchemePager(BaseActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.pager_scheme, null);
        findView(view);
        return view;
    }

    private void findView(View view) {
        listLv = (LoadMoreList) view.findViewById(R.id.list_lv);
        // Passing null as the callback means nothing is called for refresh or load-more.
        listLv.setStart(null, (SwipeRefreshLayout) view
                        .findViewById(R.id.swipe_refresh_layout),
                false);
        adapter = new DocSchemeAdapter(activity);
        listLv.setAdapter(adapter);
        adapter.setList(list);
    }

}
