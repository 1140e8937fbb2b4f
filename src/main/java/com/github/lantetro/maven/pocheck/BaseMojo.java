/*
 * Shared entry point of every goal: execute resolves the configured files under projectBaseDir,
 * parses them into one Pos and only then calls the subclass's doExecute. Without configured files
 * it only logs, so doExecute never runs; a parse IOException aborts the goal as
 * MojoExecutionException.
 */
package com.github.lantetro.maven.pocheck;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.oneandone.sushi.fs.Node;
import net.oneandone.sushi.fs.World;
import net.oneandone.sushi.fs.file.FileNode;
import net.oneandone.sushi.util.Strings;

import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoExecutionException;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.Parameter;

public abstract class BaseMojo extends AbstractMojo {

	protected final World world;
	{
		this.world = World.createMinimal();
	}

	@Parameter(name = "files")
	private String[] files;
	@Parameter(name = "baseDir", alias = "baseDir")
	private String baseDir;
	@Parameter(defaultValue = "${basedir}/src/main/resources")
	private String projectBaseDir;

	@Override
	public void execute() throws MojoExecutionException, MojoFailureException {
		if (files != null && files.length != 0) {
			List<Node<FileNode>> nodes = new ArrayList<>();
			FileNode baseNode = world.file(projectBaseDir);

			for (String file : files) {
				FileNode node;
				// Relative names go under baseDir, e.g. baseDir "i18n" and file "de.po" give
				// projectBaseDir/i18n/de.po; a name starting with the separator is joined with
				// that separator removed, so it still lands below projectBaseDir.
				if (!file.startsWith(File.separator) && baseDir != null) {
					node = baseNode.join(baseDir, file);
				} else {
					node = baseNode.join(Strings.removeLeft(file, File.separator));
				}
				nodes.add(node);
			}

			for (Node<FileNode> node : nodes) {
				getLog().debug("Found: " + node.getRelative(baseNode));
			}

			Pos pos;
			try {
				pos = Pos.create(nodes);
			} catch (IOException e) {
				throw new MojoExecutionException("error while processing.", e);
			}

			doExecute(pos);
		} else {
			getLog().info("No Pos configured.");
		}
	}

	abstract void doExecute(Pos pos) throws MojoExecutionException,
			MojoFailureException;
}
