/*
 * Holds one DzSymMapNetsouce whose symId and hosId are set through setData before doRequest starts
 * the request. The source reports its results to the inherited DataManagerListener.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.source.smartdiag.DzSymMapData;
import com.pellevo.appNet.source.smartdiag.DzSymMapNetsouce;

public class DzSymMapListDataManager extends AbstractDataManager<DzSymMapData> {

    private DzSymMapNetsouce netSource = null;

    public DzSymMapListDataManager(DataManagerCallBack callBack) {
        super(callBack);

        netSource = new DzSymMapNetsouce();
        // Java runs field initializers before the constructor body, so listener is already
        // non-null here even though it is declared further down.
        netSource.setListener(listener);
    }

    private DataManagerListener listener = new DataManagerListener();

    /**
     * The values stay on the source, so every later doRequest reuses them until setData is called
     * again.
     */
    public void setData(Long symId, String hosId) {
        netSource.symId = symId;
        netSource.hosId = hosId;
    }

    @Override
    public void doRequest() {
        netSource.doRequest();
    }
}
