/*
 * Matching translations of one file. print logs the count, then one "name: key" line per match in
 * index order, then an empty line that separates it from the next file.
 */
package com.github.lantetro.maven.pocheck;

import java.util.List;

import net.oneandone.sushi.fs.Node;

import org.apache.maven.plugin.logging.Log;

public class SearchResult {

	private final List<Translation> translations;
	private final Node node;

	public SearchResult(List<Translation> translations, Node node) {
		this.translations = translations;
		this.node = node;
	}

	public int size() {
		return translations.size();
	}

	public void print(Log log) {
		log.info(node.getName() + " has " + size() + " results");
		for (Translation translation : translations) {
			log.info(node.getName() + ": " + translation.key());
		}
		log.info("");
	}
}
