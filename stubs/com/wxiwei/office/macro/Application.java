// Stand-in for the office renderer (com.wxiwei.office), not served: opens a document into a Word view
// inside the given LinearLayout. A .txt file is shown as it is, a .docx as the text of its XML; the other
// office formats (doc, xls, xlsx, ppt, pptx) show the text Apache POI reads from them. Search and pages
// work over that text.
package com.wxiwei.office.macro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.View;
import android.widget.LinearLayout;

import com.wxiwei.office.system.MainControl;
import com.wxiwei.office.wp.control.Word;

import org.apache.poi.extractor.ExtractorFactory;
import org.apache.poi.extractor.POITextExtractor;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Application {

    private static final float TEXT_SIZE_SP = 14f;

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
    private String query;
    private int matchStart = -1;

    public Application(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
        this.mainControl = new MainControl(this);
    }

    /** Reads the file's text into a Word view in the container; the finish listeners run on the next loop. */
    public void openFile(String path) {
        filePath = path;
        Word word = new Word(activity);
        word.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
        try {
            word.setDocumentText(readText(new File(path)));
        } catch (Exception e) {
            Log.e("Application", "cannot read " + path, e);
        }
        word.setOnGestureListener((e1, e2, velocityX, velocityY, type) -> {
            boolean handled = false;
            for (TouchEventListener listener : new ArrayList<>(touchEventListeners)) {
                handled |= listener.onEventMethod(word, e1, e2, velocityX, velocityY, type);
            }
            return handled;
        });
        if (view != null) {
            container.removeView(view);
        }
        view = word;
        container.addView(word, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        query = null;
        matchStart = -1;
        handler.post(() -> {
            for (OpenFileFinishListener listener : new ArrayList<>(openFileFinishListeners)) {
                listener.openFileFinish();
            }
        });
    }

    private static String readText(File file) throws Exception {
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".txt")) {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        if (name.endsWith(".docx")) {
            return readDocx(file);
        }
        try (POITextExtractor extractor = ExtractorFactory.createExtractor(file)) {
            return extractor.getText();
        }
    }

    /** The text of word/document.xml, text boxes included (a PDF turned into DOCX keeps its text in them). */
    private static String readDocx(File file) throws Exception {
        StringBuilder text = new StringBuilder();
        try (ZipFile zip = new ZipFile(file)) {
            ZipEntry entry = zip.getEntry("word/document.xml");
            if (entry == null) {
                throw new IOException("not a Word document");
            }
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(zip.getInputStream(entry), "UTF-8");
            int fallback = 0;
            boolean inText = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String tag = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    // mc:Fallback repeats what mc:Choice holds, for older readers
                    fallback += "mc:Fallback".equals(tag) ? 1 : 0;
                    inText = "w:t".equals(tag);
                    if (fallback == 0 && "w:tab".equals(tag)) {
                        text.append('\t');
                    } else if (fallback == 0 && "w:br".equals(tag)) {
                        text.append('\n');
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    fallback -= "mc:Fallback".equals(tag) ? 1 : 0;
                    inText = false;
                    if (fallback == 0 && "w:p".equals(tag)) {
                        text.append('\n');
                    }
                } else if (event == XmlPullParser.TEXT && inText && fallback == 0) {
                    text.append(parser.getText());
                }
            }
        }
        return text.toString();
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

    /** Zoom in ten-thousandths: 10000 is the normal text size. */
    public void setZoom(float zoom, int pointX, int pointY) {
        this.zoom = zoom;
        if (view instanceof Word) {
            ((Word) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP * zoom / 10000f);
        }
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

    /** Looks for the text (any case) from the start of the document and shows the first match; true when found. */
    public boolean find(String text) {
        query = text.toLowerCase(Locale.ROOT);
        matchStart = -1;
        return !query.isEmpty() && showMatch(documentText().indexOf(query));
    }

    /** Moves to the next match; false when there is none after the current one. */
    public boolean findForward() {
        return query != null && matchStart >= 0 && showMatch(documentText().indexOf(query, matchStart + 1));
    }

    /** Moves to the previous match; false when there is none before the current one. */
    public boolean findBackward() {
        return query != null && matchStart > 0 && showMatch(documentText().lastIndexOf(query, matchStart - 1));
    }

    private String documentText() {
        return view instanceof Word ? ((Word) view).getDocumentText().toLowerCase(Locale.ROOT) : "";
    }

    private boolean showMatch(int start) {
        if (start < 0) {
            return false;
        }
        matchStart = start;
        ((Word) view).showMatch(start, query.length());
        return true;
    }

    /** A picture of the document view as drawn now, scaled by zoom (10000 = full size), or null when it has no size yet. */
    public Bitmap getDocThumbnail(int zoom) {
        float scale = zoom / 10000f;
        int width = Math.round(view == null ? 0 : view.getWidth() * scale);
        int height = Math.round(view == null ? 0 : view.getHeight() * scale);
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        view.draw(canvas);
        return bitmap;
    }
}
