/*
 * Lays out every forum board passed in under "bean" as a grid, with four boards per inflated row.
 * Each board's cell shows its picture and name, and the cell's view id is set to that board's
 * index in the list. Tapping a cell looks the board up by that id and opens its detail screen.
 */
package com.pellevo.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.pellevo.action.ActionBarCommonrTitle;
import com.pellevo.appNet.parameters.in.HosBbsForum;
import com.pellevo.utile.ActivityUtile;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有版块列表
 * 
 */
public class CommunityPlateActiivty extends ActionBarCommonrTitle {

	// 社区主页论坛模块列表
	private List<HosBbsForum> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_plate);
		Intent it = getIntent();
		if (it == null)
			finish();
		else {
			// The extra is cast unchecked to List<HosBbsForum>, and a missing list finishes the
			// screen.
			list = (List<HosBbsForum>) it.getSerializableExtra("bean");
			if (list == null)
				finish();
			else {
				setActionTtitle(R.string.main_community_more);
				showBack();
				// These are the four cell ids inside one community_plate_item row, in
				// left-to-right order.
				List<Integer> layout = new ArrayList<>();
				layout.add(R.id.main_community_one);
				layout.add(R.id.main_community_two);
				layout.add(R.id.main_community_three);
				layout.add(R.id.main_community_four);
				List<View> views = new ArrayList<>();
				LinearLayout plateLl = (LinearLayout) findViewById(R.id.community_plate_ll);
				// One row is inflated for every four boards, giving ceil(n/4) rows; an empty list
				// produces no rows.
				for (int i = 0; i < list.size(); i++) {
					if (i % 4 == 0) {
						View plateView = LayoutInflater.from(this).inflate(R.layout.community_plate_item, null);
						views.add(plateView);
					}
				}

				// z is the running board index across all rows, so boards fill the cells in order.
				int z = 0;
				for (int i = 0; i < views.size(); i++) {
					View plateView = views.get(i);

					for (int j = 0; j < layout.size(); j++) {
						View plateLayout = plateView.findViewById(layout.get(j));
						// Cells past the last board are made INVISIBLE, not GONE, so they keep
						// their space and the grid stays aligned. For example, with 6 boards the
						// second row shows boards 4 and 5, and its last two cells are invisible.
						if (z > list.size() - 1) {
							plateLayout.setVisibility(View.INVISIBLE);
						} else {
							HosBbsForum bean = list.get(z);
							ImageView iamgeIv = (ImageView) plateLayout.findViewById(R.id.homepage_item_img);
							TextView nameTv = (TextView) plateLayout.findViewById(R.id.homepage_item_text);
							BitmapMgr.loadSmallBitmap(iamgeIv, bean.getForumPic(), 0);
							nameTv.setText(bean.getForumName());
							// The cell's id becomes its board index, which OnItemClick uses to
							// look up the board.
							plateLayout.setId(z);
							plateLayout.setOnClickListener(this);
							z++;
						}
					}
					plateLl.addView(plateView);
				}
			}
		}
	}

	/**
	 * 点击版块进入版块详情
	 */
	@Override
	protected void OnItemClick(int id) {
		HosBbsForum bean = list.get(id);
		ActivityUtile.communityDetails(bean, this);

	}
}
