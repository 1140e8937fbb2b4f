/*
 * Per-file search results in Pos order. print logs the phrase and type, then the total that size()
 * sums over all files, then each file's block, including files with zero matches.
 */
package com.github.lantetro.maven.pocheck;

import java.util.ArrayList;
import java.util.List;

import org.apache.maven.plugin.logging.Log;

public class SearchResults {

	private final List<SearchResult> results = new ArrayList<>();
	private final SearchRequest searchRequest;

	public SearchResults(SearchRequest searchRequest) {
		this.searchRequest = searchRequest;
	}

	public void add(SearchResult searchResult) {
		results.add(searchResult);
	}

	public int size() {
		int size = 0;
		for (SearchResult result : results) {
			size += result.size();
		}

		return size;
	}

	public void print(Log log) {
		log.info("Searched for '" + searchRequest.search() + "' in " + searchRequest.type());
		log.info(size() + " results");
		for (SearchResult result : results) {
			result.print(log);
		}
	}
}
