/*
 * Holds the page of GhArticle items from an article-list reply, beside the inherited reply fields.
 */
package com.pellevo.appNet.source.doc;

import com.common.net.AbstractNetData;
import com.pellevo.appNet.parameters.in.GhArticle;

import java.util.List;

/**
 * 
 * 文章列表
 * 
 */
public class EssayListData extends AbstractNetData {
	
	public List<GhArticle> data;
}
