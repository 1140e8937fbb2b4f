/*
 * Holds convergence findings in the order Pos.checkKeyConvergence adds them, and print logs each
 * as one warning in that order.
 */
package com.github.lantetro.maven.pocheck;

import java.util.ArrayList;
import java.util.List;

import org.apache.maven.plugin.logging.Log;

public class ConvergenceCheckResults {

    private List<ConvergenceCheckResult> results = new ArrayList<>();

	public void add(ConvergenceCheckResult convergenceCheckResult) {
		results.add(convergenceCheckResult);
	}

	public void print(Log log) {
        for (ConvergenceCheckResult result : results) {
            result.print(log);
        }
    }
}
