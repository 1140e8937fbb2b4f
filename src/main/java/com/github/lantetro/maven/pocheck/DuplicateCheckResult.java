/*
 * One key found several times in one file; the getters let DuplicateCheckResults.keyExists match
 * on msgid and file, so each file reports a repeated key once.
 */
package com.github.lantetro.maven.pocheck;

import org.apache.maven.plugin.logging.Log;

public class DuplicateCheckResult {

    private final Po node;
    private final String msgid;
    private final Po po;

    public DuplicateCheckResult(Po node, String msgid, Po po) {
        this.node = node;
        this.msgid = msgid;
        this.po = po;
    }

    public void print(Log log) {
        log.warn(node.name() + " has duplicate key " + msgid);
    }

    public String getMsgid() {
        return msgid;
    }

    public Po getNode() {
        return node;
    }
}
