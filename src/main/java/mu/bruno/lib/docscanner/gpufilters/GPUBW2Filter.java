/*
 * A single-pass GPUImage filter that turns each pixel grey by its weighted luminance and keeps its
 * alpha.
 */
package mu.bruno.lib.docscanner.gpufilters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Black and white: luminance pushed towards black or white around mid grey.
 */
public class GPUBW2Filter extends GPUImageFilter {
    /**
     * smoothstep maps a luminance up to 0.35 to black and from 0.65 up to white, with a smooth
     * ramp between; a mid value of 0.5 stays 0.5.
     */
    public static final String BW_FRAGMENT_SHADER = ""
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "const highp vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
            + "void main() {\n"
            + "    lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
            + "    lowp float lum = smoothstep(0.35, 0.65, dot(color.rgb, W));\n"
            + "    gl_FragColor = vec4(vec3(lum), color.a);\n"
            + "}";

    public GPUBW2Filter() {
        super(NO_FILTER_VERTEX_SHADER, BW_FRAGMENT_SHADER);
    }
}
