// Stand-in for the Lapism SearchView library (com.lapism.searchview): one suggestion or history row.
package com.lapism.searchview;

public class SearchItem {

    private final CharSequence text;

    public SearchItem(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
