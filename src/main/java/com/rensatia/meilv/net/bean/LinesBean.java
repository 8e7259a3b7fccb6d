/*
 * Carries two string lists, line and names, with nothing that keeps their sizes equal; either
 * stays null until set.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

public class LinesBean extends BaseBean {
    private List<String> line;
    private List<String> names;

    public List<String> getLine() {
        return line;
    }

    public void setLine(List<String> line) {
        this.line = line;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }
}
