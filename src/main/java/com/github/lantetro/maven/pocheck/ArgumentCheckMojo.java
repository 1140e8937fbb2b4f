/*
 * Goal that runs the quote and placeholder check over the files BaseMojo has parsed and logs each
 * finding as a warning; findings never fail the build.
 */
package com.github.lantetro.maven.pocheck;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;

@Mojo(name = "check-argument-quote-combinations", defaultPhase = LifecyclePhase.PROCESS_RESOURCES)
public class ArgumentCheckMojo extends BaseMojo {

	@Override
	void doExecute(Pos pos) throws MojoExecutionException {
		ArgumentCheckResults argumentCheckResults = pos.checkArgumentQuoteCombinations();
		argumentCheckResults.print(getLog());
	}
}
