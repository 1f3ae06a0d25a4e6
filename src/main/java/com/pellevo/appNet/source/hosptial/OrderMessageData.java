/*
 * Holds the Hyxx list of a schedule's slots, with the inherited code and msg.
 */
package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.Hyxx;

import java.util.List;

/**
 * 排班的号源
 */
public class OrderMessageData extends AbstractNetData {

	public List<Hyxx> list;
}
