/*
 * One translation flagged by Pos.checkArgumentQuoteCombinations: node is the file holding it and
 * msgid is its key, and print emits a single warning naming both.
 */
package com.github.lantetro.maven.pocheck;

import org.apache.maven.plugin.logging.Log;

public class ArgumentCheckResult {

    private final Po node;
    private final String msgid;
    private final Po po;

    public ArgumentCheckResult(Po node, String msgid, Po po) {
        this.node = node;
        this.msgid = msgid;
        this.po = po;
    }

    public void print(Log log) {
        log.warn(node.name() + " has invalid combination of argument and single quote or invalid placeholder in " + msgid);
    }
}
