/*
 * Reports whether the device looks rooted by running three checks in order and stopping at the
 * first that succeeds: a marker in the build tags, the existence of any of ten file paths, and
 * whether a shell command prints at least one line.
 */
package com.velbefen.qr.biz.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import stringres.StringTable;

/**
 * Root device detection.
 */
public class RootDeviceDetection {


    public static boolean isDeviceRooted() {

        String buildTags = Build.TAGS;

        // Build.TAGS can be null, which counts as no marker.
        boolean hasSuspiciousTags = buildTags != null && buildTags.contains(StringTable.get(13863));
        if (hasSuspiciousTags) return true;

        final String primaryPath = StringTable.get(13864);

        final String[] wellKnownPaths = new String[]{

                primaryPath,
                StringTable.get(13865),
                StringTable.get(13866),
                StringTable.get(13867),
                StringTable.get(13868),
                StringTable.get(13869),
                StringTable.get(13870),
                StringTable.get(13871),
                StringTable.get(13872),
                StringTable.get(13873)
        };

        boolean hasWellKnownPaths = false;
        for (String path : wellKnownPaths) {
            if (new File(path).exists()) {

                hasWellKnownPaths = true;
                break;
            }
        }

        if (hasWellKnownPaths) return true;

        // Rooted if the command prints any output
        Process process = null;
        boolean responded = false;
        try {

            // Only the first line of standard output is read. A command that prints nothing,
            // prints only to its error stream or cannot be started leaves the result false.
            process = Runtime.getRuntime().exec(new String[]{StringTable.get(13874), StringTable.get(13875)});

            BufferedReader r = new BufferedReader(new InputStreamReader(process.getInputStream()));
            responded = r.readLine() != null;
        } catch (Throwable e) {
            responded = false;
        } finally {
            // The process is destroyed whether or not reading succeeded, so it does not outlive
            // this check.
            if (process != null) process.destroy();
        }

        return responded;
    }
}
