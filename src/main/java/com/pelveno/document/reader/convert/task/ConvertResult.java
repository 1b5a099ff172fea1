/*
 * Integer codes for a conversion outcome, checked through IntDef at source retention only: failure
 * codes 0 to 4 for the parameter, file, upload, convert and download stages, 5 for a general
 * error, and 6 for success.
 */
package com.pelveno.document.reader.convert.task;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef(value = {
        ConvertResult.RESULT_ERROR_PARAM,
        ConvertResult.RESULT_ERROR_FILE,
        ConvertResult.RESULT_ERROR_UPLOAD,
        ConvertResult.RESULT_ERROR_CONVERT,
        ConvertResult.RESULT_ERROR_DOWNLOAD,
        ConvertResult.RESULT_ERROR,
        ConvertResult.RESULT_SUCCESS
}, flag = true)
@Retention(RetentionPolicy.SOURCE)
public @interface ConvertResult {
    int RESULT_ERROR_PARAM = 0;
    int RESULT_ERROR_FILE = 1;
    int RESULT_ERROR_UPLOAD = 2;
    int RESULT_ERROR_CONVERT = 3;
    int RESULT_ERROR_DOWNLOAD = 4;
    int RESULT_ERROR = 5;
    int RESULT_SUCCESS = 6;
}
