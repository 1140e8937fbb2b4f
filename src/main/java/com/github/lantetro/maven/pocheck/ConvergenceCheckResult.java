/*
 * One missing key: node is the file lacking msgid and po is a file that has it, printed e.g. as
 * "de.po misses "hello". First found in en.po".
 */
package com.github.lantetro.maven.pocheck;

import org.apache.maven.plugin.logging.Log;

public class ConvergenceCheckResult {

    private final Po node;
    private final String msgid;
    private final Po po;

    public ConvergenceCheckResult(Po node, String msgid, Po po) {
        this.node = node;
        this.msgid = msgid;
        this.po = po;
    }

    public void print(Log log) {
        log.warn(node.name() + " misses " + msgid + ". First found in " + po.name());
    }
}
