package com.pellevo.appNet.source.hosptial;

import com.common.net.AbstractNetData;

/**
 * 
 * 
 * 修改用户资料
 * 
 */
public class UpdateInfoData extends AbstractNetData {
}
