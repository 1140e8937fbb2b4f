/*
 * Collects argument-check findings in the order Pos adds them, file by file in configuration
 * order, and prints each as one warning in that order.
 */
package com.github.lantetro.maven.pocheck;

import java.util.ArrayList;
import java.util.List;

import org.apache.maven.plugin.logging.Log;

public class ArgumentCheckResults {

    private List<ArgumentCheckResult> results = new ArrayList<>();

	public void add(ArgumentCheckResult argumentCheckResult) {
		results.add(argumentCheckResult);
	}

	public void print(Log log) {
        for (ArgumentCheckResult result : results) {
            result.print(log);
        }
    }
}
