package com.pellevo.utile;

import java.util.regex.Pattern;

public class HtmlRegexpUtil {

	private static final Pattern BLOCKS = Pattern.compile("<(script|style)[^>]*>.*?</\\1\\s*>",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern COMMENTS = Pattern.compile("<!--.*?-->", Pattern.DOTALL);
	private static final Pattern TAGS = Pattern.compile("<[^>]*>");

	/**
	 * The plain text of an HTML fragment, for a list preview: scripts, styles, comments and tags
	 * dropped, the common entities decoded, runs of white space made one space. "" for null.
	 */
	public static String filterHtml(String html) {
		if (html == null) {
			return "";
		}
		String s = BLOCKS.matcher(html).replaceAll("");
		s = COMMENTS.matcher(s).replaceAll("");
		s = TAGS.matcher(s).replaceAll(" ");
		s = s.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
				.replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
		return s.replaceAll("[\\s\\u00a0\\u3000]+", " ").trim();
	}
}
