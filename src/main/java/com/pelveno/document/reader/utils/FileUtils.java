package com.pelveno.document.reader.utils;

import java.text.DecimalFormat;

public class FileUtils {

    /** A byte count as a readable size: "512 B", "1.5 KB", "2.31 MB". */
    public static String GetSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes;
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("#.##").format(size) + " " + units[unit];
    }
}
