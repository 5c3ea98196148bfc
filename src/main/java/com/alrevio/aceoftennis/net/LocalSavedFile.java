/*
 * Finds the game's save files in the app's internal files directory, meaning files whose names
 * start with "sd_" and end with ".sav", and reports their count, names and modification times by
 * position. Every public method lists the directory again through searchSavedFile, so an index is
 * only meaningful while no save file is added or removed between calls. Positions follow the order
 * listFiles returns, which Java does not define. Callers can pick the newest or oldest save by
 * index and then resolve its name with getFileNameByIndex.
 */
package com.alrevio.aceoftennis.net;

import android.app.Activity;

import java.io.File;
import java.io.FilenameFilter;

import tools.Debug;

public class LocalSavedFile {
    /**
     * Returns null rather than an empty array when listFiles fails, for example when the directory
     * cannot be read, so each caller checks for null.
     */
    private static File[] searchSavedFile(Activity activity) {
        return activity.getFilesDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if (name.startsWith("sd_") && name.endsWith(".sav")) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Builds the path only; the file may not exist.
     */
    private static File getSavedFile(Activity activity, String filename) {
        File root = activity.getFilesDir();
        return new File(root, filename);
    }

    /**
     * Gives 0 when the listing fails, which lets the index loops below run zero times.
     */
    public static int getFileCount(Activity activity) {
        File files[] = searchSavedFile(activity);
        if (files != null) {
            return files.length;
        }
        return 0;
    }

    /**
     * Counts only non-null entries toward the index, and returns null for an index outside the
     * list, including negative ones.
     */
    public static String getFileNameByIndex(Activity activity, int index) {
        int counter = 0;
        File files[] = searchSavedFile(activity);
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    if (index == counter) {
                        return files[i].getName();
                    }
                    counter++;
                }
            }
        }
        return null;
    }

    /**
     * Same walk as getFileNameByIndex; an index outside the list gives 0.
     */
    public static long getFileLastModifiedByIndex(Activity activity, int index) {
        int counter = 0;
        File files[] = searchSavedFile(activity);
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    if (index == counter) {
                        return files[i].lastModified();
                    }
                    counter++;
                }
            }
        }
        return 0;
    }

    /**
     * File.lastModified returns 0 when the file does not exist.
     */
    public static long getFileLastModified(Activity activity, String filename) {
        File file = getSavedFile(activity, filename);
        if (file != null) {
            return file.lastModified();
        }
        return 0;
    }

    public static void logSavedFile(Activity activity) {
        File files[] = searchSavedFile(activity);
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i] != null) {
                    Debug.Log("@@@", files[i].getName());
                }
            }
        }
    }

    /**
     * Picks the index with the largest time; ties keep the first. With times [300, 100, 200] it
     * returns 0. It returns -1 when there are no saves or every time is 0.
     */
    public static int getLastModifiedIndex(Activity activity) {
        int count = getFileCount(activity);
        long[] lastModifiedArray = new long[count];
        for (int i = 0; i < count; i++) {
            lastModifiedArray[i] = 0;
        }

        for (int i = 0; i < count; i++) {
            lastModifiedArray[i] = getFileLastModifiedByIndex(activity, i);
        }

        int resultIndex = -1;
        long resultValue = 0;
        {
            for (int i = 0; i < count; i++) {
                if (lastModifiedArray[i] > resultValue) {
                    resultValue = lastModifiedArray[i];
                    resultIndex = i;
                }
            }
        }

        return resultIndex;
    }

    /**
     * Seeds the minimum with index 0, so it returns -1 only when there are no saves. With times
     * [300, 100, 200] it returns 1.
     */
    public static int getOldestModifiedIndex(Activity activity) {
        int count = getFileCount(activity);
        long[] lastModifiedArray = new long[count];
        for (int i = 0; i < count; i++) {
            lastModifiedArray[i] = 0;
        }

        for (int i = 0; i < count; i++) {
            lastModifiedArray[i] = getFileLastModifiedByIndex(activity, i);
        }

        int resultIndex = -1;
        long resultValue = 0;
        {
            for (int i = 0; i < count; i++) {
                if (i == 0 || lastModifiedArray[i] < resultValue) {
                    resultValue = lastModifiedArray[i];
                    resultIndex = i;
                }
            }
        }
        return resultIndex;
    }
}
