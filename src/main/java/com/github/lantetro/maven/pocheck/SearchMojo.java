/*
 * Goal that searches all configured files and logs the matches per file. searchType must be the
 * exact name of a SearchType constant such as COMMENT, since valueOf otherwise throws
 * IllegalArgumentException, and that happens before the phrase is checked; a null or empty phrase
 * fails the build with MojoFailureException.
 */
package com.github.lantetro.maven.pocheck;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;

@Mojo(name = "search", defaultPhase = LifecyclePhase.PROCESS_RESOURCES)
public class SearchMojo extends BaseMojo {

	@Parameter(name = "searchType", alias = "search.type", required = true)
	private String searchType;
	@Parameter(name = "searchPhrase", alias = "search.phrase", required = true)
	private String searchPhrase;


	@Override
	void doExecute(Pos pos) throws MojoExecutionException, MojoFailureException {
		SearchType searchType = SearchType.valueOf(this.searchType);
		if (searchPhrase != null && !searchPhrase.isEmpty()) {
			SearchRequest searchRequest = new SearchRequest(searchPhrase, searchType);
			SearchResults results = pos.search(searchRequest);
			results.print(getLog());
		} else {
			throw new MojoFailureException("search phrase must not be empty");
		}
	}
}
