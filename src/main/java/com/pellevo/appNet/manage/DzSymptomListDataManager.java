/*
 * Fills a DzSymptomtNetsouce with the part ID, age and sex taken from a DzParts bean, then starts
 * its request on demand. Results go to the inherited DataManagerListener that was attached in the
 * constructor.
 */
package com.pellevo.appNet.manage;

import com.common.net.AbstractDataManager;
import com.common.net.able.DataManagerCallBack;
import com.pellevo.appNet.parameters.in.DzParts;
import com.pellevo.appNet.source.smartdiag.DzSymptomData;
import com.pellevo.appNet.source.smartdiag.DzSymptomtNetsouce;

public class DzSymptomListDataManager extends AbstractDataManager<DzSymptomData> {


    private DzSymptomtNetsouce netSource = null;



    public DzSymptomListDataManager(DataManagerCallBack callBack) {
        super(callBack);

        netSource = new DzSymptomtNetsouce();
        // The listener initializer has already run by this point, because field initializers
        // execute before the constructor body.
        netSource.setListener(listener);
    }

    private DataManagerListener listener = new DataManagerListener();

    /**
     * Copies three values out of the bean, so a null bean throws a NullPointerException. The
     * source holds on to the copied values for every later request.
     */
    public void setData(DzParts bean) {
        netSource.partsId = bean.getPartId();
        netSource.age = bean.getAge();
        netSource.sex = bean.getSex();
    }

    @Override
    public void doRequest() {
        netSource.doRequest();
    }
}
