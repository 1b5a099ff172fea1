/*
 * The filter draws the input through a shader that also samples a second texture. Its owner fills
 * filterSourceTexture2 with a GL texture name, and onDrawArraysPre binds that texture to unit 3
 * before every draw. onDestroy deletes it. mix weighs the overlay by its own alpha: 0 keeps the
 * base, 1 replaces it, and 0.25 gives three parts base to one part overlay. The output alpha
 * always comes from the base.
 */
package mu.bruno.lib.docscanner.gpufilters;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * Two-input alpha blend: the second image (texture unit 3, uploaded by its owner through
 * runDrawPublic) is laid over the input by its own alpha.
 */
public class GPUBlendAlphaFilter extends GPUImageFilter {
    public static final String BLEND_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "void main() {\n"
            + "    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp vec4 overlay = texture2D(inputImageTexture2, textureCoordinate);\n"
            + "    gl_FragColor = vec4(mix(base.rgb, overlay.rgb, overlay.a), base.a);\n"
            + "}";

    /**
     * The texture name is set by the owner, normally inside a runDrawPublic task so the GL work
     * happens on the GL thread.
     */
    public int filterSourceTexture2 = OpenGlUtils.NO_TEXTURE;
    private int filterInputTextureUniform2;
    private Bitmap bitmap;

    public GPUBlendAlphaFilter() {
        super(NO_FILTER_VERTEX_SHADER, BLEND_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        // This has to run after super.onInit, which links the program this lookup reads from.
        filterInputTextureUniform2 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void runDrawPublic(Runnable runnable) {
        runOnDraw(runnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(1, new int[]{filterSourceTexture2}, 0);
        // The name is reset after deletion, so a later draw doesn't bind a deleted texture.
        filterSourceTexture2 = OpenGlUtils.NO_TEXTURE;
    }

    @Override
    protected void onDrawArraysPre() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, filterSourceTexture2);
        // The sampler gets unit 3, which must match the GL_TEXTURE3 made active above.
        GLES20.glUniform1i(filterInputTextureUniform2, 3);
    }
}
