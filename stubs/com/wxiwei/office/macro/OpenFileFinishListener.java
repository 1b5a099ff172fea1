// Stand-in for the office renderer (com.wxiwei.office), not served: callback when a document has opened.
package com.wxiwei.office.macro;

public interface OpenFileFinishListener {

    void openFileFinish();
}
