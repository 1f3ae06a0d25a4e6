/*
 * A two-list picker backed by ChinaDao. The left list shows provinces and the right list shows the
 * cities of the chosen province. Choosing a city returns "name=code" under the "city" extra with
 * result code 100 and closes the screen. finish closes the DAO.
 */
package com.pellevo.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.mellezo.ddyshz.R;

import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.adapter.ProvinceListAdapter;
import com.pellevo.db.sddb.table.geography.ChinaBean;
import com.pellevo.db.sddb.table.geography.ChinaDao;

public class SelectCityNewActivity extends ActionBarCommonrTitle implements AdapterView.OnItemClickListener {

    private ProvinceListAdapter provinceAdapter;
    private ProvinceListAdapter cityAdapter;
    private ChinaDao chinaDao;
    private ChinaBean chinaBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city_new);
        setActionTtitle(R.string.city_title);
        showBack();
        chinaDao=new ChinaDao(this);
        ListView provinceLv=(ListView)findViewById(R.id.province_lv);
        provinceAdapter=new ProvinceListAdapter(this,chinaDao.getProvince());
        provinceLv.setAdapter(provinceAdapter);
        ListView cityLv=(ListView)findViewById(R.id.city_lv);
        // Before any province is tapped, the city list shows the cities of the fixed code passed
        // here. setType(1) marks this adapter as the city list.
        cityAdapter=new ProvinceListAdapter(this, chinaDao.getCity("110000"));
        cityAdapter.setType(1);
        cityLv.setAdapter(cityAdapter);
        provinceLv.setOnItemClickListener(this);
        cityLv.setOnItemClickListener(this);
    }



    @Override
    public void finish() {
        // The DAO is closed before the activity finishes, and picking a city reaches this path
        // too.
        chinaDao.close();
        super.finish();
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view,int postion, long id) {
        // Both lists share this listener, and the parent's id tells them apart.
        switch (parent.getId()){
            case R.id.province_lv:
                ChinaBean bean=provinceAdapter.getBean(postion);
                provinceAdapter.setSelectIndex(postion);
                // The province row is highlighted, and the city adapter's data is replaced with
                // that province's cities.
                cityAdapter.changData(chinaDao.getCity(bean.getCode()));
                break;
            case R.id.city_lv:
                ChinaBean city=cityAdapter.getBean(postion);
                Intent it=new Intent();
                // For a city with name A and code 9, the extra is "A=9".
                it.putExtra("city", city.getName()+"="+city.getCode());
                setResult(100, it);
                finish();
                break;
        }
    }
}
