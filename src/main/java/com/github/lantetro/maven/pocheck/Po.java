/*
 * One parsed PO file: its node, the Index of its translations and its Header. save overwrites the
 * node with the header lines, then appends each translation's stored lines in the current index
 * order, so sorting first yields a sorted file.
 */
package com.github.lantetro.maven.pocheck;

import java.io.IOException;

import net.oneandone.sushi.fs.Node;

import org.apache.maven.plugin.logging.Log;

public class Po {

	private final Node node;
	private final Index index;
	private final Header header;

	public Po(Node node, Index index, Header header) {
		this.node = node;
		this.index = index;
		this.header = header;
	}

	public Index index() {
		return index;
	}

	public String name() {
		return node.getName();
	}

	public void sort() {
		index.sort();
	}

	public void save(Log log) throws IOException {
	    node.writeLines(header.toLines());
		for (Translation translation : index.all()) {
			for (String line: translation.toLines()) {
				node.appendLines(line);
			}
		}

		log.info(node.getName() + " sorted.");
	}

	public SearchResult search(SearchRequest request) {
		return new SearchResult(index.search(request), node);
	}
}
