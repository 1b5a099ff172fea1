/*
 * Conversion directions a ConvertSpec can request, from source format to target format.
 */
package com.pelveno.document.reader.convert.task;

public enum ConvertType {
    DOC_TO_PDF,
    XLS_TO_PDF,
    PPT_TO_PDF,
    PDF_TO_DOC,
    IMG_TO_DOC,
    IMG_TO_XLS
}
