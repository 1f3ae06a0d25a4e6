package com.pellevo.appNet.source.push;

import com.common.net.AbstractNetData;

/**
 * 推送id上传返回数据
 */
public class PushData extends AbstractNetData {

}
