// Stand-in for the office renderer (com.wxiwei.office), not served: the word-processing document view.
package com.wxiwei.office.wp.control;

import android.content.Context;
import android.view.View;

public class Word extends View {

    private int currentPage = 1;
    private int pageCount = 1;

    public Word(Context context) {
        super(context);
    }

    /** The page shown, counted from 1. */
    public int getCurrentPageNumber() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int count) {
        pageCount = Math.max(1, count);
        if (currentPage > pageCount) {
            currentPage = pageCount;
        }
    }

    /** Shows the page at a 0-based index; an index out of range is ignored. */
    public void showPage(int index) {
        if (index >= 0 && index < pageCount) {
            currentPage = index + 1;
            invalidate();
        }
    }

    /** Told when the document view scrolls vertically. */
    public interface IUpdateScrollY {

        void onScrollChanged(float scrollY);
    }
}
