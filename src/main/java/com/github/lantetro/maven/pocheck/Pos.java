/*
 * Holds one Po per configured file in configuration order; create parses each file's header first,
 * then its index. The checks compare keys within or across files and return results for the mojos
 * to print, while sort, save and search act on each file.
 */
package com.github.lantetro.maven.pocheck;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.oneandone.sushi.fs.Node;

import org.apache.maven.plugin.logging.Log;

public class Pos {

	private final List<Po> nodes = new ArrayList<>();

	public static Pos create(List<? extends Node> nodes) throws IOException {
		Pos pos = new Pos();
		for (Node node : nodes) {
			Header header = Header.detect(node);
			pos.nodes.add(new Po(node, Index.with(node, header), header));
		}

		return pos;
	}

	/**
	 *
	 * @return Map containing translation keys as keys and the Po which provides this key as value.
	 */
	private Map<String, Po> allKeys() {
		// When several files hold a key, put overwrites, so the value is the last such file: with
		// en.po and then de.po both holding "hello", the key maps to de.po.
		Map<String, Po> allKeys = new HashMap<>();

		for (Po node : nodes) {
			Index index = node.index();
			for (String key : index.keys()) {
				allKeys.put(key, node);
			}
		}

		return allKeys;
	}

	public void sort() {
		for (Po node : nodes) {
			node.sort();
		}
	}

	public void save(Log log) throws IOException {
		for (Po node : nodes) {
			node.save(log);
		}
	}

	public SearchResults search(SearchRequest searchRequest) {
		SearchResults results = new SearchResults(searchRequest);
		for (Po node : nodes) {
			results.add(node.search(searchRequest));
		}

		return results;
	}

	public ConvergenceCheckResults checkKeyConvergence() {
        ConvergenceCheckResults convergenceCheckResults = new ConvergenceCheckResults();
		Map<String, Po> allKeys = allKeys();

		for (Po node : nodes) {
			Index index = node.index();
			List<String> keys = index.keys();

			// With en.po holding keys a and b and de.po holding a, this gives one result, (de.po,
			// b). The order within a file follows HashMap iteration, which is unspecified.
			for (String key : allKeys.keySet()) {
				if (!keys.contains(key)) {
					convergenceCheckResults.add(new ConvergenceCheckResult(node, key, allKeys.get(key)));
				}
			}
		}

		return convergenceCheckResults;
	}

    public DuplicateCheckResults checkDuplicatedKeys() {
        DuplicateCheckResults duplicateCheckResults = new DuplicateCheckResults();
        Map<String, Po> allKeys = allKeys();

        for (Po node : nodes) {
            Index index = node.index();
            List<String> keys = index.keys();
            for (String key : keys) {
                // Keys [a, b, a] give a count of 2 for a, which is recorded at its first position;
                // keyExists then skips the second a.
                int count = 0;

                for (int i = 0; i < keys.size(); i++) {
                    if (key.equals(keys.get(i))) {
                        count++;
                    }
                }

                if (count > 1 && !duplicateCheckResults.keyExists(key, node)) {
                    duplicateCheckResults.add(new DuplicateCheckResult(node, key, allKeys.get(key)));
                }
            }
        }

        return duplicateCheckResults;
    }

	public ArgumentCheckResults checkArgumentQuoteCombinations() {
		ArgumentCheckResults argumentCheckResults = new ArgumentCheckResults();
		Map<String, Po> allKeys = allKeys();

		for (Po node : nodes) {
			Index index = node.index();

			for (Translation translation : index.all()) {
				String key = translation.key();
				// getMsgstr is the first msgstr line with its prefix and quotes, so continuation
				// lines are not checked. "Don't {0}" is flagged; "Don''t {0}" is not.
				if (translation.getMsgstr().contains("{") && translation.getMsgstr().contains("'") && !translation.getMsgstr().contains("''")) {
					argumentCheckResults.add(new ArgumentCheckResult(node, key, allKeys.get(key)));
				}
				// This test is independent of the quote test, so one entry can yield two results.
				if (translation.getMsgstr().contains("(0)") || translation.getMsgstr().contains("(1)") || translation.getMsgstr().contains("(2)") || translation.getMsgstr().contains("(3)") || translation.getMsgstr().contains("(4)")) {
					argumentCheckResults.add(new ArgumentCheckResult(node, key, allKeys.get(key)));
				}
			}
		}

		return argumentCheckResults;
	}
}
