/*
 * Goal that logs a warning for each key appearing more than once within a single configured file,
 * using Pos.checkDuplicatedKeys; it never fails the build.
 */
package com.github.lantetro.maven.pocheck;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;

@Mojo(name = "check-duplicate", defaultPhase = LifecyclePhase.PROCESS_RESOURCES)
public class DuplicateCheckMojo extends BaseMojo {

	@Override
	void doExecute(Pos pos) throws MojoExecutionException {
		DuplicateCheckResults duplicateCheckResults = pos.checkDuplicatedKeys();
		duplicateCheckResults.print(getLog());
	}
}
