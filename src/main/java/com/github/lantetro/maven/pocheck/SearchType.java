/*
 * Search kinds; COMMENT matches entries by their comment lines.
 */
package com.github.lantetro.maven.pocheck;

public enum SearchType {

	COMMENT
}
