/*
 * Extracts a zip archive into a directory and returns the files it created, optionally only
 * entries whose names contain a filter string. The String overloads turn blank paths into null,
 * which makes unzip return null instead of throwing. Entries are written in archive order, and
 * extraction stops at the first entry whose file or directory cannot be made.
 */
package com.quatano.floatwindow;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import com.blankj.utilcode.util.LogUtils;

public class ZipUtils {

    /**
     * Null, empty and whitespace-only strings all count as blank.
     */
    public static boolean isBlank(String s) {
        if (s == null) return true;
        for (int i = 0, l = s.length(); i < l; i++) {
            if (!Character.isWhitespace(s.charAt(i))) return false;
        }
        return true;
    }

    public static File toFile(String path) {
        return isBlank(path) ? null : new File(path);
    }

    public static boolean ensureFile(File file) {
        if (file == null) return false;
        // An existing path counts only if it is a regular file; an existing directory gives false.
        if (file.exists()) return file.isFile();
        File p = file.getParentFile();
        // A path with no parent gives null here, so ensureFile returns false for it.
        boolean folder = ensureDirectory(p);
        if (!folder) return false;
        try {
            return file.createNewFile();
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean ensureDirectory(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    public static List<File> unzip(String zipPath, String unzipDestDir) throws IOException {
        return unzip(zipPath, unzipDestDir, null);
    }


    public static List<File> unzip(String zipPath, String unzipDestDir, String filter) throws IOException {
        return unzip(toFile(zipPath), toFile(unzipDestDir), filter);
    }

    public static List<File> unzip(File zipFile, File unzipDestDir, String filter) throws IOException {
        if (zipFile == null || unzipDestDir == null) return null;
        List<File> unzipFiles = new ArrayList<>();
        ZipFile zip = new ZipFile(zipFile);
        Enumeration<? extends ZipEntry> entries = zip.entries();
        // A blank filter extracts every entry. Otherwise entries match by substring, so filter
        // "img/" keeps "res/img/a.png".
        boolean filterInvalid = isBlank(filter);
        try {
            ZipEntry entry;
            while (entries.hasMoreElements()) {
                entry = entries.nextElement();
                String entryName = entry.getName();
                // entries containing "../" could be written outside the destination directory
                if (entryName.contains("../")) {
                    LogUtils.d("ZipUtils", "entryName: " + entryName + " is dangerous!");
                    continue;
                }
                if (!filterInvalid && !entryName.contains(filter)) continue;
                // A false result ends the loop. The list keeps the files made before, plus the
                // entry that failed.
                if (!extractEntry(unzipDestDir, unzipFiles, zip, entry, entryName)) {
                    break;
                }
            }
            return unzipFiles;
        } finally {
            zip.close();
        }
    }

    public static boolean extractEntry(File unzipDestDir, List<File> unzipFiles, ZipFile zip, ZipEntry entry, String entryName) throws IOException {
        File file = new File(unzipDestDir, entryName);
        // Added before creation, so a failed entry also appears in the returned list.
        unzipFiles.add(file);
        if (entry.isDirectory()) {
            return ensureDirectory(file);
        } else {
            if (!ensureFile(file)) return false;
            InputStream in = null;
            OutputStream out = null;
            try {
                out = new FileOutputStream(file);
                in = new BufferedInputStream(zip.getInputStream(entry));
                // Wraps the file stream, so closing the buffered stream flushes it and closes the
                // file stream beneath.
                out = new BufferedOutputStream(out);
                byte[] buffer = new byte[1024 * 8];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // If getInputStream threw, in is still null and only the file stream is closed.
                if (in != null) in.close();
                if (out != null) out.close();
            }
            return true;
        }
    }
}
