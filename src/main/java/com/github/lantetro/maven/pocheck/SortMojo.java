/*
 * Goal that orders each file's translations by msgid and rewrites the files in place, bound by
 * default to generate-resources so it runs before the checks; write errors abort the build.
 */
package com.github.lantetro.maven.pocheck;

import java.io.IOException;

import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;

@Mojo(name = "sort", defaultPhase = LifecyclePhase.GENERATE_RESOURCES)
public class SortMojo extends BaseMojo {

	@Override
	void doExecute(Pos pos) throws MojoExecutionException {
		pos.sort();
		try {
			pos.save(getLog());
		} catch (IOException e) {
			throw new MojoExecutionException("could not write", e);
		}
	}
}
