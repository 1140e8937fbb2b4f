/*
 * Goal that logs a warning for every key that some configured file has and another lacks, using
 * Pos.checkKeyConvergence; it never fails the build.
 */
package com.github.lantetro.maven.pocheck;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;

@Mojo(name = "check-convergence", defaultPhase = LifecyclePhase.PROCESS_RESOURCES)
public class ConvergenceCheckMojo extends BaseMojo {

	@Override
	void doExecute(Pos pos) throws MojoExecutionException {
		ConvergenceCheckResults convergenceCheckResults = pos.checkKeyConvergence();
		convergenceCheckResults.print(getLog());
	}
}
