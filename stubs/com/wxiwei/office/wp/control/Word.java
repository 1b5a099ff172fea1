// Stand-in for the office renderer (com.wxiwei.office), not served: the document view. It shows the
// document's text one page at a time, a page being a fixed number of lines, and marks a search match.
package com.wxiwei.office.wp.control;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import com.wxiwei.office.Constant;

import java.util.ArrayList;
import java.util.List;

public class Word extends TextView {

    public static final int LINES_PER_PAGE = 40;

    /** Told of each gesture on the view, with the event type numbers the renderer uses. */
    public interface OnGestureListener {

        boolean onGesture(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, byte type);
    }

    public static final byte ON_SINGLE_TAP_UP = 3;
    public static final byte ON_SCROLL = 4;
    public static final byte ON_FLING = 6;

    private String text = "";
    private final List<Integer> pageStarts = new ArrayList<>();
    private int currentPage = 1;
    private int matchStart = -1;
    private int matchLength;
    private OnGestureListener gestureListener;
    private final GestureDetector detector;

    public Word(Context context) {
        super(context);
        // drawn in the look the app last set (Constant.nightMode)
        setTextColor(Constant.nightMode ? Color.WHITE : Color.BLACK);
        setBackgroundColor(Constant.nightMode ? Color.BLACK : Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        pageStarts.add(0);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return gesture(e, e, 0, 0, ON_SINGLE_TAP_UP);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return gesture(e1, e2, distanceX, distanceY, ON_SCROLL);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!gesture(e1, e2, velocityX, velocityY, ON_FLING)) {
                    // an upward fling turns to the next page, a downward one to the previous
                    showPage(currentPage - 1 + (velocityY < 0 ? 1 : -1));
                }
                return true;
            }
        });
    }

    private boolean gesture(MotionEvent e1, MotionEvent e2, float x, float y, byte type) {
        return gestureListener != null && gestureListener.onGesture(e1, e2, x, y, type);
    }

    public void setOnGestureListener(OnGestureListener listener) {
        gestureListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** The whole text of the document, cut into pages of LINES_PER_PAGE lines. */
    public void setDocumentText(String documentText) {
        text = documentText;
        pageStarts.clear();
        pageStarts.add(0);
        int lines = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n' && ++lines % LINES_PER_PAGE == 0 && i + 1 < text.length()) {
                pageStarts.add(i + 1);
            }
        }
        matchStart = -1;
        currentPage = 1;
        render();
    }

    public String getDocumentText() {
        return text;
    }

    /** The page shown, counted from 1. */
    public int getCurrentPageNumber() {
        return currentPage;
    }

    public int getPageCount() {
        return pageStarts.size();
    }

    /** Shows the page at a 0-based index; an index out of range is ignored. */
    public void showPage(int index) {
        if (index >= 0 && index < pageStarts.size()) {
            currentPage = index + 1;
            render();
        }
    }

    /** Marks the text at [start, start + length) and shows its page. */
    public void showMatch(int start, int length) {
        matchStart = start;
        matchLength = length;
        int page = 0;
        while (page + 1 < pageStarts.size() && pageStarts.get(page + 1) <= start) {
            page++;
        }
        currentPage = page + 1;
        render();
    }

    private void render() {
        int from = pageStarts.get(currentPage - 1);
        int to = currentPage < pageStarts.size() ? pageStarts.get(currentPage) : text.length();
        SpannableString page = new SpannableString(text.substring(from, to));
        if (matchStart >= from && matchStart + matchLength <= to) {
            page.setSpan(new BackgroundColorSpan(Color.YELLOW), matchStart - from,
                    matchStart - from + matchLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(page);
    }

    /** Told when the document view scrolls vertically. */
    public interface IUpdateScrollY {

        void onScrollChanged(float scrollY);
    }
}
