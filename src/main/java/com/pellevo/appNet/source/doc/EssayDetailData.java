/*
 * Carries one decoded GhArticle alongside the inherited reply code and msg.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.GhArticle;

/**
 * 
 * 文章查询
 * 
 */
public class EssayDetailData extends AbstractNetData {
	
	public GhArticle info;
}
