// Stand-in for the office renderer (com.wxiwei.office), not served: opens a document into a view inside
// the given LinearLayout. For now the view is an empty Word page; reading the text comes later.
package com.wxiwei.office.macro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.wxiwei.office.system.MainControl;
import com.wxiwei.office.wp.control.Word;

import java.util.ArrayList;
import java.util.List;

public class Application {

    private final Activity activity;
    private final LinearLayout container;
    private final MainControl mainControl;
    private final List<OpenFileFinishListener> openFileFinishListeners = new ArrayList<>();
    private final List<TouchEventListener> touchEventListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private String appName;
    private String filePath;
    private View view;
    private float zoom = 10000f;
    private int viewMode;
    private int pageMode;
    private byte movingPosition;

    public Application(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
        this.mainControl = new MainControl(this);
    }

    /** Puts a document view for the file into the container; the finish listeners run on the next loop. */
    public void openFile(String path) {
        filePath = path;
        Word word = new Word(activity);
        if (view != null) {
            container.removeView(view);
        }
        view = word;
        container.addView(word, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        handler.post(() -> {
            for (OpenFileFinishListener listener : new ArrayList<>(openFileFinishListeners)) {
                listener.openFileFinish();
            }
        });
    }

    public void setAppName(String name) {
        appName = name;
    }

    public String getAppName() {
        return appName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void addOpenFileFinishListener(OpenFileFinishListener listener) {
        openFileFinishListeners.add(listener);
    }

    public void addTouchEventListener(TouchEventListener listener) {
        touchEventListeners.add(listener);
    }

    /** The document view, or null before openFile. */
    public View getView() {
        return view;
    }

    public void setZoom(float zoom, int pointX, int pointY) {
        this.zoom = zoom;
    }

    public float getZoom() {
        return zoom;
    }

    public MainControl getMainControl() {
        return mainControl;
    }

    public void switchViewMode(int mode) {
        viewMode = mode;
    }

    public void setPageMode(int mode) {
        pageMode = mode;
    }

    public void setPageListViewMovingPosition(byte position) {
        movingPosition = position;
    }

    /** Shows the page at a 0-based index. */
    public void gotoPageDoc(int index, String path) {
        if (view instanceof Word) {
            ((Word) view).showPage(index);
        }
    }

    /** Starts a search; true when the text is found. There is no text to search in yet. */
    public boolean find(String text) {
        return false;
    }

    public boolean findForward() {
        return false;
    }

    public boolean findBackward() {
        return false;
    }

    /** A picture of the document view as drawn now, or null when it has no size yet. */
    public Bitmap getDocThumbnail(int zoom) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
