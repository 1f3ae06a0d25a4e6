/*
 * Holds a chat conversation in coll and draws each message as a left (doctor) or right (patient)
 * bubble, with text, picture or voice content. The loading methods replace coll, sort it by sent
 * time, or put older messages in front. The sending-state methods update sendType and swap in
 * uploaded paths, finding a message by sendId, content or local path. The inner OnClick resends
 * failed messages through adapterInterface, opens pictures or plays voice through SoundUtile, and
 * then calls hiedView.
 */
package com.pellevo.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mellezo.ddyshz.R;

import com.common.piicmgr.BitmapMgr;
import com.common.piicmgr.ImageUtils;
import com.common.utile.DLog;
import com.common.utile.FileUtil;
import com.pellevo.appNet.parameters.in.UserMessageVo;
import com.pellevo.pager.MessagePagerChat;
import com.pellevo.sound.SoundUtile;
import com.pellevo.utile.ActivityUtile;
import com.pellevo.utile.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChatMsgViewAdapter extends BaseAdapter {
	public List<UserMessageVo> coll = new ArrayList<UserMessageVo>();
	private Activity activity;
	private MessagePagerChat.HiedView hiedView;
	private AdapterInterface adapterInterface;

	public ChatMsgViewAdapter(Activity activity,
			AdapterInterface adapterInterface,
			MessagePagerChat.HiedView hiedView) {
		this.activity = activity;
		this.hiedView = hiedView;
		this.adapterInterface = adapterInterface;
	}

	/**
	 * Stores the caller's list object directly, with no null check. getCount reads coll.size(), so
	 * coll must not become null.
	 */
	public void setData(List<UserMessageVo> list) {
           coll=list;
		notifyDataSetChanged();
	}

	/**
	 * A null or empty list is ignored. Otherwise the list is sorted in place by sent time and then
	 * replaces coll completely rather than being merged.
	 */
	public void addData(List<UserMessageVo> list) {
		if (list != null && list.size() != 0) {
			List<UserMessageVo> list2 = listOrder(list);
			setData(list2);
		}
	}
	/**
	 * Puts the given messages in front of the current ones, in their given order and without
	 * sorting. This suits loading an earlier page above what is already shown.
	 */
	public void addDataAll(List<UserMessageVo> list) {
		this.coll.addAll(0,list);
		notifyDataSetChanged();
	}

	/**
	 * Bubble sort in ascending order of getSentTime, done in place on the same list that is
	 * returned. Every message needs a non-null sent time. Equal times are never swapped, so their
	 * order is kept. Example: times 300, 100, 200. With i=0, j=0 swaps to 100, 300, 200 and j=1
	 * swaps to 100, 200, 300. With i=1 there are no swaps.
	 */
	public List<UserMessageVo> listOrder(List<UserMessageVo> listTemp) {
		if (listTemp.size() == 0) {
			return listTemp;
		}
		for (int i = 0; i < listTemp.size() - 1; i++) {
			for (int j = 0; j < listTemp.size() - 1 - i; j++) {
				if (listTemp.get(j).getSentTime().getTime() > listTemp
						.get(j + 1).getSentTime().getTime()) {
					UserMessageVo temp1 = listTemp.get(j);
					UserMessageVo temp2 = listTemp.get(j + 1);

					// The swap removes and re-inserts at each index, so it also works for lists
					// that don't support set.
					listTemp.remove(j);
					listTemp.add(j, temp2);

					listTemp.remove(j + 1);
					listTemp.add(j + 1, temp1);
				}
			}
		}
		return listTemp;
	}

	/**
	 * Appends at the end, so a newly sent or received message shows as the bottom row.
	 */
	public void addBean(UserMessageVo list) {
		this.coll.add(list);
		notifyDataSetChanged();
	}

	/**
	 * Finds the first message whose sendId equals id and sets its send state. An empty or null id
	 * does nothing and triggers no refresh.
	 */
	public void changeSecondBean(String id, int sendstate) {
		if (!TextUtils.isEmpty(id)) {
			for (int i = 0; i < coll.size(); i++) {
				UserMessageVo msgVo = coll.get(i);

				if (id.equals(msgVo.sendId)) {
					msgVo.sendType = sendstate;
					// When a voice message ("A") is marked sent and has a local file, that file is
					// renamed to the cache name FileUtil derives from the message content.
					if (sendstate == 0 && "A".equals(msgVo.getMsgType())&& !TextUtils.isEmpty(msgVo.localityPath)) {
						FileUtil.changeFileName(msgVo.localityPath,
								FileUtil.getVoiceCacheFileName(msgVo
										.getMsgContent()));
					}
					break;
				}
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * Changes every message that is still waiting (sendType 1) to sendstate and leaves all others
	 * alone.
	 */
	public void changeSecondBean(int sendstate) {
		for (int i = 0; i < coll.size(); i++) {
			UserMessageVo msgVo = coll.get(i);

			if (msgVo.sendType == 1) {// 判断是等待发送的
				msgVo.sendType = sendstate;
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Matches on getMsgContent, not localityPath. On the first match it sets the state and the
	 * is7NError flag. loaclPath must not be null because equals is called on it.
	 */
	public void changeStairBean(String loaclPath, int sendstate) {
		for (int i = 0; i < coll.size(); i++) {
			UserMessageVo msgVo = coll.get(i);

			if (loaclPath.equals(msgVo.getMsgContent())) {
				msgVo.sendType = sendstate;
				msgVo.is7NError = true;
				break;
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Looks for the first message with this local path that also has a sendId. It clears
	 * is7NError, puts netPath into the content and returns the sendId, or "" if nothing matched.
	 * No refresh is triggered here.
	 */
	public String getBeanId(String loaclPath, String netPath) {
		String id = "";
		for (int i = 0; i < coll.size(); i++) {
			UserMessageVo msgVo = coll.get(i);

			if (loaclPath.equals(msgVo.localityPath)) {
				if (!TextUtils.isEmpty(msgVo.sendId)) {
					msgVo.is7NError = false;
					msgVo.setMsgContent(netPath);
					id = msgVo.sendId;
					break;
				}
			}
		}
		return id;
	}

	/**
	 * Same match and updates as getBeanId, but it returns the message itself, or null when none
	 * matches.
	 */
	public UserMessageVo getBean(String loaclPath, String netPath) {
		UserMessageVo bean = null;
		for (int i = 0; i < coll.size(); i++) {
			UserMessageVo msgVo = coll.get(i);

			if (loaclPath.equals(msgVo.localityPath)) {
				if (!TextUtils.isEmpty(msgVo.sendId)) {
					msgVo.is7NError = false;
					msgVo.setMsgContent(netPath);
					bean=msgVo;
					break;
				}
			}
		}
		return bean;
	}

	public int getCount() {
		return coll.size();
	}

	public Object getItem(int position) {
		return coll.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public int getViewTypeCount() {
		return 2;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// chat_item holds both bubbles. The holder keeps each pair as two-slot arrays: slot 0 is
		// the left (doctor) side and slot 1 is the right (patient) side.
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.chat_item, null);

			viewHolder.views[0] = convertView
					.findViewById(R.id.item_chat_msg_left_il);
			viewHolder.times[0] = (TextView) convertView
					.findViewById(R.id.item_left_send_time_tv);
			viewHolder.heands[0] = (ImageView) convertView
					.findViewById(R.id.item_left_hend_iv);
			viewHolder.names[0] = (TextView) convertView
					.findViewById(R.id.item_left_name_tv);
			viewHolder.msgTxts[0] = (TextView) convertView
					.findViewById(R.id.item_left_msg_tv);
			viewHolder.msgIvs[0] = (ImageView) convertView
					.findViewById(R.id.item_left_msg_iv);
			viewHolder.msgVoices[0] = (ImageView) convertView
					.findViewById(R.id.item_left_voice_iv);
			viewHolder.voiceTime[0] = (TextView) convertView
					.findViewById(R.id.item_left_voice_time_tv);

			viewHolder.views[1] = convertView
					.findViewById(R.id.item_chat_msg_right_il);

			// The progress area and the failure control exist only on the right side, so they are
			// single fields and not pairs.
			viewHolder.rightProgress = convertView
					.findViewById(R.id.item_right_progress_rl);
			viewHolder.rightSend = (TextView) convertView
					.findViewById(R.id.item_right_send_fail_tv);

			viewHolder.times[1] = (TextView) convertView
					.findViewById(R.id.item_right_send_time_tv);
			viewHolder.heands[1] = (ImageView) convertView
					.findViewById(R.id.item_right_hend_iv);
			viewHolder.names[1] = (TextView) convertView
					.findViewById(R.id.item_right_name_tv);
			viewHolder.msgTxts[1] = (TextView) convertView
					.findViewById(R.id.item_right_msg_tv);
			viewHolder.msgIvs[1] = (ImageView) convertView
					.findViewById(R.id.item_right_msg_iv);
			viewHolder.msgVoices[1] = (ImageView) convertView
					.findViewById(R.id.item_right_voice_iv);
			viewHolder.voiceTime[1] = (TextView) convertView
					.findViewById(R.id.item_right_voice_time_tv);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		UserMessageVo entity = coll.get(position);
		String test = "";
		if (entity.getSentTime() == null) {
		} else {
			test = "有发送时间";
		}

		if (entity.getRecTime() == null) {
		} else {
			test = test + "-有发回复时间";
		}
		DLog.e("tag=" + entity.getMsgContent(), "name:----" + test);

		// index picks the slot used for every view below. The other side's container is hidden, so
		// only one bubble shows per row.
		int index = 0;// 代表是医生发过来的
		if (!entity.isDoc()) {// 如果是病人发的选择1
			index = 1;
			viewHolder.views[1].setVisibility(View.VISIBLE);
			viewHolder.views[0].setVisibility(View.GONE);
			viewHolder.names[index].setText(entity.getPatName());
			// 加载头像
			BitmapMgr.loadSmallBitmap(viewHolder.heands[index],
					entity.getPatFaceUrl(), 0);
		} else {
			viewHolder.views[0].setVisibility(View.VISIBLE);
			viewHolder.views[1].setVisibility(View.GONE);
			viewHolder.names[index].setText(entity.getDocName());
			// 加载头像
		BitmapMgr.loadSmallBitmap(viewHolder.heands[index],
				entity.getDocFaceUrl(), R.drawable.default_head_pat);
		}
		viewHolder.times[index].setText(DateUtil.getTimeYMDHMS(entity
				.getSentTime()));// 时间

		// A voice length is shown with a trailing double quote, for example 12 becomes 12". A null
		// or non-positive length hides the view.
		if (entity.getMsgLength() != null && entity.getMsgLength() > 0) {
			viewHolder.voiceTime[index].setText(entity.getMsgLength() + "\"");
			viewHolder.voiceTime[index].setVisibility(View.VISIBLE);
		} else {
			viewHolder.voiceTime[index].setVisibility(View.GONE);
		}

		// 与上一条间隔不足五分钟时隐藏时间
		if (position > 0) {
			UserMessageVo uservo = coll.get(position - 1);
			Date uptime = uservo.getSentTime();
			// 300000 ms is five minutes. Example: a previous message at 10:00:00 and this one at
			// 10:03:00 differ by 180000, which is under the limit, so the time is hidden. Both
			// messages need a non-null sent time.
			int differ = 300000;
			if (entity.getSentTime().getTime() - uptime.getTime() < differ) {
				viewHolder.times[index].setVisibility(View.GONE);
			} else {
				viewHolder.times[index].setVisibility(View.VISIBLE);
			}
		} else {
			viewHolder.times[index].setVisibility(View.VISIBLE);
		}

		// Each of the three types "T", "P" and "A" shows its own content view and hides the other
		// two.
		String msg = entity.getMsgType();
		if ("T".equals(msg)) {
			viewHolder.msgTxts[index].setText(entity.getMsgContent());
			viewHolder.msgTxts[index].setVisibility(View.VISIBLE);
			viewHolder.msgIvs[index].setVisibility(View.GONE);
			viewHolder.msgVoices[index].setVisibility(View.GONE);
		}
		if ("P".equals(msg)) {
			// A local path is preferred and decoded at once with ImageUtils.getSmallBitmap.
			// Otherwise the content is loaded as a remote image through BitmapMgr.
			if( !TextUtils.isEmpty(entity.localityPath)){
				Bitmap bm = ImageUtils.getSmallBitmap(entity.localityPath);
				viewHolder.msgIvs[index].setImageBitmap(bm);
			}else{
				BitmapMgr.loadSmallBitmap(viewHolder.msgIvs[index],
						entity.getMsgContent(), 0);
			}
			viewHolder.msgTxts[index].setVisibility(View.GONE);
			viewHolder.msgIvs[index].setVisibility(View.VISIBLE);
			viewHolder.msgVoices[index].setVisibility(View.GONE);
			viewHolder.msgIvs[index].setOnClickListener(new OnClick(position));
		}
		if ("A".equals(msg)) {
			viewHolder.msgTxts[index].setVisibility(View.GONE);
			viewHolder.msgIvs[index].setVisibility(View.GONE);
			viewHolder.msgVoices[index].setVisibility(View.VISIBLE);
			// The voice listener is given this row's ImageView so that onClick can start that
			// view's animation.
			viewHolder.msgVoices[index].setOnClickListener(new OnClick(
					position, viewHolder.msgVoices[index]));
		}

		// sendType controls only the right-side progress and failure views. State 0 uses
		// INVISIBLE, so the area still takes up space in the layout.
		if (entity.sendType == 0) {// 已发送
			viewHolder.rightProgress.setVisibility(View.INVISIBLE);
		}
		if (entity.sendType == 1) {//等待发送
			viewHolder.rightProgress.setVisibility(View.VISIBLE);
			viewHolder.rightSend.setVisibility(View.GONE);
		}
		if (entity.sendType == 2) {//发送失败
			viewHolder.rightProgress.setVisibility(View.VISIBLE);
			viewHolder.rightSend.setVisibility(View.VISIBLE);
			// Tapping the failure control resends this message through OnClick.
			viewHolder.rightSend.setOnClickListener(new OnClick(position));
		}
		return convertView;
	}

	/**
	 * index is fixed when the row is bound. iv is set only by the two-argument constructor, which
	 * only voice views use.
	 */
	class OnClick implements View.OnClickListener {
		private int index;
		private ImageView iv;

		public OnClick(int index, ImageView iv) {
			this.index = index;
			this.iv = iv;
		}

		public OnClick(int index) {
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			UserMessageVo msgVo = coll.get(index);
			switch (v.getId()) {
			case R.id.item_right_send_fail_tv:
				// The message is set back to waiting before the resend call. A second tap then
				// finds sendType 1 and does nothing, so one failed message is not sent twice.
				if(msgVo.sendType == 2){
					msgVo.sendType = 1;
					adapterInterface.OnClick(index);
					notifyDataSetChanged();
				}
				break;
			case R.id.item_left_msg_iv:
			case R.id.item_right_msg_iv:
				if ("P".equals(msgVo.getMsgType())) {
					ActivityUtile.imageActivity(activity,
							msgVo.getMsgContent(),msgVo.localityPath);
				}
				break;
			case R.id.item_left_voice_iv:
			case R.id.item_right_voice_iv:
				if ("A".equals(msgVo.getMsgType())) {
					String path = msgVo.getMsgContent();
					// An empty voice path returns early, so hiedView is not called for that tap.
					if (TextUtils.isEmpty(path)) {
						return;
					}
					if (msgVo.isDoc()) {
						iv.setImageResource(R.drawable.voice_left);
					} else {
						iv.setImageResource(R.drawable.voice_left);
					}
					// The cast needs the drawable just set to be an AnimationDrawable. A running
					// animation is stopped first, then passed to SoundUtile together with the
					// remote and local paths.
					AnimationDrawable animationDrawable = (AnimationDrawable) iv
							.getDrawable();
					if (animationDrawable.isRunning()) {
						animationDrawable.stop();
					}
					SoundUtile.getInstance().playMusic(path, msgVo.localityPath,
							animationDrawable);
				}
				break;
			}
			// Runs after every handled click except the early return for an empty voice path.
			hiedView.hiedView();
		}
	}

	/**
	 * Each array has two slots: 0 for the left (doctor) bubble and 1 for the right (patient)
	 * bubble. getView fills both for every new row.
	 */
	public class ViewHolder {
		public View[] views = new View[2];
		public TextView[] times = new TextView[2];
		public TextView[] msgTxts = new TextView[2];
		public TextView[] names = new TextView[2];
		public ImageView[] heands = new ImageView[2];
		public ImageView[] msgIvs = new ImageView[2];
		public ImageView[] msgVoices = new ImageView[2];
		public TextView[] voiceTime = new TextView[2];

		public View rightProgress;
		public TextView rightSend;

	}
}
