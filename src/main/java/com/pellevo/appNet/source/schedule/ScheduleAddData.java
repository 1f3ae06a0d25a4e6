package com.pellevo.appNet.source.schedule;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.DocSchedule;
import java.util.List;

/**
 * 添加日程返回数据: every entry created.
 */
public class ScheduleAddData extends AbstractNetData {

	public List<DocSchedule> list;

}
