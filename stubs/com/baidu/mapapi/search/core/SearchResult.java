/* Stand-in for the Baidu POI search SDK's SearchResult (an outside server): the outcome code of a search. */
package com.baidu.mapapi.search.core;

public class SearchResult {

	public enum ERRORNO {
		NO_ERROR,
		RESULT_NOT_FOUND,
		AMBIGUOUS_KEYWORD
	}

	public ERRORNO error;
}
