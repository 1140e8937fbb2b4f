/*
 * Immutable pair of search phrase and search type, handed from SearchMojo to every
 * Translation.matches call.
 */
package com.github.lantetro.maven.pocheck;

public class SearchRequest {

	private final String search;
	private final SearchType type;

	public SearchRequest(String search, SearchType type) {
		this.search = search;
		this.type = type;
	}

	public SearchType type() {
		return type;
	}

	public String search() {
		return search;
	}
}
