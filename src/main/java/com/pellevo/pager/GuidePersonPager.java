/*
 * Draws a tappable body figure in HotClickView from a pair of assets, an image and an xml of hot
 * areas. The figure depends on the host's sex ("1" or "2") and on flag, which chooses the fore or
 * rear files. The reversal button toggles flag, reloads the pair and plays an animation. Taps on
 * hot areas arrive as messages to PersonHandler, which asks for age through the host's dialog if
 * none is set. Otherwise it builds a DzParts from the area's code and title and opens the symptom
 * screen.
 */
package com.pellevo.pager;

import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.mellezo.ddyshz.R;

import com.common.utile.FileUtils;
import com.common.utile.NumberUtils;
import com.pellevo.activity.base.BaseActivity;
import com.pellevo.activity.smartdiag.HospitalGuideActivity;
import com.pellevo.appNet.parameters.in.DzParts;
import com.pellevo.appNet.parameters.in.HotArea;
import com.pellevo.pager.base.BasePager;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.view.HotClickView;

import java.io.InputStream;

public class GuidePersonPager extends BasePager implements View.OnClickListener{
	
	private HotClickView hotView;
	
	private Animation  personTurn;
	
	/**
	 * true selects the "fore" asset pair, false the "rear" pair.
	 */
	private boolean flag=true;

	private static final int CLICK_TYPE=1;
	
	private HospitalGuideActivity hospitalGuideActivity;
	
	public GuidePersonPager(BaseActivity activity) {
		super(activity);
		hospitalGuideActivity=(HospitalGuideActivity) activity;
	}

	@Override
	public View onCreateView() {
		View   view=LayoutInflater.from(activity).inflate(R.layout.guide_person, null);
		personTurn=AnimationUtils.loadAnimation(activity, R.anim.font_in);
		hotView=(HotClickView) view.findViewById(R.id.HotClickView);
		setSex();
		view.findViewById(R.id.person_reversal_btn).setOnClickListener(this);
		view.findViewById(R.id.person_sex_btn).setOnClickListener(this);
		
		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.person_sex_btn:
			hospitalGuideActivity.dlgShow();
			break;
		case R.id.person_reversal_btn:
			if (flag) {
				flag=false;
			}else {
				flag=true;
			}
			setSex();
			// The animation starts after setSex, so it plays on the newly loaded side.
			hotView.startAnimation(personTurn);
			break;
		default:
			break;
		}
	}
	
	/**
	 * A Handler built with no looper argument binds to the looper of the thread that constructs
	 * it, here the thread running imageInit.
	 */
	class PersonHandler extends Handler{
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			
			if (TextUtils.isEmpty(hospitalGuideActivity.getAge())) {
				hospitalGuideActivity.dlgShow();
			}else {
				HotArea h =(HotArea)msg.obj;
				// Hot areas without a code are ignored, so no screen opens for them.
				if (h==null||h.getCode() ==null) {
					return;
				}
				String personPart=h.getTitle();
				String code =h.getCode();
				DzParts bean=new DzParts();
				bean.setPartId(NumberUtils.getLong(code, 1L));
				bean.setPartName(personPart);
				bean.setSex(hospitalGuideActivity.getSex());
				bean.setAge(hospitalGuideActivity.getAge());
				ActivityUtile.symptom(bean, activity);

			}
			


		
		}	

	}
	
	/**
	 * For sex "1" the male pair is loaded at once; for "2" the names are kept and loaded by the
	 * final imageInit call; for any other value both names stay empty.
	 */
	private void setSex(){
		String sex=hospitalGuideActivity.getSex();
		String personImage ="";
		String personXml ="";
		if ("2".equals(sex)&&flag) {
			personImage="women_fore.png";
			personXml="women_fore.xml";
			
		}
		if ("2".equals(sex)&&!flag) {
			personImage="women_rear.png";
			personXml="women_rear.xml";
			
		}
		if ("1".equals(sex)&&flag) {
			imageInit("male_fore.png", "male_fore.xml");
		
		}
		if ("1".equals(sex)&&!flag) {
			imageInit("male_rear.png", "male_rear.xml");
		}
		
		imageInit(personImage, personXml);
	}
	
	
	/**
	 * Any exception is printed and the view keeps its previous figure. Both streams are closed
	 * when this returns, so hotView has to consume them inside setImageBitmap. A fresh
	 * PersonHandler is installed on every load.
	 */
	private void imageInit(String pic,String xml){
		AssetManager  ad=activity.getResources().getAssets();
		InputStream xis=null,ins=null;
		try {
			 ins=ad.open(pic);
			 xis=ad.open(xml);
			 hotView.setImageBitmap(xis, ins, (short) 3);
			 hotView.setHandler(new PersonHandler(), CLICK_TYPE);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			FileUtils.closeInputStream(ins);
			FileUtils.closeInputStream(xis);
		}
	}

	@Override
	public void lodingData() {
		setSex();
	}

}
