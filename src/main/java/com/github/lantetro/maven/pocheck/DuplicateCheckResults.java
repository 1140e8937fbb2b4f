/*
 * Ordered list of duplicate findings whose keyExists lets Pos record each key only once per file.
 */
package com.github.lantetro.maven.pocheck;

import java.util.ArrayList;
import java.util.List;

import org.apache.maven.plugin.logging.Log;

public class DuplicateCheckResults {

    private List<DuplicateCheckResult> results = new ArrayList<>();

	public void add(DuplicateCheckResult duplicateCheckResult) {
		results.add(duplicateCheckResult);
	}

	public void print(Log log) {
        for (DuplicateCheckResult result : results) {
            result.print(log);
        }
    }

    /**
     * Returns the internal list itself, so changes made by callers alter what print emits.
     */
    public List<DuplicateCheckResult> getResults() {
        return results;
    }

    /**
     * Linear scan; files are compared with Po.equals, which Po does not override, so only the same
     * Po instance matches.
     */
    public boolean keyExists(String key, Po node) {
        for (int i = 0; i < this.results.size(); i++) {
            if (results.get(i).getMsgid().equals(key) && results.get(i).getNode().equals(node) ) {
                return true;
            }
        }

        return false;
    }
}
